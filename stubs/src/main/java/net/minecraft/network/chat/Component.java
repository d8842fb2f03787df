// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network.chat;

/** A chat text: literal text or a translation key, with a style. */
public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    Style getStyle();

    /** The literal text, or the translation key where there is no lang file to read. */
    String getString();
}
