/*
 * Holds the four effect toggles as a lazily created singleton backed by a pretty-printed JSON file
 * in the loader's config directory. get() loads the file once and then keeps returning the same
 * object, so the screen and both mixins read and change one shared instance. A missing, empty or
 * unreadable file falls back to defaults, which are written straight back to disk.
 */
package dev.jaltadex.nobadeffects.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.jaltadex.nobadeffects.NoBadEffects;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class NoBadEffectsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static NoBadEffectsConfig instance;

    public boolean noNausea = true;
    public boolean noDarkness = true;
    public boolean noBlindness = true;
    public boolean noPowderSnow = true;

    public static NoBadEffectsConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("nobadeffects.json");
    }

    private static NoBadEffectsConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try {
                // Gson builds the object through the no-argument constructor, so a key missing
                // from an older file keeps its initializer value of true.
                NoBadEffectsConfig loaded = GSON.fromJson(Files.readString(path, StandardCharsets.UTF_8), NoBadEffectsConfig.class);
                // fromJson returns null for an empty file, which falls through to writing
                // defaults.
                if (loaded != null) {
                    return loaded;
                }
            } catch (Exception e) {
                NoBadEffects.LOGGER.error("[NoBadEffects] Failed to read config, using defaults.", e);
            }
        }
        NoBadEffectsConfig fresh = new NoBadEffectsConfig();
        fresh.save();
        return fresh;
    }

    public void save() {
        try {
            Files.writeString(configPath(), GSON.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException e) {
            NoBadEffects.LOGGER.error("[NoBadEffects] Failed to write config.", e);
        }
    }
}
