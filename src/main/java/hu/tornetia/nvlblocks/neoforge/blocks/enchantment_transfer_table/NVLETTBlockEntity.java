package hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLEnchantmentCost;
import hu.tornetia.nvlblocks.neoforge.components.data_classes.NVLEnchantmentProcessResult;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperEnchantments;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockEntityRegistry;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Slot layout: 0 is the source item, 1-9 the source books, 10-12 the book and lazurite inputs,
 * 13-15 the read-only requirement displays, 16 the result item and 17-25 the extracted books.
 */
public class NVLETTBlockEntity extends NVLBlockEntityInventory {

    /**
     * Scales every lazurite cost. At 1, costs pass through unchanged.
     */
    private static final int MULTIPLIER = 1;
    public static final int SlotSource = 0;
    public static final int SlotSourceBooksStart = 1;
    public static final int SlotSourceBooksEnd = 9;
    public static final int SlotBook = 10;
    public static final int SlotLazurite = 11;
    public static final int SlotLazuriteBlock = 12;
    public static final int SlotBookRequirement = 13;
    public static final int SlotLazuriteRequirement = 14;
    public static final int SlotLazuriteBlockRequirement = 15;
    public static final int SlotTarget = 16;
    public static final int SlotTargetBooksStart = 17;
    public static final int SlotTargetBooksEnd = 25;
    public static final int ETTSize = 26;

    /**
     * Shared by every table, both as display templates and as slot filters.
     */
    public static final ItemStack BOOKS = new ItemStack(Items.BOOK);
    public static final ItemStack ENC_BOOKS = new ItemStack(Items.ENCHANTED_BOOK);
    public static final ItemStack LAZURITE = new ItemStack(Items.LAPIS_LAZULI);
    public static final ItemStack LAZURITE_BLOCK = new ItemStack(Items.LAPIS_BLOCK);

    public NVLETTBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_ETT.get(), pos, state);
        createInventory(ETTSize);
        fillStacks();
        // Requirement and result slots hold computed stacks and are left out of dropList.
        dropList.add(SlotSource);
        dropList.add(SlotBook);
        dropList.add(SlotLazurite);
        dropList.add(SlotLazuriteBlock);
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            dropList.add(i);
        }
    }

    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLETTMenu(pContainerId, pPlayerInventory, this);
    }

    private void fillStacks() {
        NVLHelperItemStack.SetHoverName(BOOKS, NVLHelperTextUtils.getLTTC("blockentity", "ett_breq", 0xCFA86E));
        NVLHelperItemStack.SetHoverName(LAZURITE, NVLHelperTextUtils.getLTTC("blockentity", "ett_lreq", 0xA7FF));
        NVLHelperItemStack.SetHoverName(LAZURITE_BLOCK, NVLHelperTextUtils.getLTTC("blockentity", "ett_lbreq", 0xA7FF));
    }

    /**
     * Requirement slots only display costs, and clicks on them are skipped.
     */
    public boolean skipSlot(int slot) {
        return slot == SlotBookRequirement || slot == SlotLazuriteRequirement || slot == SlotLazuriteBlockRequirement;
    }

    /**
     * Runs before the click itself is handled. Returns a copy of the offer shown in the clicked
     * result slot (16-25), or an empty stack for any other slot.
     */
    public ItemStack processPreClick(int slot) {
        if (slot >= SlotSourceBooksStart && slot <= SlotSourceBooksEnd) {
            clearResultSlots(); // Adding a book to the source invalidates the current results
        }
        return slot >= SlotTarget && slot <= SlotTargetBooksEnd ? inventory.getStackInSlot(slot).copy() : ItemStack.EMPTY;
    }

    /**
     * Runs after the click: the ingredients are charged only when the offer has left its slot for
     * the player, so a click that takes nothing costs nothing.
     */
    public void processClick(int slot, ItemStack offer) {
        if (!offer.isEmpty() && !ItemStack.matches(inventory.getStackInSlot(slot), offer)) {
            if (slot == SlotTarget) {
                RemoveIngredients();
            } else {
                removeEnchantment(offer);
            }
        }
    }

    /**
     * Removes the taken book's enchantment from the source item and draws one book plus the
     * lazurite cost.
     */
    private void removeEnchantment(ItemStack book) {
        ItemStack src = inventory.getStackInSlot(SlotSource);
        if (!src.isEmpty()) {
            NVLEnchantmentProcessResult cost = NVLHelperEnchantments.removeEnchantment(src, book);
            inventory.setStackInSlot(SlotSource, cost.Result);
            NVLHelperEnchantments.drawEnchantmentCost(1, cost.cost * MULTIPLIER, inventory, SlotBook, SlotLazuriteBlock, SlotLazurite);
            playSound();
        }
    }

    /**
     * Consumes the source and its books: slot 0 is cleared and slots 1-9 get what is left of the
     * books.
     */
    private void RemoveIngredients() {
        ItemStack src = inventory.getStackInSlot(SlotSource);
        ArrayList<ItemStack> books = new ArrayList<>();
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            books.add(inventory.getStackInSlot(i));
        }
        NVLEnchantmentProcessResult res = NVLHelperEnchantments.enchantStack(src, books);
        inventory.setStackInSlot(SlotSource, ItemStack.EMPTY);
        for (int i = 0; i < res.ResultsList.size(); i++) {
            inventory.setStackInSlot(i + SlotSourceBooksStart, res.ResultsList.get(i));
        }
        NVLHelperEnchantments.drawEnchantmentCost(res.bookCost, res.cost * MULTIPLIER, inventory, -1, SlotLazuriteBlock, SlotLazurite);
        playSound();
    }

    private void playSound() {
        if (level != null && !level.isClientSide) {
            level.playSound(null, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5,
                    SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    private boolean areSlotsEmpty(int from, int to) {
        boolean empty = true;
        for (int i = from; i <= to && empty; i++) {
            empty = inventory.getStackInSlot(i).isEmpty();
        }
        return empty;
    }

    /**
     * Rebuilds the requirement displays and the result preview from scratch; it runs after every
     * click, so repeating it gives the same outcome.
     */
    public void EvaluateCosts() {
        clearRequirements();
        ItemStack src = inventory.getStackInSlot(SlotSource);
        if (!src.isEmpty()) {
            NVLEnchantmentCost cost = new NVLEnchantmentCost();
            ArrayList<ItemStack> books = new ArrayList<>();
            for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
                books.add(inventory.getStackInSlot(i));
            }
            // With no source books, the source's enchantments are extracted. Otherwise the books
            // are applied to it.
            boolean extract = areSlotsEmpty(SlotSourceBooksStart, SlotSourceBooksEnd);
            cost.setFromProcessResult(extract
                    ? NVLHelperEnchantments.calculateEnchantmentExtractionCost(src)
                    : NVLHelperEnchantments.calculateEnchantmentCost(src, books));
            NVLHelperEnchantments.displayEnchantmentCost(cost.getBook(), cost.getLazurite(), inventory,
                    SlotBookRequirement, SlotLazuriteBlockRequirement, SlotLazuriteRequirement,
                    BOOKS, LAZURITE_BLOCK, LAZURITE);
            // A result is previewed only when the lazurite cost is positive.
            if (cost.getLazurite() > 0) {
                NVLEnchantmentCost have = new NVLEnchantmentCost();
                // A lazurite block counts as 9 lazurite.
                have.addLazurite((inventory.getStackInSlot(SlotLazurite).is(Items.LAPIS_LAZULI) ? inventory.getStackInSlot(SlotLazurite).getCount() : 0)
                        + (inventory.getStackInSlot(SlotLazuriteBlock).is(Items.LAPIS_BLOCK) ? inventory.getStackInSlot(SlotLazuriteBlock).getCount() * 9 : 0));
                have.addBook(inventory.getStackInSlot(SlotBook).is(Items.BOOK) ? inventory.getStackInSlot(SlotBook).getCount() : 0);

                if (have.hasEnough(cost)) {
                    if (!extract) {
                        inventory.setStackInSlot(SlotTarget, cost.getEnchanted());
                    } else if (areSlotsEmpty(SlotTargetBooksStart, SlotTargetBooksEnd)) {
                        // Extracted books are written only when slots 17-25 are all empty, so an
                        // existing preview is never partly overwritten.
                        for (int i = 0; i < cost.getResultList().size(); i++) {
                            inventory.setStackInSlot(i + SlotTargetBooksStart, cost.getResultList().get(i));
                        }
                    }
                } else {
                    clearResultSlots();
                }
            } else {
                clearResultSlots();
            }
        } else {
            clearResultSlots();
        }
    }

    private void clearResultSlots() {
        for (int i = SlotTarget; i <= SlotTargetBooksEnd; i++) {
            inventory.setStackInSlot(i, ItemStack.EMPTY);
        }
    }

    private void clearRequirements() {
        for (int i = SlotBookRequirement; i <= SlotLazuriteBlockRequirement; i++) {
            inventory.setStackInSlot(i, ItemStack.EMPTY);
        }
    }

    /**
     * Automation may put only books and lapis into their slots.
     */
    @Override
    public boolean canPlaceItem(int slot, @NotNull ItemStack stack) {
        return (slot == SlotBook && stack.is(Items.BOOK))
                || (slot == SlotLazurite && stack.is(Items.LAPIS_LAZULI))
                || (slot == SlotLazuriteBlock && stack.is(Items.LAPIS_BLOCK));
    }

    /**
     * Automation may take only what a player put in (slots 0-12), never a preview.
     */
    @Override
    public boolean canTakeItem(@NotNull Container target, int slot, @NotNull ItemStack stack) {
        return slot <= SlotLazuriteBlock;
    }
}
