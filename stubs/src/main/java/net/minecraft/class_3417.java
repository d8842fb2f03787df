// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** SoundEvents the mod plays. */
public class class_3417 {
    /** block.enchantment_table.use */
    public static final class_3414 field_15119 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.enchantment_table.use"));
    /** block.respawn_anchor.set_spawn */
    public static final class_3414 field_23118 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.respawn_anchor.set_spawn"));
}
