/*
 * Runs the dye extractor's 36-slot inventory: the first 18 slots take items that some
 * single-ingredient crafting recipe turns into a dye, and the last 18 receive output. A shared
 * static conversion table is built lazily from the server's crafting recipes the first time
 * placement or processing needs it. Every eighth server tick, processItems takes the first source
 * slot whose output fits, scans the output slots for room and spreads the result over them.
 * Automation may insert into either half but may only extract from the output half.
 */
package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLItemStackConversionArray;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLRecipePattern;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLScanResult;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NVLDEBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {
    /**
     * The sixteen vanilla dyes; a crafting result must be one of these for its recipe to enter the
     * conversion table.
     */
    private static final Item[] DYE_ITEMS = new Item[]{
            Items.BLACK_DYE, Items.BLUE_DYE, Items.BROWN_DYE, Items.LIGHT_BLUE_DYE,
            Items.CYAN_DYE, Items.GRAY_DYE, Items.YELLOW_DYE, Items.GREEN_DYE,
            Items.LIGHT_GRAY_DYE, Items.LIME_DYE, Items.MAGENTA_DYE, Items.ORANGE_DYE,
            Items.PINK_DYE, Items.PURPLE_DYE, Items.RED_DYE, Items.WHITE_DYE};

    /**
     * Static, so every extractor shares one table, filled once per run by whichever entity calls
     * fillRecipes first.
     */
    public static final NVLItemStackConversionArray CONV_LIST = new NVLItemStackConversionArray();
    public static final int SRC_START = 0;
    /**
     * Bounds are inclusive: source slots 0..17 and output slots 18..35, 18 each, 36 in total,
     * matching the two 9-slot grids built in NVLDEMenu.
     */
    public static final int SRC_END = 17;
    public static final int DST_START = 18;
    public static final int DST_END = 35;
    public static final int INV_SIZE = 36;

    /**
     * Counts server ticks since the last processing pass; processItems resets it.
     */
    private int tick = 0;

    public NVLDEBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_DE.get(), pos, state);
        createInventory(INV_SIZE);
        clearContent();
        // Every slot, inputs and outputs alike, is listed for dropping.
        for (int i = 0; i < INV_SIZE; i++)
            dropList.add(i);
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLDEMenu(pContainerId, pPlayerInventory, this);
    }

    public void fillRecipes() {
        // The emptiness check makes this a one-time fill, and the server guard ensures the recipe
        // manager is reachable.
        if (CONV_LIST.isEmpty() && level != null && !level.isClientSide && level.getServer() != null) {
            for (RecipeHolder<CraftingRecipe> r : level.getServer().getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING)) {
                // A recipe can yield several patterns, and each one is checked on its own.
                for (int i = 0; i < NVLRecipePattern.getRecipeNum(r); i++) {
                    NVLRecipePattern p = new NVLRecipePattern(r, i);
                    // An empty registry access is passed to read the result stack.
                    ItemStack res = r.value().getResultItem(RegistryAccess.EMPTY);
                    if (Arrays.asList(DYE_ITEMS).contains(res.getItem())) {
                        // Only one-ingredient recipes count, so the pattern's first entry is the
                        // whole source, e.g. one flower giving its dye.
                        if (p.ingredientCount() == 1)
                            CONV_LIST.add(p.getPattern()[0], res);
                    }
                }
            }
        }
    }

    @Override
    public boolean canPlaceItem(int pIndex, @NotNull ItemStack pStack) {
        boolean r = !pStack.isEmpty();
        if (r) {
            // Source slots accept only items with a known conversion.
            if (pIndex >= SRC_START && pIndex <= SRC_END) {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(pStack);
                if (pair != null) {
                    ItemStack stackInSlot = inventory.getStackInSlot(pIndex);
                    // A held stack must match the source item and take the offered stack within
                    // its maximum. With a maximum of 64, a slot at 63 accepts one more item.
                    r = stackInSlot.isEmpty() ||
                            (stackInSlot.getItem().equals(pair.source.getItem()) &&
                                    stackInSlot.getCount() + pStack.getCount() <= stackInSlot.getMaxStackSize());
                } else r = false;
            } else r = pIndex >= DST_START && pIndex <= DST_END;
        }
        return r;
    }

    @Override
    public boolean canTakeItem(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        // Extraction is limited to output slots, so sources cannot be pulled back out by
        // automation.
        return pIndex >= DST_START && pIndex <= DST_END;
    }


    @Override
    public void tick() {
        if (level != null && !level.isClientSide) {
            // The pre-increment means processing runs when the counter reaches 8, once every eight
            // server ticks.
            if (++tick > 7) processItems();
        }
    }

    // Collects output slots able to take the stack: first partial stacks of the same item, then empty slots
    private NVLScanResult scanForTargets(ItemStack Check) {
        NVLScanResult r = new NVLScanResult();
        int remain = Check.getCount();
        int p;
        // The loop stops as soon as the recorded room covers the stack. For 20 red dye with slot
        // 18 holding 60, slot 18 records 4 free and remain drops to 16.
        for (p = DST_START; remain > 0 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (!test.isEmpty() && test.getItem().equals(Check.getItem()))
                if (test.getCount() < test.getMaxStackSize()) {
                    NVLScanResult.indexData pair = new NVLScanResult.indexData(p, test.getCount(), test.getMaxStackSize() - test.getCount());
                    r.addRecord(pair);
                    remain -= pair.freeAmount();
                }
        }
        // Empty slots come only after every matching partial stack. In the example above, the
        // first empty slot records 64 and remain goes below zero, ending the scan.
        for (p = DST_START; remain > 0 && p <= DST_END; p++) {
            ItemStack test = inventory.getStackInSlot(p);
            if (test.isEmpty()) {
                // An empty slot's room is the stack size of the item that goes there.
                r.addRecord(new NVLScanResult.indexData(p, 0, Check.getMaxStackSize()));
                remain -= Check.getMaxStackSize();
            }
        }
        return r;
    }

    private void processItems() {
        boolean done = false;
        // done stops the loop after the first slot that moves anything, so each pass handles at
        // most one source slot.
        for (int i = SRC_START; i <= SRC_END && !done; i++) {
            ItemStack test = inventory.getStackInSlot(i);
            if (!test.isEmpty()) {
                fillRecipes();
                NVLItemStackConversionArray.NVLItemStackPair pair = CONV_LIST.findPair(test);
                ItemStack tgt;
                // An item with no conversion passes through unchanged as a copy of its whole
                // stack.
                if (pair != null) tgt = pair.result.copy();
                else tgt = test.copy();
                NVLScanResult sRes = scanForTargets(tgt);
                // When the scan's total cannot hold the whole target, nothing moves and the next
                // source slot is tried.
                if (sRes.total >= tgt.getCount()) {
                    int c = tgt.getCount();
                    // Options are filled in scan order, partial stacks first. A slot holding 10
                    // with 54 free that receives a result of 1 becomes 11.
                    for (int d = 0; d < sRes.options.size(); d++) {
                        NVLScanResult.indexData option = sRes.options.get(d);
                        int n = Math.min(c, option.freeAmount());
                        ItemStack put = tgt.copy();
                        put.setCount(option.amount() + n);
                        inventory.setStackInSlot(option.index(), put);
                        c -= n;
                    }
                    // A pass-through copy clears the slot. A conversion uses one input item, so a
                    // converted stack of 5 drops to 4 whatever the result's count.
                    if (c == 0 && pair == null)
                        inventory.setStackInSlot(i, ItemStack.EMPTY);
                    else test.setCount(test.getCount() - 1);
                    done = true;
                }
            }
        }
        // The reset happens even when nothing moved, so the next attempt always waits another
        // eight ticks.
        tick = 0;
    }
}
