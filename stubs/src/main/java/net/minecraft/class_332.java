// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** DrawContext: draws nothing in the stand-in. */
public class class_332 {
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_1727(text);
    }
}
