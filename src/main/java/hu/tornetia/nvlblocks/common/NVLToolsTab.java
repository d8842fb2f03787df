/*
 * A creative-inventory tab with the internal label NVLToolsTab, whose icon is the registry's
 * NVLItemLogo item. The getNVLTab method returns an existing tab with that label, or builds one
 * when none exists.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.registries.NVLItemRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * NVL Minecraft library
 *
 * @title NVLToolsTab
 */
public class NVLToolsTab extends CreativeTabs {

	public NVLToolsTab() {
		super("NVLToolsTab");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ItemStack func_78016_d() {
		return new ItemStack(NVLItemRegistry.NVLItemLogo);
	}

	/**
	 * find tab
	 *
	 * @return tab
	 */
	@SideOnly(Side.CLIENT)
	public static CreativeTabs getNVLTab() {
		CreativeTabs r = null;

		// Scans the global tab array in index order and stops at the first label match, so the
		// lowest-index tab wins among duplicates.
		for (int i = 0; (i < CreativeTabs.field_78032_a.length) && (r == null); i++) {
			if ("NVLToolsTab".equals(CreativeTabs.field_78032_a[i].func_78013_b()))
				r = CreativeTabs.field_78032_a[i];
		}

		// not found yet then force create
		if (r == null)
			r = new NVLToolsTab();

		return r;
	}

}
