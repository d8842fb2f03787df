// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent RESPAWN_ANCHOR_SET_SPAWN = of("block.respawn_anchor.set_spawn");
    public static final SoundEvent ENCHANTMENT_TABLE_USE = of("block.enchantment_table.use");

    private static SoundEvent of(String path) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
    }
}
