// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text, key;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /** The translation key, or null for literal text. */
    public String getKey() { return key; }

    @Override
    public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text != null ? text : key;
    }

    @Override
    public String toString() {
        return getString();
    }
}
