/*
 * On a player's swing, teleports the player to their saved bed location for the current dimension.
 * It charges one emerald first, then three diamonds taken from a single slot, and otherwise falls
 * back to the CostLife path. onEntitySwing filters the swing, useTeleporter chooses the payment
 * and repeats the same move calls in each branch, and removeStackAmount takes items from the first
 * slot that can cover the whole amount. EMERALDS and DIAMONDS are shared static template stacks
 * used only for matching. Chat feedback is sent only when the effective side is client.
 */
package hu.tornetia.nvlblocks.items;

import hu.tornetia.nvlblocks.common.NVLItem;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModulePlayerHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLItemEmergencyTeleporter extends NVLItem {
	
	private static ItemStack EMERALDS = new ItemStack(Items.field_151166_bC, 1);
	private static ItemStack DIAMONDS = new ItemStack(Items.field_151045_i, 1);
	
	public NVLItemEmergencyTeleporter() {
		setItemName("EmergencyTeleporter");
		func_77625_d(1);
	}
	

	/**
	 * Swinging this item as a player teleports the player to the bed location.
	 * 
	 * @param entityLiving The swinging entity
	 * @param stack The Item stack
	 * @return the result of the parent handler for other entities or items, false otherwise
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		boolean result = false;
		// Only a stack of this exact item, swung by a player, triggers the teleporter, and that
		// path always returns false. Any other swing defers to the parent handler.
		if (stack.func_77973_b()==this && entityLiving instanceof EntityPlayer) {
			useTeleporter((EntityPlayer) entityLiving);
		}
		else {
			result = super.onEntitySwing(entityLiving, stack);
		}
		return result;
	}
	
	private void useTeleporter(EntityPlayer player) {
		World world = player.func_130014_f_();
		boolean used = false;
		
		// The bed location is looked up for the dimension the player is in now. A null result
		// means none is saved, and only the NoSaved message follows.
		BlockPos bedPos = player.getBedLocation(world.field_73011_w.getDimension());
		if (bedPos!=null) {
			// The contains check uses a one-item template, so it only shows that some matching
			// item exists. Removal decides whether used becomes true.
			if (player.field_71071_by.func_70431_c(EMERALDS)) {
				used = removeStackAmount(player, EMERALDS, 1);
				if (used) {
					player.func_70634_a(bedPos.func_177958_n(), bedPos.func_177956_o(), bedPos.func_177952_p());
					world.func_72866_a(player, false);
					if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
						NVLModulePlayerHelper.addChatMessage(player, getLocalText("CostEmerald"));
					}
				}				
			}			
			// Diamonds are tried only if no emerald was taken. With 2 diamonds, or 2+2 split
			// across two slots, this check passes, but removeStackAmount(..., 3) finds no single
			// slot of 3. used then stays false and the next branch runs.
			if (!used && player.field_71071_by.func_70431_c(DIAMONDS)) {
				used = removeStackAmount(player, DIAMONDS, 3);
				if (used) {
					player.func_70634_a(bedPos.func_177958_n(), bedPos.func_177956_o(), bedPos.func_177952_p());
					world.func_72866_a(player, false);
					if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
						NVLModulePlayerHelper.addChatMessage(player, getLocalText("CostDiamond"));
					}
				}				
			}
			if (!used) {
				// Reached when neither payment succeeded: calls func_70606_j(1f), then performs
				// the same move as the paid branches.
				player.func_70606_j(1f);
				player.func_70634_a(bedPos.func_177958_n(), bedPos.func_177956_o(), bedPos.func_177952_p());
				world.func_72866_a(player, false);
				if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
					NVLModulePlayerHelper.addChatMessage(player, getLocalText("CostLife"));
				}
			}
		}
		else if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			NVLModulePlayerHelper.addChatMessage(player, getLocalText("NoSaved"));
		}
	}
	

	/**
	 * Removes the given amount from the first inventory slot holding at least that many matching items.
	 */
	private boolean removeStackAmount(EntityPlayer player, ItemStack stack, int amount) {
		boolean result = false;
		ItemStack currentStack;
		// The !result condition ends the scan after the first successful removal, so at most one
		// slot is charged per call.
		for (int i=0;i<player.field_71071_by.func_70302_i_() && !result;i++) {
			currentStack = player.field_71071_by.func_70301_a(i);
			if (!NVLModuleItemStackHelper.isEmpty(currentStack)) {
				// A slot counts only if it matches the template and alone holds at least amount.
				// Counts spread over several slots are not pooled.
				if (NVLModuleItemStackHelper.CompareStacks(currentStack,stack) && NVLModuleItemStackHelper.getCount(currentStack)>=amount) {
					// Success means the slot call returned a non-empty stack.
					result = !NVLModuleItemStackHelper.isEmpty(player.field_71071_by.func_70298_a(i, amount));
				}
			}
		}
		return result;
	}
}
