package hu.tornetia.nvlblocks.common.modules;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;

/**
 * Enchantment services: what taking enchantments off a stack costs, showing and checking that
 * cost in an inventory array, and making the books. Each enchantment needs a book, and
 * 2^(level-1) lapis times a multiplier; lapis is pooled with a lapis block worth nine.
 */
public class NVLModuleEnchantmentHelper {

	/**
	 * Books needed to take the stack's enchantments off: one for each.
	 */
	public static int getEnchantmentBookCost(ItemStack stack) {
		return EnchantmentHelper.func_82781_a(stack).size();
	}

	/**
	 * Lapis needed to take the stack's enchantments off: 2^(level-1) for each, times mul. For
	 * example, levels 2 and 1 with mul 3 cost (2 + 1) * 3 = 9.
	 */
	public static int getEnchantmentLapisCost(ItemStack stack, int mul) {
		int r = 0;
		for (int level : EnchantmentHelper.func_82781_a(stack).values()) {
			r += (int) Math.pow(2, level - 1);
		}
		return r * mul;
	}

	/**
	 * Shows the cost as labelled stacks: b books, and l lapis split into blocks of nine and the
	 * rest. A zero part empties its slot.
	 */
	public static void displayEnchantmentCost(int b, int l, ItemStack[] inv, int bookIdx, int lBlockIdx, int lIdx,
			ItemStack books, ItemStack lBlock, ItemStack lapis) {
		inv[bookIdx] = NVLModuleItemStackHelper.addStack(books, b);
		inv[lBlockIdx] = NVLModuleItemStackHelper.addStack(lBlock, l / 9);
		inv[lIdx] = NVLModuleItemStackHelper.addStack(lapis, l % 9);
	}

	/**
	 * Whether the supplies cover the shown cost: books count for books, and lapis and lapis blocks
	 * pooled (a block worth nine) for the lapis cost.
	 */
	public static boolean checkEnchantRequirements(ItemStack[] inv, int bookReq, int lBlockReq, int lReq,
			int books, int lBlocks, int lapis) {
		int needLapis = NVLModuleItemStackHelper.getCount(inv[lReq]) + NVLModuleItemStackHelper.getCount(inv[lBlockReq]) * 9;
		int haveLapis = NVLModuleItemStackHelper.getCount(inv[lapis]) + NVLModuleItemStackHelper.getCount(inv[lBlocks]) * 9;
		return NVLModuleItemStackHelper.getCount(inv[books]) >= NVLModuleItemStackHelper.getCount(inv[bookReq]) && haveLapis >= needLapis;
	}

	/**
	 * Takes b books and l lapis from the supplies; the lapis left, a block worth nine, is packed
	 * back into blocks (at most a stack) and lapis.
	 */
	public static void drawEnchantmentCost(int b, int l, ItemStack[] inv, int bookIdx, int lBlockIdx, int lIdx) {
		NVLModuleItemStackHelper.substractCount(inv[bookIdx], b);
		if (NVLModuleItemStackHelper.getCount(inv[bookIdx]) < 1) {
			inv[bookIdx] = NVLModuleItemStackHelper.EMPTY;
		}
		int left = NVLModuleItemStackHelper.getCount(inv[lIdx]) + NVLModuleItemStackHelper.getCount(inv[lBlockIdx]) * 9 - l;
		ItemStack lapisBlock = new ItemStack(Blocks.field_150368_y);
		int blocks = Math.max(0, Math.min(left / 9, lapisBlock.func_77976_d()));
		inv[lBlockIdx] = NVLModuleItemStackHelper.addStack(lapisBlock, blocks);
		inv[lIdx] = NVLModuleItemStackHelper.addStack(new ItemStack(Items.field_151100_aR, 1, 4), left - blocks * 9);
	}

	/**
	 * Puts an enchanted book for each of the source's enchantments into the slots from to to, in
	 * order; the slots left over are emptied. The source keeps its enchantments.
	 */
	public static void extractEnchantments(ItemStack src, ItemStack[] inv, int from, int to) {
		int i = from;
		for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.func_82781_a(src).entrySet()) {
			if (i <= to) {
				inv[i++] = ItemEnchantedBook.func_92111_a(new EnchantmentData(e.getKey(), e.getValue()));
			}
		}
		for (; i <= to; i++) {
			inv[i] = NVLModuleItemStackHelper.EMPTY;
		}
	}
}
