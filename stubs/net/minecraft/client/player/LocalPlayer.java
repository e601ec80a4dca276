// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.*;

public final class LocalPlayer {
    public final Set<String> effects = new HashSet<>();
    public boolean isInPowderSnow;

    /**
     * Effects by name, not holder.
     */
    public boolean hasEffect(String effect) { return this.effects.contains(effect); }
}
