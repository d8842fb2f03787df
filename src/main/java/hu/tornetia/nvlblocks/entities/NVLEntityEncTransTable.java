package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleEnchantmentHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Enchantment transfer table. Slots: 0 an enchanted item to take enchantments off, 1-9 the books
 * they come out on, 10 books, 11 lapis, 12 lapis blocks, 13-15 what the shown work needs (books,
 * lapis, lapis blocks), 16 an item to put enchantments on, 17-25 the enchanted books to put on it,
 * 26 the plain books left of them. Container index = slot index.
 */
public class NVLEntityEncTransTable extends NVLTileEntityInventory {

	/**
	 * Lapis for an enchantment is 2^(level-1) times this.
	 */
	private static final int LAPISMUL = 1;

	public static final int SOURCE = 0;
	public static final int SBOOKSTART = 1;
	public static final int SBOOKEND = 9;
	public static final int BOOKSLOT = 10;
	public static final int LAPISSLOT = 11;
	public static final int LAPISBLOCKSLOT = 12;
	public static final int BOOKREQ = 13;
	public static final int LAPISREQ = 14;
	public static final int LAPISBLOCKREQ = 15;
	public static final int TARGET = 16;
	public static final int TBOOKSTART = 17;
	public static final int TBOOKEND = 25;
	public static final int EMPTYBOOKS = 26;

	/**
	 * Slot filters: plain books, lapis, lapis blocks, enchanted books.
	 */
	public final ItemStack BOOKS = new ItemStack(Items.field_151122_aG);
	public final ItemStack LAPIS = new ItemStack(Items.field_151100_aR, 1, 4);
	public final ItemStack LAPISBLOCK = new ItemStack(Blocks.field_150368_y);
	public final ItemStack ENCBOOKS = new ItemStack(Items.field_151134_bR);

	public NVLEntityEncTransTable() {
		super();
		Inv = new ItemStack[27];
		func_174888_l();
		// The outputs 1-9 and the requirements are rebuilt from the other slots.
		dropList.add(SOURCE);
		for (int i = BOOKSLOT; i <= LAPISBLOCKSLOT; i++) {
			dropList.add(i);
		}
		for (int i = TARGET; i <= EMPTYBOOKS; i++) {
			dropList.add(i);
		}
	}

	/**
	 * The requirement slots only show.
	 */
	public boolean skipSlot(int slot) {
		return slot >= BOOKREQ && slot <= LAPISBLOCKREQ;
	}

	/**
	 * Automation reaches only the item in 0, and that only while no book is offered for it; the
	 * shown books and requirements are the table's own.
	 */
	@Override
	public int func_70302_i_() {
		return areSlotsFree(SBOOKSTART, SBOOKEND) ? 1 : 0;
	}

	/**
	 * Free while no enchanted item waits to give its enchantments up.
	 */
	public boolean isFree() {
		return NVLModuleItemStackHelper.isEmpty(Inv[SOURCE]) && areSlotsFree(SBOOKSTART, SBOOKEND);
	}

	/**
	 * Runs after the click, before processClick: a shown book the click took from its slot pays
	 * for it and takes its enchantment off the item in 0; a click that took nothing costs nothing.
	 */
	public void processTaken(int slot, ItemStack book) {
		if (!NVLModuleItemStackHelper.isEmpty(book) && NVLModuleItemStackHelper.isEmpty(Inv[slot])
				&& !NVLModuleItemStackHelper.isEmpty(Inv[SOURCE])) {
			Map<Enchantment, Integer> on = EnchantmentHelper.func_82781_a(Inv[SOURCE]);
			int lapis = 0;
			for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.func_82781_a(book).entrySet()) {
				if (on.remove(e.getKey()) != null) {
					lapis += (int) Math.pow(2, e.getValue() - 1) * LAPISMUL;
				}
			}
			EnchantmentHelper.func_82782_a(on, Inv[SOURCE]);
			NVLModuleEnchantmentHelper.drawEnchantmentCost(1, lapis, Inv, BOOKSLOT, LAPISBLOCKSLOT, LAPISSLOT);
		}
	}

	/**
	 * Runs before the click moves anything: taking the item in 16 puts the books' enchantments on
	 * it, if the lapis covers them. Returns a copy of the book shown in a clicked slot 1-9 for
	 * processTaken, or an empty stack.
	 */
	public ItemStack processPreClick(int slot) {
		if (slot == TARGET && !NVLModuleItemStackHelper.isEmpty(Inv[TARGET])) {
			int lapis = transfer(false);
			if (lapis > 0 && NVLModuleItemStackHelper.getCount(Inv[LAPISSLOT]) + NVLModuleItemStackHelper.getCount(Inv[LAPISBLOCKSLOT]) * 9 >= lapis) {
				transfer(true);
				NVLModuleEnchantmentHelper.drawEnchantmentCost(0, lapis, Inv, BOOKSLOT, LAPISBLOCKSLOT, LAPISSLOT);
			}
		}
		return slot >= SBOOKSTART && slot <= SBOOKEND ? Inv[slot].func_77946_l() : NVLModuleItemStackHelper.EMPTY;
	}

	/**
	 * Runs after the click: shows what the table now offers and needs.
	 */
	public void processClick(int slot) {
		ItemStack src = Inv[SOURCE];
		if (!NVLModuleItemStackHelper.isEmpty(src) && src.func_77948_v()) {
			NVLModuleEnchantmentHelper.displayEnchantmentCost(NVLModuleEnchantmentHelper.getEnchantmentBookCost(src),
					NVLModuleEnchantmentHelper.getEnchantmentLapisCost(src, LAPISMUL), Inv, BOOKREQ, LAPISBLOCKREQ, LAPISREQ, BOOKS, LAPISBLOCK, LAPIS);
			if (NVLModuleEnchantmentHelper.checkEnchantRequirements(Inv, BOOKREQ, LAPISBLOCKREQ, LAPISREQ, BOOKSLOT, LAPISBLOCKSLOT, LAPISSLOT)) {
				NVLModuleEnchantmentHelper.extractEnchantments(src, Inv, SBOOKSTART, SBOOKEND);
			} else {
				NVLModuleEnchantmentHelper.extractEnchantments(NVLModuleItemStackHelper.EMPTY, Inv, SBOOKSTART, SBOOKEND);
			}
		} else {
			NVLModuleEnchantmentHelper.extractEnchantments(NVLModuleItemStackHelper.EMPTY, Inv, SBOOKSTART, SBOOKEND);
			NVLModuleEnchantmentHelper.displayEnchantmentCost(0, transfer(false), Inv, BOOKREQ, LAPISBLOCKREQ, LAPISREQ, BOOKS, LAPISBLOCK, LAPIS);
		}
	}

	/**
	 * Lapis for putting the enchantments of the books in 17-25 on the item in 16: 2^(level-1) for
	 * each one the item lacks and can take. With apply set they go on it; a book that gave up all
	 * of its enchantments becomes a plain book in 26, one that gave up some keeps the rest.
	 */
	private int transfer(boolean apply) {
		int r = 0;
		ItemStack target = Inv[TARGET];
		if (!NVLModuleItemStackHelper.isEmpty(target)) {
			Map<Enchantment, Integer> on = EnchantmentHelper.func_82781_a(target);
			for (int i = TBOOKSTART; i <= TBOOKEND; i++) {
				Map<Enchantment, Integer> stored = EnchantmentHelper.func_82781_a(Inv[i]);
				Map<Enchantment, Integer> left = new LinkedHashMap<Enchantment, Integer>();
				for (Map.Entry<Enchantment, Integer> e : stored.entrySet()) {
					if (!on.containsKey(e.getKey()) && e.getKey().func_92089_a(target)) {
						on.put(e.getKey(), e.getValue());
						r += (int) Math.pow(2, e.getValue() - 1) * LAPISMUL;
					} else {
						left.put(e.getKey(), e.getValue());
					}
				}
				if (apply && left.size() < stored.size()) {
					if (left.isEmpty()) {
						Inv[i] = NVLModuleItemStackHelper.EMPTY;
						Inv[EMPTYBOOKS] = NVLModuleItemStackHelper.addStack(BOOKS, NVLModuleItemStackHelper.getCount(Inv[EMPTYBOOKS]) + 1);
					} else {
						Inv[i] = ENCBOOKS.func_77946_l();
						EnchantmentHelper.func_82782_a(left, Inv[i]);
					}
				}
			}
			if (apply) {
				EnchantmentHelper.func_82782_a(on, target);
			}
		}
		return r;
	}
}
