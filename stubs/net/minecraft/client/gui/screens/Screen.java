// Stand-in for Minecraft's Screen: draws its buttons' labels.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    protected Minecraft minecraft;
    public int width;
    public int height;
    public final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button button) { this.renderables.add(button); }

    /**
     * Unlike Minecraft, draws nothing but each button's label text, in the order the buttons were
     * added.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (Button button : this.renderables) {
            graphics.centeredText(this.font, button.getMessage(), 0, 0, 0xFFFFFFFF);
        }
    }

    public void onClose() { this.minecraft.setScreen(null); }
}
