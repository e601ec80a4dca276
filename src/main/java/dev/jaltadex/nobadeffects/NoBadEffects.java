/*
 * Common entry point that only logs a load message; its LOGGER is also used by the config class to
 * report read and write errors.
 */
package dev.jaltadex.nobadeffects;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NoBadEffects implements ModInitializer {
    public static final String MOD_ID = "nobadeffects";
    public static final Logger LOGGER = LoggerFactory.getLogger("NoBadEffects");

    @Override
    public void onInitialize() {
        LOGGER.info("[NoBadEffects] Loaded.");
    }
}
