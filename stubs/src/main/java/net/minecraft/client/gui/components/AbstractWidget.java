// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x, y;
    protected int width, height;
    private Component message;
    public boolean active = true;
    public boolean visible = true;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public boolean isActive() { return visible && active; }

    /**
     * Draws nothing in this stub, unlike the game's widget, which draws itself every frame.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    protected boolean isMouseOver(double mx, double my) {
        return visible && mx >= x && my >= y && mx < x + width && my < y + height;
    }

    /** A left click inside an active widget runs onClick. */
    public boolean mouseClicked(double mx, double my, int button) {
        if (isActive() && button == 0 && isMouseOver(mx, my)) {
            // No click sound plays here, unlike the game, which plays one before onClick.
            onClick(mx, my);
            return true;
        }
        return false;
    }

    public void onClick(double mx, double my) {}

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean charTyped(char c, int modifiers) { return false; }
}
