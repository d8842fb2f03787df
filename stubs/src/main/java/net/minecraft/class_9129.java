// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayDeque;

/** RegistryByteBuf: in the stand-in a queue of the values the codecs write, read back in order. */
public class class_9129 {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void write(Object value) { values.add(value); }

    public Object read() {
        if (values.isEmpty()) throw new IllegalStateException("Read past the end of the buffer");
        return values.poll();
    }

    public boolean isReadable() { return !values.isEmpty(); }
}
