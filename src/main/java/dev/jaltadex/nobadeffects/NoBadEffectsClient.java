package dev.jaltadex.nobadeffects;

import dev.jaltadex.nobadeffects.config.NoBadEffectsConfig;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point; on first launch this writes the default config file.
 */
public final class NoBadEffectsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Load the config eagerly at client startup.
        NoBadEffectsConfig.get();
    }
}
