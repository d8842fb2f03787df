// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** DynamicRegistryManager. */
public interface class_5455 extends class_7225.class_7874 {
    class_5455 field_40585 = new class_5455() { };
}
