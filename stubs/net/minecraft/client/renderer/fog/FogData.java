// Stand-in for Minecraft's FogData.
package net.minecraft.client.renderer.fog;

public final class FogData {
    public float environmentalStart;
    public float environmentalEnd;
    public float renderDistanceStart;
    public float renderDistanceEnd;
}
