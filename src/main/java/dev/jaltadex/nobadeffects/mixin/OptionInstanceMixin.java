/*
 * Intercepts every OptionInstance.get call and, for the screen effect scale option only, returns 0
 * while nausea removal is on, so the screen shows no distortion.
 */
package dev.jaltadex.nobadeffects.mixin;

import dev.jaltadex.nobadeffects.config.NoBadEffectsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OptionInstance.class)
public class OptionInstanceMixin {
    /**
     * Reports the screen effect scale option as 0 while nausea removal is
     * enabled, leaving the stored option value untouched.
     */
    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    private void nbe$noNausea(CallbackInfoReturnable<Object> cir) {
        NoBadEffectsConfig cfg = NoBadEffectsConfig.get();
        if (cfg == null || !cfg.noNausea) return;

        Minecraft client = Minecraft.getInstance();
        if (client == null || client.options == null) return;

        // An identity check against the client's own option instance, so every other option falls
        // through unchanged; 0D boxes to Double, the value type of this option.
        if ((Object) this == client.options.screenEffectScale()) {
            cir.setReturnValue(0D);
        }
    }
}
