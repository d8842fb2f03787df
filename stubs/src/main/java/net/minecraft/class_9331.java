// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import com.mojang.serialization.Codec;

/** ComponentType: a kind of data an item stack carries; saved through its codec when it has one. */
public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9332<T> method_57873() { return new class_9332<>(); }

    public Codec<T> codec() { return codec; }

    /** Builder. */
    public static final class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() { return new class_9331<>(codec); }
    }
}
