// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** EditBoxWidget: multi-line text; Enter adds a line break and Backspace removes the last character. */
public class class_7529 extends class_339 {
    private String text = "";

    public class_7529(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        text += chr;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257) text += "\n";
        else if (keyCode == 259 && !text.isEmpty()) text = text.substring(0, text.length() - 1);
        else return false;
        return true;
    }

    public void method_44400(String text) { this.text = text; }

    public String method_44405() { return text; }
}
