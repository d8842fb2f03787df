// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;
import java.util.function.Predicate;

/** A one-line text field: typed characters go in at the cursor while it is focused and editable. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int cursor;
    private boolean editable = true;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String getValue() { return value; }

    public void setValue(String text) {
        if (filter.test(text)) {
            value = text.length() > maxLength ? text.substring(0, maxLength) : text;
            cursor = value.length();
            changed();
        }
    }

    public void setMaxLength(int max) {
        maxLength = max;
        if (value.length() > max) setValue(value.substring(0, max));
    }

    public void setFilter(Predicate<String> filter) { this.filter = filter; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setEditable(boolean editable) { this.editable = editable; }

    public boolean canConsumeInput() { return visible && isFocused() && editable; }

    public void insertText(String text) {
        String next = value.substring(0, cursor) + text + value.substring(cursor);
        // Text that would pass maxLength is refused whole here, while the game's box cuts it to
        // fit and replaces any selection.
        if (next.length() <= maxLength && filter.test(next)) {
            value = next;
            cursor += text.length();
            changed();
        }
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!canConsumeInput() || c < ' ' || c == 127) return false;
        insertText(Character.toString(c));
        return true;
    }

    /** Backspace deletes the character before the cursor. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        // Only backspace is handled here; the game's box also handles delete, arrows, home, end
        // and copy, cut and paste.
        if (keyCode == 259 && cursor > 0) {
            String next = value.substring(0, cursor - 1) + value.substring(cursor);
            if (filter.test(next)) {
                value = next;
                cursor--;
                changed();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(double mx, double my) { setFocused(true); }
}
