// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** RedstoneTorchBlock: the mod takes its LIT property. */
public class class_2459 {
    public static final class_2746 field_11446 = class_2746.method_11825("lit");
}
