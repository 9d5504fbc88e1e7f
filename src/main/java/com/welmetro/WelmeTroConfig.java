package com.welmetro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Static settings read live by the mouse hook. The JSON file mirrors these fields through Data.
 */
public class WelmeTroConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
            .resolve(WelmeTroMod.MOD_ID + ".json");

    public static boolean enabled = true;
    public static float slowdownStrength = 0.5f;
    public static float bubbleAngle = 10.0f;
    public static float lerpSpeedIn = 0.2f;
    public static float lerpSpeedOut = 0.3f;
    public static float minMultiplier = 0.2f;
    public static float maxRange = 30.0f;
    public static boolean playersOnly = true;
    public static boolean requireLineOfSight = true;
    public static boolean ignoreTeammates = true;
    public static float verticalScale = 1.0f;

    /**
     * Serialization mirror. Its field defaults matter, because Gson fills a freshly constructed
     * Data, so keys missing from the file keep these values.
     */
    private static class Data {
        boolean enabled = true;
        float slowdownStrength = 0.5f;
        float bubbleAngle = 10.0f;
        float lerpSpeedIn = 0.2f;
        float lerpSpeedOut = 0.3f;
        float minMultiplier = 0.2f;
        float maxRange = 30.0f;
        boolean playersOnly = true;
        boolean requireLineOfSight = true;
        boolean ignoreTeammates = true;
        float verticalScale = 1.0f;
    }

    public static void save() {
        Data d = new Data();
        d.enabled = enabled;
        d.slowdownStrength = slowdownStrength;
        d.bubbleAngle = bubbleAngle;
        d.lerpSpeedIn = lerpSpeedIn;
        d.lerpSpeedOut = lerpSpeedOut;
        d.minMultiplier = minMultiplier;
        d.maxRange = maxRange;
        d.playersOnly = playersOnly;
        d.requireLineOfSight = requireLineOfSight;
        d.ignoreTeammates = ignoreTeammates;
        d.verticalScale = verticalScale;
        try {
            // Rewrites the whole file. On failure the in-memory values stay in effect and only a
            // message is logged.
            Files.writeString(CONFIG_PATH, GSON.toJson(d));
        } catch (IOException e) {
            System.err.println("[WelmeTro] Failed to save config: " + e.getMessage());
        }
    }

    public static void load() {
        // With no file yet, the built-in defaults stay. save() is what first creates the file.
        if (!Files.exists(CONFIG_PATH))
            return;
        try {
            Data d = GSON.fromJson(Files.readString(CONFIG_PATH), Data.class);
            // An empty file parses to null, and the current values are kept.
            if (d == null)
                return;
            // Fields are assigned only after a successful parse, so a malformed file changes
            // nothing. Values are taken exactly as read; the settings screen's min/max limits are
            // not applied here.
            enabled = d.enabled;
            slowdownStrength = d.slowdownStrength;
            bubbleAngle = d.bubbleAngle;
            lerpSpeedIn = d.lerpSpeedIn;
            lerpSpeedOut = d.lerpSpeedOut;
            minMultiplier = d.minMultiplier;
            maxRange = d.maxRange;
            playersOnly = d.playersOnly;
            requireLineOfSight = d.requireLineOfSight;
            ignoreTeammates = d.ignoreTeammates;
            verticalScale = d.verticalScale;
        } catch (Exception e) {
            System.err.println("[WelmeTro] Failed to load config: " + e.getMessage());
        }
    }
}
