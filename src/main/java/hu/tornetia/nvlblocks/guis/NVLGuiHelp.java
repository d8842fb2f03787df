package hu.tornetia.nvlblocks.guis;

import hu.tornetia.nvlblocks.common.NVLBlock;
import hu.tornetia.nvlblocks.common.NVLGuiContainer;
import hu.tornetia.nvlblocks.common.NVLItem;
import hu.tornetia.nvlblocks.common.dataclasses.NVLRecipeItem;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModuleRecipeHelper;
import hu.tornetia.nvlblocks.containers.NVLContainerHelp;
import hu.tornetia.nvlblocks.entities.NVLEntityBHelp;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The help block's screen: its ten read-only slots over the background. It steps through the mod's
 * blocks and items that display help with a previous and a next button, and shows each in slot 9
 * with its first crafting recipe in the grid 0-8.
 */
public class NVLGuiHelp extends NVLGuiContainer {

	private NVLEntityBHelp e;
	private ArrayList<ItemStack> shown = new ArrayList<ItemStack>();
	private int current = 0;

	public NVLGuiHelp(InventoryPlayer inventoryPlayer, NVLEntityBHelp tileEntity) {
		super(new NVLContainerHelp(inventoryPlayer, tileEntity));
		bg=new ResourceLocation(nvlLogger.getModID().toLowerCase(),"textures/gui/helpgui.png");
		e=tileEntity;
		for (NVLBlock block : NVLBlockRegistry.NVLBlockList) {
			if (block.getDisplayHelp()) {
				shown.add(new ItemStack(block));
			}
		}
		for (NVLItem item : NVLItemRegistry.NVLItemList) {
			if (item.getDisplayHelp()) {
				shown.add(new ItemStack(item));
			}
		}
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Below the grid's first and last column, placed from the screen's corner as its slots are.
		int x = (this.field_146294_l - this.SIZEX) / 2;
		int y = (this.field_146295_m - this.SIZEY) / 2;
		btnList.add(new GuiButton(0, x + 127, y + 179, 18, 18, "<"));
		btnList.add(new GuiButton(1, x + 163, y + 179, 18, 18, ">"));
		show();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		// Button 0 steps back, button 1 forward; both go round at the ends.
		current = (current + (button.field_146127_k == 0 ? shown.size() - 1 : 1)) % shown.size();
		show();
	}

	/**
	 * Fills the client's tile entity: the grid of the item's first recipe, empty without one, and
	 * the item itself.
	 */
	private void show() {
		ItemStack stack = shown.get(current);
		NVLRecipeItem recipes = NVLModuleRecipeHelper.getRecipes(stack);
		ItemStack[] grid = recipes == null ? null : NVLModuleRecipeHelper.getRecipeIngredients(recipes.getRecipe(0), 1);
		for (int i = 0; i < 9; i++) {
			e.setSlot(i, grid == null ? NVLModuleItemStackHelper.EMPTY : grid[i]);
		}
		e.setSlot(9, stack);
	}

}
