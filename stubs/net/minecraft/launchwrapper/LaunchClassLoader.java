// Stand-in for LaunchWrapper's LaunchClassLoader.
package net.minecraft.launchwrapper;

public final class LaunchClassLoader {
}
