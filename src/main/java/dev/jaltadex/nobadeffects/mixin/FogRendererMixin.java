/*
 * Runs after each fog setup. When the local player has blindness or darkness, or is in powder
 * snow, and the matching option is on, it pushes all four distances of the returned FogData out to
 * a far constant so that no fog shows. One enabled match is enough.
 */
package dev.jaltadex.nobadeffects.mixin;

import dev.jaltadex.nobadeffects.config.NoBadEffectsConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.effect.MobEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public class FogRendererMixin {
    /**
     * Far beyond any render distance, so both fog start and fog end fall outside the drawn world.
     */
    private static final float FAR = 10000000.0F;

    @Inject(method = "setupFog", at = @At("RETURN"))
    private void nbe$clearBadFog(
        Camera camera,
        int renderDistance,
        DeltaTracker deltaTracker,
        float partialTick,
        ClientLevel level,
        CallbackInfoReturnable<FogData> cir
    ) {
        NoBadEffectsConfig cfg = NoBadEffectsConfig.get();
        if (cfg == null) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no local player there are no effects to check, and the fog is left as computed.
        if (player == null) return;

        boolean clear = (cfg.noBlindness && player.hasEffect(MobEffects.BLINDNESS))
            || (cfg.noDarkness && player.hasEffect(MobEffects.DARKNESS))
            || (cfg.noPowderSnow && player.isInPowderSnow);

        if (clear) {
            FogData data = cir.getReturnValue();
            data.environmentalStart = FAR;
            data.environmentalEnd = FAR;
            data.renderDistanceStart = FAR;
            data.renderDistanceEnd = FAR;
        }
    }
}
