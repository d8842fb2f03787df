/*
 * Holds a seven-slot inventory for the hologram sign. Slot 0 is the displayed item, and slots 1 to
 * 6 each store one of six marker items that set how that face projects. A face's state is the
 * index of its marker in SIX_STATE, and that index also picks its name in SIX_STATE_ITEM_NAMES and
 * the renderer's rotation, so the two arrays must keep the same order. toggle6State cycles a slot
 * and keeps the block's boolean property in step with isProjecting. createMenu refreshes every
 * slot's hover name before the menu is built.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Container;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_ItemStack;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Item_Registry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.NotNull;

public class Holo_Sign_BlockEntity extends NVL_BlockEntity_With_Container {
	private final ItemStack OFF, EAST, NORTH, WEST, SOUTH, ROTATE;
	private final ItemStack[] SIX_STATE;
	/**
	 * Indexed by state, parallel to SIX_STATE: index 2 is EAST and is named dir_east.
	 */
	private static final String[] SIX_STATE_ITEM_NAMES = new String[]{"dir_off","dir_north","dir_east","dir_south","dir_west","dir_rotate"};
	static final int SLOT_DISPLAY = 0;
	static final int SLOT_NORTH = 1;
	static final int SLOT_WEST = 2;
	static final int SLOT_EAST = 3;
	static final int SLOT_SOUTH = 4;
	static final int SLOT_TOP = 5;
	static final int SLOT_BOTTOM = 6;
	/**
	 * Indexed by slot number, so slot 2 (SLOT_WEST) uses w and slot 5 (SLOT_TOP) uses u; index 0
	 * belongs to the display slot.
	 */
	private static final String[] SLOT_DIRECTIONS = new String[]{"o", "n", "w", "e", "s", "u", "d"};

	public Holo_Sign_BlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(BlockEntity_Registry.BE_HS.get(), pPos, pBlockState);

		OFF =  new ItemStack(Blocks.f_50185_,1);
		EAST =  new ItemStack(Item_Registry.ITEM_DIR_EAST.get(),1);
		NORTH =  new ItemStack(Item_Registry.ITEM_DIR_NORTH.get(),1);
		WEST =  new ItemStack(Item_Registry.ITEM_DIR_WEST.get(),1);
		SOUTH =  new ItemStack(Item_Registry.ITEM_DIR_SOUTH.get(),1);
		ROTATE =  new ItemStack(Item_Registry.ITEM_ROTATE.get(),1);
		SIX_STATE = new ItemStack[]{OFF, NORTH, EAST, SOUTH, WEST, ROTATE};
		createInventory(7);
		fillStacks();
	}

	@Override
	@Nullable
	public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
		updateSlotDisplays();
		return new Holo_Sign_Menu(pContainerId, pPlayerInventory, this);
	}

	private void fillStacks(){
		// Each direction slot gets its own copy of OFF, because hover names are later set on the
		// stored stacks themselves.
		inventory.setStackInSlot(0,ItemStack.f_41583_);
		for(int i=1;i<=6;i++){
			inventory.setStackInSlot(i,OFF.m_41777_());
		}
	}

	public boolean isProjecting(){
		boolean r=false;
		int i=1;
		// Stops at the first slot whose item is not OFF's item. An empty slot also counts, because
		// its item differs from OFF's.
		while(i<inventory.getSlots() && !r){
			r = !inventory.getStackInSlot(i).m_41720_().equals(OFF.m_41720_());
			i++;
		}
		return r;
	}

	/**
	 * sets the display names of the 6 slots indicating the project direction
	 */
	private void updateSlotDisplays(){
		for (int i = 1; i <= 6; i++) {
			ItemStack stack = inventory.getStackInSlot(i);
			MutableComponent d = NVL_Helper_Text_Utils.getLTTC("dir", SLOT_DIRECTIONS[i], NVL_Config.MSG_COLOR);
			d.m_7220_(Component.m_237113_(": "));
			int idx = get6StateIndex(i);
			NVL_Helper_ItemStack.SetHoverName(stack, d.m_7220_(NVL_Helper_Text_Utils.getLTTC("item", SIX_STATE_ITEM_NAMES[idx], NVL_Config.MSG_COLOR)));
		}
	}

	/**
	 * Returns the index of the direction state of the item
	 * 0-OFF, 1-NORTH, 2-EAST, 3-SOUTH, 4-WEST, 5-ROTATE
	 * @return direction state index of the stack, -1 on error
	 */
	public int get6StateIndex(int slot){
		int idx = -1;
		ItemStack stack = inventory.getStackInSlot(slot);
		// Matches by item only, ignoring count and name, so a renamed marker still resolves. A
		// stack that matches no marker, such as an empty slot, leaves the result at -1.
		for(int i=0;i<SIX_STATE.length;i++){
			if(stack.m_41720_().equals(SIX_STATE[i].m_41720_())){
				idx=i;
			}
		}
		return idx;
	}

	/**
	 * Rotates the direction slot through the states, updates the display name acc and the lit property of the block's state
	 */
	public void toggle6State(int slot){
		if(slot>0 && slot<=6) {
			int idx = get6StateIndex(slot);
			// Steps to the next state and wraps: EAST (2) becomes SOUTH (3), ROTATE (5) becomes
			// OFF (0), and an unmatched slot at -1 also lands on OFF.
			idx=(idx+1)%6;
			// A fresh copy goes into the slot, so the template stacks in SIX_STATE never get a
			// hover name set on them.
			ItemStack stack = SIX_STATE[idx].m_41777_();
			MutableComponent d = NVL_Helper_Text_Utils.getLTTC("dir", SLOT_DIRECTIONS[slot], NVL_Config.MSG_COLOR);
			d.m_7220_(Component.m_237113_(": "));
			NVL_Helper_ItemStack.SetHoverName(stack,d.m_7220_(NVL_Helper_Text_Utils.getLTTC("item", SIX_STATE_ITEM_NAMES[idx], NVL_Config.MSG_COLOR)));
			inventory.setStackInSlot(slot, stack);
			if(this.f_58857_!=null) {
				BlockState state = this.f_58857_.m_8055_(this.f_58858_);
				boolean shouldBeLit = isProjecting();
				// The state is written only when it has the property and its value actually
				// differs, so moving between two non-OFF states causes no block update. Flag 3
				// notifies neighbours and sends the change to clients.
				if (state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_) != shouldBeLit) {
					this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(BlockStateProperties.f_61443_, shouldBeLit), 3);
				}
			}
		}
	}

	/**
	 * Sets the content of the display slot (And the name)
	 * @param stack the to be displayed stack
	 */
	public void setDisplay(ItemStack stack){
		if(!stack.m_41619_()) {
			// Stores a one-item copy, leaving the caller's stack untouched. An empty stack is
			// ignored, so this method cannot clear the display.
			ItemStack display = stack.m_41777_();
			display.m_41764_(1);
			inventory.setStackInSlot(0, NVL_Helper_ItemStack.SetHoverName(display, NVL_Helper_Text_Utils.getLTTC("item","hs_display", NVL_Config.MSG_COLOR)));
		}
	}

	/**
	 * Returns the content of the display slot
	 * @return content of the display slot
	 */
	public ItemStack getDisplay(){
		return inventory.getStackInSlot(0);
	}

	/**
	 * Override to disable user click functionality
	 */
	@Override
	public boolean m_7013_(int pIndex, @NotNull ItemStack pStack) {
		return false;
	}

	/**
	 * Override to disable user click functionality
	 */
	@Override
	public boolean m_271862_(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
		return false;
	}
}
