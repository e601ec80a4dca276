// Stand-in for Minecraft's MobEffects, by name.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String BLINDNESS = "blindness";
    public static final String DARKNESS = "darkness";
}
