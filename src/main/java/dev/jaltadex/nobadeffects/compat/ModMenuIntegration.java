/*
 * Gives Mod Menu a factory for the settings screen, passing in the current screen as the parent to
 * return to.
 */
package dev.jaltadex.nobadeffects.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jaltadex.nobadeffects.gui.NoBadEffectsScreen;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return NoBadEffectsScreen::new;
    }
}
