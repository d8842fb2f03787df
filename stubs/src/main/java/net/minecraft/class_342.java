// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.function.Predicate;

/** TextFieldWidget: one line of typed text; typed, written and set text all pass its filter. */
public class class_342 extends class_339 {
    private String text = "";
    private boolean editable = true;
    private Predicate<String> filter = s -> true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 text) {
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!editable || !field_22763) return false;
        method_1867(String.valueOf(chr));
        return true;
    }

    /** write: text goes in at the end (the cursor stays there), if the result passes the filter. */
    public void method_1867(String s) {
        if (filter.test(text + s)) text += s;
    }

    /** setTextPredicate. */
    public void method_1890(Predicate<String> filter) { this.filter = filter; }

    public String method_1882() { return text; }

    public void method_1852(String text) {
        if (filter.test(text)) this.text = text;
    }

    public void method_1888(boolean editable) { this.editable = editable; }
}
