// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Text: literal or translatable, with a style and appended parts. */
public interface class_2561 {
    static class_5250 method_43470(String text) { return new class_5250(text, null); }

    static class_5250 method_43471(String key) { return new class_5250(null, key); }

    static class_5250 method_43473() { return new class_5250("", null); }

    class_2583 method_10866();

    /** The literal text, or the key of a translatable part (the stand-in has no language files). */
    String getString();
}
