// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.enchantment;

/** An enchantment at a level. */
public class EnchantmentData {
    public final Enchantment field_76302_b;
    public final int field_76309_a;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.field_76302_b = enchantment;
        this.field_76309_a = level;
    }
}
