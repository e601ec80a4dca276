// Stand-in for Minecraft's FogRenderer: tight fog for bad effects, far otherwise.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffects;

public final class FogRenderer {
    /**
     * Unlike Minecraft's, reads only renderDistance and the player; starts stay 0, ends are 5 or
     * renderDistance×16.
     */
    public FogData setupFog(Camera camera, int renderDistance, DeltaTracker deltaTracker, float partialTick,
                            ClientLevel level) {
        var player = Minecraft.getInstance().player;
        FogData data = new FogData();
        data.environmentalEnd = player.isInPowderSnow || player.hasEffect(MobEffects.BLINDNESS)
                || player.hasEffect(MobEffects.DARKNESS) ? 5.0F : renderDistance * 16.0F;
        data.renderDistanceEnd = data.environmentalEnd;
        return data;
    }
}
