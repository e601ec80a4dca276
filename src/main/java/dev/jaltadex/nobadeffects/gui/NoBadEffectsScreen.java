/*
 * Settings screen with one toggle button per effect plus a Done button, all editing the shared
 * config instance. Each toggle flips its field through a getter and setter pair, saves the file at
 * once and relabels itself from the new value. Closing saves again and returns to the screen that
 * opened it.
 */
package dev.jaltadex.nobadeffects.gui;

import dev.jaltadex.nobadeffects.config.NoBadEffectsConfig;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class NoBadEffectsScreen extends Screen {
    private final Screen parent;
    /**
     * Because get() returns the singleton, edits made here reach the mixins without a reload.
     */
    private final NoBadEffectsConfig config = NoBadEffectsConfig.get();

    public NoBadEffectsScreen(Screen parent) {
        super(Component.translatable("nobadeffects.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int w = 220;
        int x = this.width / 2 - w / 2;
        int h = 20;
        int gap = 24;
        // The column is 220 wide and centred; y starts 62 above the middle, so the four toggles
        // sit at y, y+24, y+48 and y+72, and Done at y+102.
        int y = this.height / 2 - 62;

        this.addRenderableWidget(toggle(x, y, w, h, "nobadeffects.button.nausea",
                () -> this.config.noNausea, v -> this.config.noNausea = v));
        this.addRenderableWidget(toggle(x, y + gap, w, h, "nobadeffects.button.darkness",
                () -> this.config.noDarkness, v -> this.config.noDarkness = v));
        this.addRenderableWidget(toggle(x, y + gap * 2, w, h, "nobadeffects.button.blindness",
                () -> this.config.noBlindness, v -> this.config.noBlindness = v));
        this.addRenderableWidget(toggle(x, y + gap * 3, w, h, "nobadeffects.button.powdersnow",
                () -> this.config.noPowderSnow, v -> this.config.noPowderSnow = v));

        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> this.onClose())
                .bounds(x, y + gap * 4 + 6, w, h).build());
    }

    private Button toggle(int x, int y, int w, int h, String key,
                          BooleanSupplier getter, Consumer<Boolean> setter) {
        return Button.builder(label(key, getter.getAsBoolean()), button -> {
            // The getter is read again rather than the label, so each click inverts whatever value
            // is currently stored.
            setter.accept(!getter.getAsBoolean());
            this.config.save();
            button.setMessage(label(key, getter.getAsBoolean()));
        }).bounds(x, y, w, h).build();
    }

    /**
     * The on or off text is passed as an argument to the key, so the language file decides where
     * the state appears.
     */
    private static Component label(String key, boolean on) {
        return Component.translatable(key, Component.translatable(
                on ? "nobadeffects.state.on" : "nobadeffects.state.off"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        // Drawn after the widgets, 90 above the centre and 28 above the first toggle.
        graphics.centeredText(this.font, this.title, this.width / 2, this.height / 2 - 90, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        this.config.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
