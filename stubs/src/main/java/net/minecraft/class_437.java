// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Screen: its widgets; Escape (256) closes it. */
public abstract class class_437 {
    public int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_339> children = new ArrayList<>();
    public boolean closed;
    private class_339 focused;

    /** Sets the size and runs init, as the client does when the screen opens. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() { closed = true; }

    public void method_25395(class_339 focused) { this.focused = focused; }

    /** Typed text goes to the focused widget. */
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
