package com.welmetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the stand-in game; each start is a fresh process. */
class GameTest {
    @TempDir
    Path dir;

    private String play(String... lines) throws Exception {
        // Passes the test's own classpath so the launcher, stubs and mod all load. The working
        // directory is the temp dir, so the mod's config folder lands inside it.
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Launch").directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the writer ends the game's standard input, which ends its read loop. Without
        // this, readAllBytes would wait forever.
        try (Writer in = game.outputWriter()) {
            in.write(String.join("\n", lines) + "\n");
        }
        // Reads until the process exits, so the whole log is available both to the asserts and as
        // a failure message.
        String out = new String(game.getInputStream().readAllBytes());
        // A non-zero exit fails the test with the game's full output attached.
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /** For each settings file saved: whether it holds the text. */
    private static List<Boolean> saved(String out, String text) {
        return out.lines().filter(l -> l.startsWith("saved")).map(l -> l.contains(text)).toList();
    }

    /** The yaw (index 1) or pitch (3) after each move. */
    private static List<Double> look(String out, int index) {
        // Move lines read "yaw Y pitch P", so splitting on spaces puts yaw at 1 and pitch at 3.
        return out.lines().filter(l -> l.startsWith("yaw")).map(l -> Double.valueOf(l.split(" ")[index])).toList();
    }

    @Test
    void mouseSlowsNearTargetAndEasesBackAfterAimLeaves() throws Exception {
        // A player 10 blocks ahead, 1 degree off the aim; unslowed, "move 10 0" turns by 1.5.
        List<Double> yaw = look(play("player -0.1745 0 10", "move 10 0", "look 90 0", "move 10 0", "move 10 0"), 1);
        // The asserted turns imply a multiplier of 0.9 on the target (1.5 * 0.9 = 1.35). After
        // "look 90 0" moves the aim away, the multiplier is 0.93 and then 0.951, so the gap to 1
        // shrinks by 30% per move (0.1, 0.07, 0.049).
        assertEquals(1.35, yaw.get(0), 1e-4);
        assertEquals(1.395, yaw.get(1) - 90, 1e-4);
        assertEquals(1.4265, yaw.get(2) - yaw.get(1), 1e-4);
    }

    @Test
    void invalidTargetsAndDisabledModDoNotSlow() throws Exception {
        // Outside the bubble, beyond range, too near, behind a block, teammate, dead, not a player.
        String out = play("team red", "player -2.679 0 10", "player 0 0 40", "player 0 0 0.3", "player 1.405 0 10",
                "block 1 1 8", "player 0 0 10 red", "player 0 0 12 blue 0", "mob 0 0 8", "move 10 0",
                "bind key.welmetro.toggle 75", "key 75", "player 0 0 5", "move 10 0");
        // Only the two move commands print. 1.5 shows that no listed target slows the first move.
        // The second adds another full 1.5 because the toggle key turned the mod off before the
        // valid player at 0 0 5 appeared.
        assertEquals(List.of(1.5, 3.0), look(out, 1));
    }

    @Test
    void easingInAndVerticalScaleFollowTheSettingsFile() throws Exception {
        // The file is written before the game starts, so the mod reads it when it initializes.
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/welmetro.json"), "{\"lerpSpeedIn\": 0.5, \"verticalScale\": 0.5}");
        // The multiplier falls halfway to 0.5, and Y takes half of that slowdown: 1.5 * 0.875.
        assertEquals(1.3125, look(play("player 0 0 10", "move 0 10"), 3).get(0), 1e-4);
    }

    @Test
    void settingsScreenRefusesErrorsCancelsAndSavesForTheNextMove() throws Exception {
        // "2" and "abc" each leave an entry with an error, so both saves are refused. The bubble
        // angle change is then discarded by cancel. After that a valid save lets the mob count,
        // and the last move happens with the screen open.
        String out = play("mob 0 0 10", "modmenu", "set Slowdown Strength 2", "save", "set Slowdown Strength abc",
                "save", "set Bubble Angle (degrees) 20", "cancel", "modmenu", "set Slowdown Strength 0.8",
                "set Players Only false", "save", "move 10 0", "look 0 0", "modmenu", "move 10 0",
                "reset Slowdown Strength");
        assertTrue(out.contains("Slowdown Strength: 2.0 (error") && out.contains("Slowdown Strength: abc (error"));
        // Splitting on the phrase yields one more piece than the number of times it occurs.
        assertEquals(2, out.split("Save refused").length - 1);
        // There is exactly one save line, and it still shows bubbleAngle 10.0. Refused saves and
        // cancel therefore wrote nothing.
        assertEquals(List.of(true), saved(out, "\"slowdownStrength\": 0.8, \"bubbleAngle\": 10.0"));
        assertEquals(List.of(true), saved(out, "\"playersOnly\": false"));
        // The mob counts, and the multiplier eases a fifth of the way to its floor, 0.2; not while the screen is open.
        assertEquals(List.of(1.26, 1.5), look(out, 1));
        // Looks only at the output from the last screen opening onward. That covers the reopened
        // screen showing the saved 0.8 and the reset printout showing the default 0.5 with no
        // error suffix.
        String reopened = out.substring(out.lastIndexOf("Settings"));
        assertTrue(reopened.contains("Slowdown Strength: 0.8") && reopened.contains("Slowdown Strength: 0.5  -"));
    }

    @Test
    void toggleKeyFlipsOncePerPressAfterBindingAndSavesAtOnce() throws Exception {
        // "key -1", the unbound "key 75" and "key 80" after binding change nothing. "key 75 75"
        // presses twice in one tick, and the first file is written with enabled true. The last
        // press then writes false.
        String out = play("key -1", "key 75", "bind key.welmetro.toggle 75", "key 80", "key 75 75", "key 75");
        assertEquals(List.of(true, false), saved(out, "\"enabled\": true"));
        // The next start loads the saved state.
        assertEquals(List.of(true), saved(play("bind key.welmetro.toggle 75", "key 75"), "\"enabled\": true"));
    }
}
