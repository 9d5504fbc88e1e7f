package com.welmetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/** Runs in the tests' game directory, target/test-game. */
class WelmeTroConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("welmetro.json");

    @Test
    void saveWritesAllFieldsAndLoadReadsThemBack() throws Exception {
        WelmeTroConfig.slowdownStrength = 0.8f;
        WelmeTroConfig.playersOnly = false;
        WelmeTroConfig.save();
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(11, json.size());
        assertEquals(0.8f, json.get("slowdownStrength").getAsFloat());

        WelmeTroConfig.slowdownStrength = 0.1f;
        WelmeTroConfig.playersOnly = true;
        WelmeTroConfig.load();
        assertEquals(0.8f, WelmeTroConfig.slowdownStrength);
        assertFalse(WelmeTroConfig.playersOnly);
    }

    @Test
    void missingEmptyOrMalformedFileChangesNothing() throws Exception {
        WelmeTroConfig.maxRange = 12f;
        Files.deleteIfExists(FILE);
        WelmeTroConfig.load();
        assertEquals(12f, WelmeTroConfig.maxRange);

        Files.writeString(FILE, "");
        WelmeTroConfig.load();
        assertEquals(12f, WelmeTroConfig.maxRange);

        Files.writeString(FILE, "{\"maxRange\": 50.0, \"bubbleAngle\": ");
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            WelmeTroConfig.load();
        } finally {
            System.setErr(err);
        }
        assertEquals(12f, WelmeTroConfig.maxRange);
        assertTrue(captured.toString().contains("[WelmeTro] Failed to load config"));
    }

    @Test
    void keyMissingFromFileTakesDefault() throws Exception {
        WelmeTroConfig.bubbleAngle = 25f;
        Files.writeString(FILE, "{\"maxRange\": 50.0}");
        WelmeTroConfig.load();
        assertEquals(50f, WelmeTroConfig.maxRange);
        assertEquals(10f, WelmeTroConfig.bubbleAngle);
    }
}
