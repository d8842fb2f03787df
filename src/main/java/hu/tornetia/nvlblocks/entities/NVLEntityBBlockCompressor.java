/*
 * Block entity inventory of 85 slots split into fixed ranges. Slot 0 only takes stacks in and
 * routes them to sources or targets, and slot 1 shows the first target. Compressible items in the
 * 36 sources are merged and compressed into the 36 targets, and a decompress input expands into
 * nine outputs. On the server, every tenth tick the last filled target is pushed to the
 * neighbouring inventory named by the marker in slot 84. processPreClick and processClick take
 * container slot numbers and add containerShift to reach Inv indices.
 */
package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.items.NVLItemDirections;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLEntityBBlockCompressor extends NVLTileEntityInventory implements ITickable {


	/**
	 * Counts ticks; func_73660_a resets it after its post-increment test sees 9, so the export
	 * runs on every tenth server call.
	 */
	private int tickCounter = 0;
	/**
	 * Most items handed to the neighbour per export, passed to putStack.
	 */
	private static final int exportAmount = 8;
	/**
	 * Marker stacks for slot 84: index 0 is the store marker and 1 to 6 hold one NVLItemDirections
	 * item each. toggleTrans finds the current state by comparing slot 84 against them.
	 */
	private final ItemStack[] transStates = new ItemStack[7];
	//0 input 1 dropper
	private static final int importSlot = 0;
	private static final int exportSlot = 1; //is only used as GUI button to display(get) first dropped stack, will not be synced
	/**
	 * Ranges are inclusive: sources 2-37 and targets 38-73 are 36 slots each, the decompress input
	 * is 74 and its outputs are 75-83.
	 */
	public static final int sourcesStart = 2;
	public static final int sourcesEnd = 37;
	public static final int targetsStart = 38;
	public static final int targetsEnd = 73;
	public static final int decomp = 74;
	public static final int dTargetStart = 75;
	public static final int dTargetEnd = 83;
	public static final int transCheck = 84;

	/**
	 * Container slot numbers are Inv index minus 2, so container slot 72 is the decompress input
	 * 74; getInventorySizeForContainer reports 85 - 2 = 83.
	 */
	public static final int containerShift = 2;
	
	public NVLEntityBBlockCompressor() {
		Inv = new ItemStack[85];
		func_174888_l();
		transStates[0] = new ItemStack(Blocks.field_150486_ae);
		for(int i = 0; i < 6; ++i) {
			transStates[i+1] = new ItemStack(NVLItemRegistry.NVLItemDirections[i]);
		}
		// Starts in the store state, so nothing is exported until a direction is chosen.
		setTrans(0);
		// dropList gets slots 2 to 83, leaving out 0, 1 and the marker slot 84.
		for(int i = sourcesStart; i <= sourcesEnd; ++i) {
			dropList.add(i);
		}
		for(int i = targetsStart; i <= targetsEnd; ++i) {
			dropList.add(i);
		}
		dropList.add(decomp);
		for(int i = dTargetStart; i <= dTargetEnd; ++i) {
			dropList.add(i);
		}
		syncTE = true;
	}

	@Override
	public boolean func_94041_b(final int slot, final ItemStack stack) {
		boolean r = false;
		// Only slot 0 accepts input, and only when getTargetSlotForStack finds a fitting source or
		// target.
		if(slot == importSlot) {
			r = getTargetSlotForStack(stack) > -1;
		}
		return r;
	}

	/**
	 * Compressible stacks go to the first fitting source (2-37), all others to the first fitting
	 * target (38-73). A slot fits if it is empty, or holds the same item with a combined count
	 * within the stack maximum (a target, with the same tag too). Returns -1 if nothing fits.
	 */
	private int getTargetSlotForStack(final ItemStack stack) {
		int r = -1;
		int idx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack);
		if(idx == -1) {
			for(int i = targetsStart; i <= targetsEnd && r == -1; ++i) {
				// Example: 40 more of an item into a target holding 30 fails when func_77976_d
				// gives 64, since 70 > 64, so the search moves on.
				if(NVLModuleItemStackHelper.isEmpty(Inv[i]) || 
						(NVLModuleItemStackHelper.CompareStacks(stack, Inv[i]) && ItemStack.func_77970_a(stack, Inv[i]) && NVLModuleItemStackHelper.getCount(stack)+NVLModuleItemStackHelper.getCount(Inv[i]) <= stack.func_77976_d())) {
					r = i;
				}
			}
		}
		else {
			for(int i = sourcesStart; i <= sourcesEnd && r == -1; ++i) {
				// Sources match on CompareStacks and the count only, without the func_77970_a
				// check that targets use.
				if(NVLModuleItemStackHelper.isEmpty(Inv[i]) || 
						(NVLModuleItemStackHelper.CompareStacks(stack, Inv[i]) && NVLModuleItemStackHelper.getCount(stack)+NVLModuleItemStackHelper.getCount(Inv[i]) <= stack.func_77976_d())) {
					r = i;
				}
			}
		}
		return r;
	}

	/**
	 * 0 input 1 dropper output
	 * 2-37 compressibles 38-73 targets 74 decomp in 75-83 decomp out
	 * 84 trans check
	 */
	@Override
	public void func_70299_a(final int slot, final ItemStack stack) {
		if(slot == importSlot) {
			// The stack is never kept in slot 0: it is copied into the found slot or added to that
			// slot's count, and if nothing fits it is ignored.
			int idx = getTargetSlotForStack(stack);
			if(idx > -1) {
				if(NVLModuleItemStackHelper.isEmpty(Inv[idx])) {
					Inv[idx] = stack.func_77946_l();
				}
				else {
					NVLModuleItemStackHelper.setCount(Inv[idx], NVLModuleItemStackHelper.getCount(Inv[idx])+NVLModuleItemStackHelper.getCount(stack));
				}
				// A stack that landed in a source is merged with equal sources and compressed at
				// once.
				if(idx >= sourcesStart && idx <= sourcesEnd) {
					addAndCompressStack(idx, stack);
				}
				updateAllClients(this); 
			}
		}
		else {
			if(slot == transCheck) {
				// The marker stack gets a localised name before it is stored: states.Store, or
				// states. plus the facing name; a stack matching no marker keeps its name.
				if(NVLModuleItemStackHelper.CompareStacks(stack, transStates[0])) {
					stack.func_151001_c(getLocalText("states.Store"));
				}
				else {
					for(int i = 1; i < 7; ++i) {
						if(NVLModuleItemStackHelper.CompareStacks(stack, transStates[i])) {
							stack.func_151001_c(getLocalText("states."+((NVLItemDirections)transStates[i].func_77973_b()).getFacing().name()));
						}
					}
				}
			}
			// Every slot other than 0, the marker slot included, is stored through the superclass.
			super.func_70299_a(slot, stack);
		}
	}

	@Override
	public ItemStack func_70301_a(final int slot) {
		ItemStack r = NVLModuleItemStackHelper.EMPTY;
		if(slot < Inv.length) {
			// Slot 1 never returns Inv[1]; it shows the first non-empty target from 38 up, and the
			// loop stops once r is non-empty.
			if(slot == exportSlot) {
				for(int i = targetsStart; i <= targetsEnd && NVLModuleItemStackHelper.isEmpty(r); ++i) {
					r = Inv[i];
				}
			}
			else if(slot == importSlot) {
				//drop only
			}
			else {
				r = Inv[slot]; //compresible and decompressor input and output
			}
		}
		return r;
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public int getInventorySizeForContainer() {
		return Inv.length-containerShift;
	}
	public boolean isFree() {
		boolean r = true;
		// Starts at dTargetStart-1, the decompress input 74, so the result is true only when 74
		// through 83 are all empty.
		for(int i = dTargetStart-1; i <= dTargetEnd && r; ++i) {
			r = NVLModuleItemStackHelper.isEmpty(Inv[i]);
		}
		return r;
	}

	public void toggleTrans() {
		int current = -1;
		for(int i = 0; i < 7 && current == -1; ++i) {
			if(NVLModuleItemStackHelper.CompareStacks(Inv[transCheck], transStates[i])) {
				current = i;
			}
		}
		int next = 0;
		// Steps to the next higher direction that has an inventory neighbour. From 6, from an
		// unmatched marker, or when no such direction is found, next stays 0 and the store state
		// returns. Example: at 2 with only direction 5 backed by an inventory, next is 5; at 5 it
		// falls back to 0.
		if(current != -1 && current !=6) {
			for(int i = current+1; i < 7 && next == 0; ++i) {
				if(checkFacing(((NVLItemDirections)transStates[i].func_77973_b()).getFacing()) != null) {
					next = i;
				}
			}
		}
		setTrans(next);
	}
	
	private void setTrans(final int state) {
		// Out-of-range states are ignored; going through func_70299_a gives the marker its name.
		if(state > -1 && state < 7) {
			func_70299_a(transCheck, transStates[state]);
		}
	}


	public void processPreClick(int slot) {
		if(slot >= 0 && slot < Inv.length) {
			slot = slot+containerShift;
			
			// Clicking a filled output empties the decompress input, so taking an output consumes
			// the input stack.
			if(slot >= dTargetStart && slot <= dTargetEnd) {
				clearDecomp(slot);
			}
			// Clicking a filled decompress input clears the nine outputs.
			if(slot == decomp) {
				processDecomp(); //clears old decompress results
			}
		}
	}

	public void processClick(int slot, ItemStack resultStack) {
		slot = slot+containerShift;
		// Example: container slot 0 becomes Inv 2, the first source.
		if(slot < Inv.length && slot > importSlot) {
			if(slot >= sourcesStart && slot <= sourcesEnd) {
				addAndCompressStack(slot, resultStack);
			}
			if(slot == decomp) {
				// Clicking the decompress input fills outputs 75-83 from what it now holds, or
				// clears them.
				extractDecomp(resultStack);
			}
		}
	}
	
	public int findCompressibleSlot() {
		int r = -1;
		for(int i = sourcesStart; i <= sourcesEnd && r  == -1; ++i) {
			if(!NVLModuleItemStackHelper.isEmpty(Inv[i])) {
				int idx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(Inv[i]);
				// Only a source whose count reaches the ratio qualifies: with ratio 9, a stack of
				// 8 is skipped.
				if(idx > -1 && NVLBlockCompressor.CompressStacks.getRatio(idx) <= NVLModuleItemStackHelper.getCount(Inv[i])) {
					r = i;
				}
			}
		}
		return r;
	}
	
	public boolean isCompressible(final ItemStack stack) {
		return NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack) > -1;
	}

	public boolean isCompressed(final ItemStack stack) {
		return NVLBlockCompressor.CompressStacks.getCompressedIndex(stack) > -1;
	}

	private void processDecomp() {
		ItemStack stack = Inv[decomp];
		if(!NVLModuleItemStackHelper.isEmpty(stack)) {
			clearDecompResult();
		}
	}

	/**
	 * Adds the counts of every other source equal to the one in slot into amount and empties those
	 * slots, then compresses. result[0] is the product and result[1] what stays in slot. A
	 * compressible product goes to a source and is compressed again recursively, and any other
	 * product goes to the targets if hasTargetSpace allows. With no room, returnToSources spreads
	 * the merged amount back. Returns true once a product was placed.
	 */
	private boolean addAndCompressStack(final int slot, final ItemStack resultStack) {//if we have more than one compressible instance
		boolean r = false;
		ItemStack stack = Inv[slot];
		if(!NVLModuleItemStackHelper.isEmpty(stack)) {
			int sidx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack);
			if(sidx > -1) {
				int amount = NVLModuleItemStackHelper.getCount(stack);
				for(int i = sourcesStart; i <= sourcesEnd; ++i) {
					if(i != slot && NVLModuleItemStackHelper.CompareStacks(Inv[i], stack)) {
						amount += NVLModuleItemStackHelper.getCount(Inv[i]);
						Inv[i] = NVLModuleItemStackHelper.EMPTY;
					}
				}
				//amount of compressible stacks able to compress
				ItemStack[] result = NVLBlockCompressor.CompressStacks.compressStack(stack, amount);
				//uncompressible left
				if(!NVLModuleItemStackHelper.isEmpty(result[1])) {
					int tgtidx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(result[0]);
					int found = -1;
					if(tgtidx > -1) {
						// getTargetSlot needs room for the whole product in a single source slot.
						found = getTargetSlot(sourcesStart, sourcesEnd, result[0]);
						if(found > -1) {
							if(NVLModuleItemStackHelper.isEmpty(Inv[found])) {
								Inv[found] = result[0];
							}
							else {
								NVLModuleItemStackHelper.addCount(Inv[found], NVLModuleItemStackHelper.getCount(result[0]));
							}
							// The leftover replaces the original stack, then the product's slot is
							// compressed in turn.
							Inv[slot] = result[1];
							r = addAndCompressStack(found, resultStack);
						}
						else {
							// With no room, the merged total goes back over the source slots,
							// since the other matching slots were emptied above.
							returnToSources(slot, stack, amount);
						}
					}
					else if(hasTargetSpace(targetsStart, targetsEnd, result[0])) {
						addStackToSlots(result[0], targetsStart, targetsEnd);
						Inv[slot] = result[1];
						r = true;
					}
					else {
						returnToSources(slot, stack, amount);
					}
					
				}//ALL compressed move to target
				else {
					int tgtidx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(result[0]);
					if(tgtidx > -1) {
						// All input was used, so the compressible product takes the slot's place
						// and is compressed again.
						Inv[slot] = result[0];
						r = addAndCompressStack(slot, resultStack);
					}
					else if(hasTargetSpace(targetsStart, targetsEnd, result[0])) {
						addStackToSlots(result[0], targetsStart, targetsEnd);
						Inv[slot] = NVLModuleItemStackHelper.EMPTY;
						r=true;
					}
					else {
						returnToSources(slot, stack, amount);
					}
				}
			}
		}
		return r;
	}

	/**
	 * Puts the merged amount of the stack back into the source slots, at most a full stack in each.
	 */
	private void returnToSources(final int slot, final ItemStack stack, final int amount) {
		Inv[slot] = NVLModuleItemStackHelper.EMPTY;
		mergeStacks(stack, amount, sourcesStart, sourcesEnd, false);
	}

	private int getTargetSlot(final int start, final int end, final ItemStack stack) {
		int r = -1;
		// A slot fits if it is empty, or holds the same stack with room for the whole count: 60 of
		// 64 takes 4 more but not 5.
		for(int i = start; i <= end && r == -1; ++i) {
			if(NVLModuleItemStackHelper.isEmpty(Inv[i]) || (NVLModuleItemStackHelper.CompareStacks(Inv[i], stack) && (Inv[i].func_77976_d() - NVLModuleItemStackHelper.getCount(Inv[i])) - NVLModuleItemStackHelper.getCount(stack) >= 0)) {
				r = i;
			}
		}
		return r;
	}

	/**
	 * Room for the whole count: a full stack in each empty slot, plus what the same item's stacks
	 * can still take.
	 */
	private boolean hasTargetSpace(final int start, final int end, final ItemStack stack) {
		int room = 0;
		// Example: two empty slots and one matching stack at 60 of 64 give 64 + 64 + 4 = 132 when
		// the stack's func_77976_d is 64.
		for(int i = start; i <= end; ++i) {
			if(NVLModuleItemStackHelper.isEmpty(Inv[i])) {
				room += stack.func_77976_d();
			}
			else if(NVLModuleItemStackHelper.CompareStacks(Inv[i], stack)) {
				room += Inv[i].func_77976_d() - NVLModuleItemStackHelper.getCount(Inv[i]);
			}
		}
		return room >= NVLModuleItemStackHelper.getCount(stack);
	}

	private void extractDecomp(final ItemStack rStack) { 
		ItemStack stack = Inv[decomp];
		ItemStack toPlace = NVLModuleItemStackHelper.EMPTY;
		int amount = 0;
		if(!NVLModuleItemStackHelper.isEmpty(stack)) {
			int idx = NVLBlockCompressor.CompressStacks.getCompressedIndex(stack);
			if(idx > -1) {
				// Output total is the ratio times the input count. Ratio 9 and 10 inputs give 90,
				// which with a stack size of 64 puts 64 in slot 75 and 26 in slot 76, leaving
				// 77-83 empty.
				amount = NVLBlockCompressor.CompressStacks.getRatio(idx)*NVLModuleItemStackHelper.getCount(stack);
				toPlace = NVLBlockCompressor.CompressStacks.getCompressible(idx);
				for(int i = dTargetStart; i <= dTargetEnd; ++i) {
					// Slots after the total runs out are emptied, so earlier results do not
					// remain.
					if(amount == 0) {
						Inv[i] = NVLModuleItemStackHelper.EMPTY;
					}
					else {
						int toPut = toPlace.func_77976_d();
						if(amount > toPut) {
							amount -= toPut;
						}
						else {
							toPut = amount;
							amount = 0;
						}
						Inv[i] = toPlace.func_77946_l();
						NVLModuleItemStackHelper.setCount(Inv[i], toPut);
					}
				}
			}
		}
		else if(!NVLModuleItemStackHelper.isEmpty(rStack)){//dropping result
			clearDecompResult();
		}
	}

	private void clearDecompResult() {
		for(int i = dTargetStart; i <= dTargetEnd; ++i) {
			Inv[i] = NVLModuleItemStackHelper.EMPTY;
		}	
	}

	/**
	 * 
	 * @param clickedSlot 75-83
	 */
	private void clearDecomp(final int clickedSlot) {
		if(!NVLModuleItemStackHelper.isEmpty(Inv[clickedSlot])) {
			Inv[decomp] = NVLModuleItemStackHelper.EMPTY;
		}
	}

	@Override
	public void func_73660_a() {
		// Runs only on the server side.
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if(tickCounter++ > 8) {
				tickCounter = 0;
				boolean sync = false;
				// Exports only while slot 84 holds a direction item; the store marker stops it.
				if(!NVLModuleItemStackHelper.isEmpty(Inv[transCheck]) && Inv[transCheck].func_77973_b() instanceof NVLItemDirections) {
					sync = checkNeighbor(((NVLItemDirections)Inv[transCheck].func_77973_b()).getFacing());
				}
				if(sync) {
					updateAllClients(this);
				}
			}
		}
	}

	private TileEntity checkFacing(final EnumFacing facing) {
		TileEntity t = func_145831_w().func_175625_s(func_174877_v().func_177972_a(facing));
		// Only neighbours that implement IInventory count, and toggleTrans and checkNeighbor treat
		// null as no export target.
		if(t != null && t instanceof IInventory) {
			return t;
		}
		return null;
	}

	private boolean checkNeighbor(final EnumFacing facing) {
		boolean r = false;
		int idx = 0;
		//find the last filled target slot
		for(int i = targetsEnd; i >= targetsStart && idx == 0; --i) {
			if(!NVLModuleItemStackHelper.isEmpty(Inv[i])) {
				idx = i;
			}
		}
		if(idx > 0) {
			TileEntity t = checkFacing(facing);
			//to export
			if(t != null) {
				// Moves up to exportAmount from the last filled target; r is true after the call
				// however much was moved.
				putStack((IInventory) t, idx, exportAmount);
				r = true;
			}
			else {
				// With no inventory on that side, the marker is set straight to store without
				// going through func_70299_a. Export then stops until a direction is chosen again.
				Inv[transCheck] = transStates[0];//we request store if bad trans
			}
		}
		return r;
	}

	private void putStack(final IInventory tei, final int index, final int transferAmount) {
		func_70298_a(index, NVLModuleItemStackHelper.putInventoryStack(tei, Inv[index], transferAmount));
	}	
}
