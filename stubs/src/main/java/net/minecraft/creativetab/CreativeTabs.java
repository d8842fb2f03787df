// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** Every tab made so far. */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    public String func_78013_b() {
        return label;
    }

    /** The stack drawn on the tab. */
    public abstract ItemStack func_78016_d();
}
