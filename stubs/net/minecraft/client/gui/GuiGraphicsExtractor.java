// Stand-in for Minecraft's GuiGraphicsExtractor: prints each text.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) {
        System.out.println("text " + text);
    }
}
