// Stand-in for Minecraft's Component: prints as its key and arguments.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    @Override
    public String toString() {
        return this.args.length == 0 ? this.key : this.key + Arrays.toString(this.args);
    }
}
