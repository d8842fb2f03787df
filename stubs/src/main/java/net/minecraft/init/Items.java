// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod names, registered under their names. */
public class Items {
    public static final Item field_151166_bC = item("minecraft:emerald");
    public static final Item field_151045_i = item("minecraft:diamond");

    private static Item item(String name) {
        Item item = new Item().setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
