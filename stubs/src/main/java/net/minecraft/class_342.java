// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** TextFieldWidget: one line of typed text. */
public class class_342 extends class_339 {
    private String text = "";
    private boolean editable = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 text) {
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!editable || !field_22763) return false;
        text += chr;
        return true;
    }

    public String method_1882() { return text; }

    public void method_1852(String text) { this.text = text; }

    public void method_1888(boolean editable) { this.editable = editable; }
}
