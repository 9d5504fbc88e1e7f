// Stand-in for Cloth Config's settings screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> {};
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.toString(), k -> new ConfigCategory(name));
    }

    private Stream<ConfigEntry<?>> entries() {
        return categories.values().stream().flatMap(c -> c.entries.stream());
    }

    private ConfigEntry<?> entry(String name) {
        return entries().filter(e -> e.name.toString().equals(name)).findFirst().orElseThrow();
    }

    /** The screen: set <entry> <text>, reset <entry>, save, cancel. */
    public class_437 build() {
        // This screen is driven by typed lines and prints itself as text, where Cloth Config
        // builds a graphical screen.
        return new class_437() {
            @Override
            public void input(String line) {
                String name = line.substring(line.indexOf(' ') + 1);
                switch (line.split(" ")[0]) {
                    case "set" -> {
                        ConfigEntry<?> e = entry(name.substring(0, name.lastIndexOf(' ')));
                        e.type(name.substring(name.lastIndexOf(' ') + 1));
                        System.out.println(e);
                    }
                    case "reset" -> {
                        ConfigEntry<?> e = entry(name);
                        e.reset();
                        System.out.println(e);
                    }
                    case "save" -> {
                        if (entries().anyMatch(e -> e.error != null)) {
                            System.out.println("Save refused: an entry has an error.");
                            return;
                        }
                        entries().forEach(ConfigEntry::save);
                        savingRunnable.run();
                        class_310.method_1551().field_1755 = parent;
                    }
                    case "cancel" -> class_310.method_1551().field_1755 = parent;
                    default -> System.out.println("unknown command: " + line);
                }
            }

            @Override
            public String toString() {
                StringBuilder b = new StringBuilder(title.toString());
                categories.values().forEach(c -> {
                    b.append("\n[").append(c.name).append("]");
                    c.entries.forEach(e -> b.append("\n  ").append(e));
                });
                return b.toString();
            }
        };
    }
}
