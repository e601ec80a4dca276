/*
 * Drives the mod end to end through the stub loader and game. play writes an optional config into
 * the per-test directory, feeds commands on standard input and returns the printed output. The
 * tests then search that output for fog distances, the screen effect scale and button labels, or
 * compare the saved file. Each launch makes a fresh class loader, so the mod's classes and their
 * static state start anew.
 */
package dev.jaltadex.nobadeffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays the game stand-in with the mod, as a player would.
 */
final class NoBadEffectsTest {
    private static final String ON = "{\n  \"noNausea\": true,\n  \"noDarkness\": true,\n"
            + "  \"noBlindness\": true,\n  \"noPowderSnow\": true\n}";
    /**
     * Fog line printed while fog is cleared; with clearing off, a bad effect leaves the stub's 0.0
     * start and 5.0 end.
     */
    private static final String CLEARED = "fog 1.0E7 1.0E7 1.0E7 1.0E7";

    @TempDir
    Path dir;

    @Test
    void loadWritesDefaultConfig() throws Exception {
        assertTrue(play(null, "").contains("[NoBadEffects] Loaded."));
        assertEquals(ON, config());
    }

    @Test
    void emptyOrBrokenConfigIsReplacedByDefaults() throws Exception {
        assertTrue(play("{", "").contains("Failed to read config"));
        play("", "");
        assertEquals(ON, config());
    }

    @Test
    void fogIsClearedWhileItsOptionIsOnAndMissingKeysDefaultToOn() throws Exception {
        String[] cases = {"effect blindness", "Blindness", "effect darkness", "Darkness", "powder", "PowderSnow"};
        for (int i = 0; i < cases.length; i += 2) {
            // From the second pair on, the file left by the previous pair sets another option
            // false, so clearing here depends on the keys it lacks defaulting to on.
            assertTrue(play(null, cases[i] + " frame").contains(CLEARED));
            assertTrue(play("{\"no" + cases[i + 1] + "\": false}", cases[i] + " frame").contains("fog 0.0 5.0"));
        }
    }

    @Test
    void nauseaScaleReadsZeroWhileItsOptionIsOn() throws Exception {
        assertTrue(play(null, "frame").contains("screenEffectScale 0.0"));
        assertTrue(play("{\"noNausea\": false}", "frame").contains("screenEffectScale 1.0"));
    }

    @Test
    void settingsScreenTogglesSavesAndCloses() throws Exception {
        // Chunk 0 is startup output and each later chunk is one frame; clicks count buttons from
        // 1, the first being the nausea toggle and the fifth closing the screen.
        String[] frames = play(null, "modmenu frame click 1 frame click 5 frame").split("fog");
        assertTrue(frames[1].contains("snow[nobadeffects.state.on]\ntext gui.done\ntext nobadeffects.screen.title"));
        assertTrue(frames[2].contains("1.0\ntext nobadeffects.button.nausea[nobadeffects.state.off]"));
        assertEquals(-1, frames[3].indexOf("text"));
        play(null, "modmenu click 2");
        // Clicks in both launches reach the file: noNausea from the first launch's first button
        // and noDarkness from the second launch's second button, though that launch never presses
        // Done, so the first two true values turn false.
        assertEquals(ON.replaceFirst("true", "false").replaceFirst("true", "false"), config());
    }

    private String config() throws Exception {
        return Files.readString(this.dir.resolve("config/nobadeffects.json"));
    }

    /**
     * Writes the config file unless null, launches the game and returns what it printed.
     */
    private String play(String config, String commands) throws Exception {
        if (config != null) {
            Files.createDirectories(this.dir.resolve("config"));
            Files.writeString(this.dir.resolve("config/nobadeffects.json"), config);
        }
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        FabricLoader.main(new String[] {this.dir.toString()});
        return printed.toString();
    }
}
