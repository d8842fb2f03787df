// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** MutableText. */
public final class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_2583 method_10866() { return style; }

    /** The translation key, or null for literal text. */
    public String key() { return key; }

    @Override
    public String getString() {
        // A translatable text gives its bare key here, not the translated string the game's
        // getString returns; siblings follow in the order they were appended.
        StringBuilder b = new StringBuilder(key != null ? key : literal);
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(t.literal, literal) && Objects.equals(t.key, key)
                && t.style.equals(style) && t.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(literal, key, style, siblings); }

    @Override
    public String toString() { return getString(); }
}
