// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ServerPlayerEntity: joins its world's server. */
public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name);
        world.method_8503().method_3760().method_14571().add(this);
    }
}
