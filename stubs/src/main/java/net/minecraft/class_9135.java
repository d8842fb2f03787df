// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** PacketCodecs. */
public interface class_9135 {
    /** STRING */
    class_9139<class_9129, String> field_48554 = class_9139.of((b, v) -> { b.write(v); return null; }, b -> (String) b.read());
    /** VAR_INT */
    class_9139<class_9129, Integer> field_49675 = class_9139.of((b, v) -> { b.write(v); return null; }, b -> (Integer) b.read());
    /** VAR_LONG */
    class_9139<class_9129, Long> field_48551 = class_9139.of((b, v) -> { b.write(v); return null; }, b -> (Long) b.read());
}
