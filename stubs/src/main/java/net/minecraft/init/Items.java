// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod names, registered under their names. */
public class Items {
    public static final Item field_151166_bC = item("minecraft:emerald");
    public static final Item field_151045_i = item("minecraft:diamond");
    public static final Item field_151042_j = item("minecraft:iron_ingot");
    public static final Item field_151043_k = item("minecraft:gold_ingot");
    public static final Item field_151137_ax = item("minecraft:redstone");
    /** The dyes; damage 4 is lapis lazuli. */
    public static final Item field_151100_aR = item("minecraft:dye");
    public static final Item field_151118_aC = item("minecraft:brick");
    public static final Item field_151114_aO = item("minecraft:glowstone_dust");
    public static final Item field_151128_bU = item("minecraft:quartz");
    public static final Item field_151130_bT = item("minecraft:netherbrick");
    public static final Item field_151044_h = item("minecraft:coal");

    public static final Item field_151122_aG = item("minecraft:book");
    public static final Item field_151134_bR = register(new ItemEnchantedBook().func_77625_d(1), "minecraft:enchanted_book");

    private static Item item(String name) {
        return register(new Item(), name);
    }

    private static Item register(Item item, String name) {
        item.setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
