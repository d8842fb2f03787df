// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null);

    private final Integer color;

    private Style(Integer color) { this.color = color; }

    public Style withColor(int rgb) { return new Style(rgb); }

    /** The RGB colour, or null when none is set. */
    public Integer getColor() { return color; }
}
