// Stand-in for Minecraft's client, and the stand-in game: it runs the client entrypoints, then takes
// typed commands (see the README), one a line, with a client tick after each.
package net.minecraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724 = new class_746();
    public World field_1687 = new World();
    public class_437 field_1755;
    public Options field_1690 = new Options();
    public final List<class_304> keys = new ArrayList<>();
    public final class_312 mouse = new class_312();

    public static class_310 method_1551() {
        return instance;
    }

    public static void main() throws Exception {
        instance = new class_310();
        instance.field_1687.entities.add(instance.field_1724);
        for (Object mod : FabricLoader.getInstance().entrypoints("client"))
            ((ClientModInitializer) mod).onInitializeClient();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Map<Path, String> saved = savedFiles();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
            try {
                instance.command(line.trim().split("\\s+"));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            // One tick follows every input line, even a blank or failed one, whereas Minecraft
            // ticks twenty times a second regardless of input.
            ClientTickEvents.END_CLIENT_TICK.forEach(callback -> callback.accept(instance));
            savedFiles().forEach((file, text) -> {
                if (!text.equals(saved.put(file, text)))
                    System.out.println("saved " + file + ": " + text.replaceAll("\\s*\n\\s*", " "));
            });
        }
    }

    private void command(String[] a) throws ReflectiveOperationException {
        switch (a[0]) {
            case "bind" -> keys.stream().filter(k -> k.name.equals(a[1])).forEach(k -> k.code = Integer.parseInt(a[2]));
            case "key" -> {
                for (int i = 1; i < a.length; i++)
                    for (class_304 k : keys)
                        k.press(Integer.parseInt(a[i]));
            }
            case "player", "mob" -> {
                class_1309 e = a[0].equals("player") ? new class_1657() : new class_1309();
                e.x = Double.parseDouble(a[1]);
                e.y = Double.parseDouble(a[2]);
                e.z = Double.parseDouble(a[3]);
                if (a.length > 4)
                    e.team = a[4];
                if (a.length > 5)
                    e.health = Float.parseFloat(a[5]);
                field_1687.entities.add(e);
            }
            case "block" -> field_1687.blocks.add(List.of(Integer.valueOf(a[1]), Integer.valueOf(a[2]), Integer.valueOf(a[3])));
            case "look" -> {
                field_1724.yaw = Float.parseFloat(a[1]);
                field_1724.pitch = Float.parseFloat(a[2]);
            }
            case "team" -> field_1724.team = a[1];
            case "move" -> {
                mouse.move(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                System.out.println("yaw " + field_1724.yaw + " pitch " + field_1724.pitch);
            }
            case "modmenu" -> {
                for (Object api : FabricLoader.getInstance().entrypoints("modmenu"))
                    field_1755 = ((ModMenuApi) api).getModConfigScreenFactory().create(field_1755);
                System.out.println(field_1755);
            }
            default -> {
                if (field_1755 == null) {
                    System.out.println("unknown command: " + a[0]);
                    return;
                }
                class_437 screen = field_1755;
                screen.input(String.join(" ", a));
                if (field_1755 != screen)
                    System.out.println("Screen closed.");
            }
        }
    }

    /** The config files with their contents. */
    private static Map<Path, String> savedFiles() throws IOException {
        Map<Path, String> files = new HashMap<>();
        for (File file : FabricLoader.getInstance().getConfigDir().toFile().listFiles())
            files.put(file.toPath(), Files.readString(file.toPath()));
        return files;
    }
}
