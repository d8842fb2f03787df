// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text, key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /** The translation key, or null for literal text. */
    public String getKey() { return key; }

    public String getText() { return text; }

    public List<Component> getSiblings() { return siblings; }

    @Override
    public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, key);
        c.style = style;
        c.siblings.addAll(siblings);
        return c;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(text != null ? text : key);
        for (Component s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(m.text, text) && java.util.Objects.equals(m.key, key)
                && m.siblings.equals(siblings) && java.util.Objects.equals(m.style.getColor(), style.getColor());
    }

    /**
     * Only the plain text is hashed here; the game hashes the contents, style and siblings.
     */
    @Override
    public int hashCode() { return getString().hashCode(); }

    /**
     * This gives the plain text; the game's toString gives a debug form naming the contents,
     * siblings and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
