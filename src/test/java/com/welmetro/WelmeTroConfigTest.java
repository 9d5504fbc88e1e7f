/*
 * Calls WelmeTroConfig's static save and load directly in the test JVM, against the config folder
 * under the working directory. The tests check that a save reads back, that keys missing from the
 * file fall back to defaults, and that a missing, empty or truncated file leaves the fields
 * untouched and logs an error. The settings are static and shared between tests, so each test sets
 * the fields it later checks.
 */
package com.welmetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/** Runs in target/test-game. */
class WelmeTroConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("welmetro.json");

    @Test
    void loadReadsWhatSaveWroteAndDefaultsMissingKeys() throws Exception {
        WelmeTroConfig.slowdownStrength = 0.8f;
        WelmeTroConfig.playersOnly = false;
        WelmeTroConfig.save();
        // Counts one colon per key and value pair, so save writes eleven keys, not just the two
        // that changed.
        assertEquals(11, Files.readString(FILE).split(":").length - 1);
        WelmeTroConfig.slowdownStrength = 0.1f;
        WelmeTroConfig.playersOnly = true;
        WelmeTroConfig.load();
        assertEquals(0.8f, WelmeTroConfig.slowdownStrength);
        assertFalse(WelmeTroConfig.playersOnly);

        Files.writeString(FILE, "{\"maxRange\": 50.0}");
        WelmeTroConfig.load();
        assertEquals(50f, WelmeTroConfig.maxRange);
        // slowdownStrength falls back to 0.5 even though 0.8 was in memory, so a key absent from
        // the file takes its default.
        assertEquals(0.5f, WelmeTroConfig.slowdownStrength);
    }

    @Test
    void missingEmptyOrMalformedFileChangesNothing() throws Exception {
        WelmeTroConfig.maxRange = 12f;
        Files.deleteIfExists(FILE);
        WelmeTroConfig.load();
        Files.writeString(FILE, "");
        WelmeTroConfig.load();
        assertEquals(12f, WelmeTroConfig.maxRange);

        Files.writeString(FILE, "{\"maxRange\": 50.0, \"bubbleAngle\": ");
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        WelmeTroConfig.load();
        // Restores stderr before asserting, so later output goes to the real stream again.
        System.setErr(err);
        assertEquals(12f, WelmeTroConfig.maxRange);
        assertTrue(captured.toString().contains("[WelmeTro] Failed to load config"));
    }
}
