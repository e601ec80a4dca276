// Stand-in for Minecraft's OptionInstance.
package net.minecraft.client;

public final class OptionInstance<T> {
    /**
     * Fixed; unlike Minecraft's, this stub has no set.
     */
    private final T value;

    public OptionInstance(T value) { this.value = value; }
    public T get() { return this.value; }
}
