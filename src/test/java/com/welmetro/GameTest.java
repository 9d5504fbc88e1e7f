package com.welmetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the stand-in game as a player would: each start is a fresh java process in its own game directory. */
class GameTest {
    @TempDir
    Path dir;

    /** Starts the game in dir, types the lines and returns what it printed. */
    private String play(String... lines) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Launch").directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer in = game.outputWriter()) {
            in.write(String.join("\n", lines) + "\n");
        }
        String out = new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /** For each time the settings file was saved: whether it holds enabled = true. */
    private static List<Boolean> savedEnabled(String out) {
        return out.lines().filter(l -> l.startsWith("saved")).map(l -> l.contains("\"enabled\": true")).toList();
    }

    @Test
    void toggleKeyFlipsOncePerPressAfterBindingAndSavesAtOnce() throws Exception {
        String out = play("key -1", "key 75", "bind key.welmetro.toggle 75", "key 80", "key 75 75", "key 75");
        assertEquals(List.of(true, false), savedEnabled(out));
        // The next start loads the saved state, so a press flips that rather than the default.
        assertEquals(List.of(true), savedEnabled(play("bind key.welmetro.toggle 75", "key 75")));
    }
}
