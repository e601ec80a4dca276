// Stand-in for Minecraft's client; its main plays the commands typed on standard input.
package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.fog.FogRenderer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final LocalPlayer player = new LocalPlayer();
    public final Options options = new Options();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Minecraft starts from a separate Main class; this main instead runs the entrypoints, then
     * plays typed commands until input ends.
     */
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        var in = new Scanner(System.in);
        while (in.hasNext()) {
            switch (in.next()) {
                case "effect" -> INSTANCE.player.effects.add(in.next());
                case "powder" -> INSTANCE.player.isInPowderSnow = !INSTANCE.player.isInPowderSnow;
                case "modmenu" -> loader.getEntrypoints("modmenu", ModMenuApi.class).forEach(
                        api -> INSTANCE.setScreen(api.getModConfigScreenFactory().create(INSTANCE.screen)));
                case "click" -> INSTANCE.screen.renderables.get(in.nextInt() - 1).onPress();
                case "frame" -> {
                    var fog = new FogRenderer().setupFog(null, 12, null, 0.0F, null);
                    System.out.printf("fog %s %s %s %s%nscreenEffectScale %s%n", fog.environmentalStart,
                            fog.environmentalEnd, fog.renderDistanceStart, fog.renderDistanceEnd,
                            INSTANCE.options.screenEffectScale().get());
                    if (INSTANCE.screen != null) {
                        INSTANCE.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0.0F);
                    }
                }
            }
        }
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }

    /**
     * Nested here, unlike Minecraft's own Options class, and holds only screen effect scale at
     * 1.0.
     */
    public static final class Options {
        private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0);

        public OptionInstance<Double> screenEffectScale() { return this.screenEffectScale; }
    }
}
