// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** BlockEntityRendererFactory. */
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** Context. */
    class class_5615 {
    }
}
