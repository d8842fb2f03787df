package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

/**
 * NVL Minecraft library
 *
 * @title NVLTileEntityInventory
 */
public class NVLTileEntityInventory extends NVLTileEntity implements IInventory {

	/**
	 * dropItems variables
	 */
	protected ArrayList<Integer> dropList = new ArrayList<>();

	/**
	 * inventory array
	 */
	protected ItemStack[] Inv;

    /**
     * NBTTagCompound reader
     *
     * @param tag
     */
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		// Clearing first leaves slots missing from the tag empty instead of keeping old stacks.
		this.func_174888_l(); // clear inventory

		// using tag
		NBTTagList items = tag.func_150295_c("Inventory", 10);

		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound temp = items.func_150305_b(i);
			int slot = temp.func_74762_e("Slot");
			// Entries whose Slot is outside the array are skipped, so a tag from a larger
			// inventory still loads.
			if (slot >= 0 && slot < this.Inv.length) {
				this.Inv[slot] = new ItemStack(temp);

				// fix if something is wrong
				if (this.Inv[slot] == null)
					this.Inv[slot] = ItemStack.field_190927_a;
			}
		}

		super.func_145839_a(tag);
	}

    /**
     * NBTTagCompound writer
     *
     * @param tag
     */
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag) {
		NBTTagCompound temp;
		NBTTagList itemList = new NBTTagList();

		for (int i = 0; i < this.Inv.length; i++) {
			ItemStack stack = this.Inv[i];
			// Only non-empty stacks are written; on read, slots not listed stay cleared.
			if (stack != null && !stack.func_190926_b()) {
				temp = new NBTTagCompound();
				temp.func_74768_a("Slot", i);
				stack.func_77955_b(temp);
				itemList.func_74742_a(temp);
			}
		}

		tag.func_74782_a("Inventory", itemList);
		tag = super.func_189515_b(tag);

		return tag;
	}

	/**
	 * get slot
	 *
	 * @param slot
	 * @param amount
	 * @return
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) {
        ItemStack r = ItemStack.field_190927_a;

		ItemStack stack = this.func_70301_a(slot);

		if (stack != null && !stack.func_190926_b()) {
			// Asking for the whole stack or more hands over the stack itself and empties the slot;
			// otherwise a split-off part is returned.
			if (stack.func_190916_E() <= amount) {
				this.func_70299_a(slot, ItemStack.field_190927_a);
				r = stack;
			} else {
				r = stack.func_77979_a(amount);

				if (stack.func_190916_E() == 0)
					this.func_70299_a(slot, ItemStack.field_190927_a);
			}
		}

		return r;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public int func_70302_i_() {
		return this.Inv.length;
	}

	/**
	 * Returns the stack in the given slot.
	 *
	 * @param slot
	 * @return stack
	 */
	@Override
	public ItemStack func_70301_a(int slot) {
		if (slot < this.Inv.length)
			return this.Inv[slot];
		else
			return ItemStack.field_190927_a;
	}

	/**
	 * no item is accepted in any slot
	 *
	 * @param slot
	 * @param itemstack
	 * @return false
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		return false;
	}

	public boolean isUseableByPlayer(EntityPlayer player) {
		// Refuses when the block entity at this position is no longer this one.
		if (this.field_145850_b.func_175625_s(this.field_174879_c) != this)
			return false;
        // Squared distance from the block centre, so 64.0 means within 8 blocks.
        return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5) < 64.0D;
    }

	/**
	 * Sets the given item stack to the specified slot in the inventory (can be
	 * crafting or armor sections).
	 *
	 * @param slot
	 * @param stack
	 */
	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		this.Inv[slot] = stack;
	}

	/**
	 * no name
	 *
	 * @return null
	 */
	@Override
	public String func_70005_c_() {
		return null;
	}

	/**
	 * inventory name no set
	 *
	 * @return false
	 */
	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public void func_174888_l() {
		for (int i = 0; i < this.Inv.length; i++)
			this.Inv[i] = ItemStack.field_190927_a;
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
    }

	@Override
	public int func_174887_a_(int index) {
		return this.Inv[0].func_190916_E();
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public ItemStack func_70304_b(int slot) {
        // Returns the stack itself and leaves the slot empty.
        ItemStack r = this.Inv[slot];
		this.Inv[slot] = ItemStack.field_190927_a;
		return r;
	}

	@Override
	public void func_174885_b(int slot, int amount) {
		if (this.Inv[slot] != null && !this.Inv[slot].func_190926_b()) {
			this.Inv[slot].func_190920_e(amount);
		}
	}

	@Override
	public boolean func_191420_l() {
		return false;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return isUseableByPlayer(player);
	}

	/**
	 * get inventory size for slots
	 *
	 * @return size
	 */
	public int getInventorySizeForContainer() {
		return this.Inv.length;
	}

	/**
	 * add stacks to slots
	 *
	 * @param stack
	 * @param Start
	 * @param End
	 */
	protected void addStackToSlots(ItemStack stack, int Start, int End) {
		if (stack != null && !stack.func_190926_b()) {

			// Runs through End inclusive until the stack is used up; the passed stack is reduced,
			// so the caller sees what is left.
			for (int i = Start; (i <= End) && (stack.func_190916_E() > 0); i++) {
				// check slot if something on
				if (this.Inv[i] == null || this.Inv[i].func_190926_b()) {
					// An empty slot takes at most a full stack of what is left, split off the
					// source.
					this.Inv[i] = stack.func_77979_a(stack.func_77976_d());
				} else {
					// check same item and free space avaliable
					if (NVLModuleItemStackHelper.CompareStacks(this.Inv[i], stack) && (this.Inv[i].func_190916_E() < stack.func_77976_d())) {
						// Free room in the slot, capped by what is left; e.g. 40 of max 64 with 30
						// to add moves 24.
						int t = this.Inv[i].func_77976_d() - this.Inv[i].func_190916_E();

						if (stack.func_190916_E() < t)
							t = stack.func_190916_E();

						this.Inv[i].func_190920_e(this.Inv[i].func_190916_E() + t);
						stack.func_190920_e(stack.func_190916_E() - t);
					}
				}
			}
		}
	}

	/**
	 * merge stacks
	 *
	 * @param stack
	 * @param amount
	 * @param from
	 * @param to
	 * @param reverse
	 * @return
	 */
	protected int mergeStacks(ItemStack stack, int amount, int from, int to, boolean reverse) {
		// Partial stacks are filled before empty slots; stack serves as the item template, amount
		// is the count, and the return is what did not fit.
		amount = this.addStackToExisting(stack, amount, from, to, reverse);

		if (amount > 0)
			amount = this.placeToEmpty(stack, amount, from, to, reverse);

		return amount;
	}

	/**
	 * place to empty
	 *
	 * @param stack
	 * @param amount
	 * @param from
	 * @param to
	 * @param reverse
	 * @return
	 */
	protected int placeToEmpty(ItemStack stack, int amount, int from, int to, boolean reverse) {
		int i;

		// using reverse order
		if (reverse) {
			i = to;

			while ((i >= from) && (amount > 0)) {
				amount = this.placeStackToEmptySlot(i, stack, amount);
				i--;
			}
		} else {
			// using straight order
			i = from;

			while ((i <= to) && (amount > 0)) {
				amount = this.placeStackToEmptySlot(i, stack, amount);
				i++;
			}
		}

		return amount;
	}

	/**
	 * place stack on empty space
	 *
	 * @param slot
	 * @param stack
	 * @param amount
	 * @return
	 */
	private int placeStackToEmptySlot(int slot, ItemStack stack, int amount) {
		// slot free
		if (this.Inv[slot] == null || this.Inv[slot].func_190926_b()) {
			// At most one full stack goes into an empty slot; e.g. amount 100 with max 64 places
			// 64 and returns 36.
			int draw = stack.func_77976_d();

			// adjust to minimum
			if (amount < draw)
				draw = amount;

			// The slot gets a copy with count set to draw; stack itself keeps its count.
			this.Inv[slot] = stack.func_77946_l();
			this.Inv[slot].func_190920_e(draw);
			amount -= draw;
		}

		return amount;
	}

	/**
	 * add to
	 *
	 * @param stack
	 * @param amount
	 * @param from
	 * @param to
	 * @param reverse
	 * @return
	 */
	protected int addStackToExisting(ItemStack stack, int amount, int from, int to, boolean reverse) {
		int i;

		// using reverse order
		if (reverse) {
			i = to;

			while ((i >= from) && (amount > 0)) {
				amount = this.addToSlot(i, stack, amount);
				i--;
			}
		} else {
			// using straight order
			i = from;

			while ((i <= to) && (amount > 0)) {
				amount = this.addToSlot(i, stack, amount);
				i++;
			}
		}

		return amount;
	}

	/**
	 * add stack to slot
	 *
	 * @param slot
	 * @param stack
	 * @param amount
	 * @return
	 */
	private int addToSlot(int slot, ItemStack stack, int amount) {
		// free space avaliable
		if (this.Inv[slot] != null && !this.Inv[slot].func_190926_b() && (NVLModuleItemStackHelper.CompareStacks(stack, this.Inv[slot])) && (this.Inv[slot].func_190916_E() < this.Inv[slot].func_77976_d())) {
			// Room left in the matching stack, capped at amount.
			int draw = this.Inv[slot].func_77976_d() - this.Inv[slot].func_190916_E();

			// adjust to minimum
			if (draw > amount)
				draw = amount;

			this.Inv[slot].func_190920_e(this.Inv[slot].func_190916_E() + draw);
			amount -= draw;
		}

		return amount;
	}

	/**
	 * check range slot free
	 *
	 * @param start
	 * @param end
	 * @return true or false
	 */
	public boolean areSlotsFree(int start, int end) {
		boolean r = true;
		int i;

		// A range reaching outside the array counts as not free rather than raising an error.
		if ((start < 0) || (end >= this.Inv.length)) {
			r = false;
		} else {
			i = start;

			while ((i <= end) && r) {
				// Stops at the first occupied slot.
				r = (this.Inv[i] == null) || this.Inv[i].func_190926_b();
				i++;
			}
		}

		return r;
	}

	/**
	 * throw inventory to ground
	 *
	 * @param pos
	 */
	public void dropItems(BlockPos pos) {
		Random rand = new Random();

		for (int i = 0; i < this.Inv.length; ++i) {
			// Only slots listed in dropList are thrown out; the rest stay.
			if (this.dropList.contains(i)) {
				ItemStack item = this.Inv[i];

				if (item != null && !item.func_190926_b()) {
					// Offsets between 0.1 and 0.9 keep the spawn point inside the block.
					float rx = rand.nextFloat() * 0.8F + 0.1F;
					float ry = rand.nextFloat() * 0.8F + 0.1F;
					float rz = rand.nextFloat() * 0.8F + 0.1F;

					EntityItem entityItem = new EntityItem(this.field_145850_b, pos.func_177958_n() + rx, pos.func_177956_o() + ry, pos.func_177952_p() + rz, item.func_77946_l());

					if (item.func_77942_o())
						entityItem.func_92059_d().func_77982_d(item.func_77978_p().func_74737_b());

					float factor = 0.05F;
					entityItem.field_70159_w = rand.nextGaussian() * factor;
					// Small random spread with a slight upward push of about 0.2.
					entityItem.field_70181_x = rand.nextGaussian() * factor + 0.2F;
					entityItem.field_70179_y = rand.nextGaussian() * factor;

					this.field_145850_b.func_72838_d(entityItem);
					// Count 0 leaves an empty stack in the slot, so a repeated call drops nothing
					// more.
					item.func_190920_e(0);
				}
			}
		}
	}

}
