/*
 * Holds the transfer table's 26-slot inventory and its logic: a source item and nine source books,
 * payment slots for books, lapis and lapis blocks, three display-only requirement slots, and offer
 * slots for a result item and nine result books. EvaluateCosts rebuilds the requirements and
 * offers from the current inputs. Around a menu click, processPreClick captures the offer before
 * the click and processClick charges for an offer that was taken. Item removals through the
 * container methods also re-run EvaluateCosts, and the static filter stacks are shared by every
 * instance.
 */
package hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLEnchantmentCost;
import hu.tornetia.nvlblocks.forge.components.data_classes.NVLEnchantmentProcessResult;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperEnchantments;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLETTBlockEntity extends NVLBlockEntityInventory {
    /**
     * Scales every lapis cost passed to drawEnchantmentCost; at 1 the helper's cost is charged
     * unchanged.
     */
    private static final int MULTIPLIER = 1;

    /**
     * Input slots: 0 holds the source item, 1 to 9 the source books, 10 to 12 the payment.
     */
    public static final int SlotSource = 0;
    public static final int SlotSourceBooksStart = 1;
    public static final int SlotSourceBooksEnd = 9;
    public static final int SlotBook = 10;
    public static final int SlotLazurite = 11;
    public static final int SlotLazuriteBlock = 12;

    /**
     * Display-only slots; skipSlot and canTakeItem keep players from clicking or taking them.
     */
    public static final int SlotBookRequirement = 13;
    public static final int SlotLazuriteRequirement = 14;
    public static final int SlotLazuriteBlockRequirement = 15;

    /**
     * Offer slots, all emptied together by clearResultSlots and refilled by EvaluateCosts.
     */
    public static final int SlotTarget = 16;
    public static final int SlotTargetBooksStart = 17;
    public static final int SlotTargetBooksEnd = 25;

    /**
     * Covers indices 0 to 25; loadFromNBT grows smaller saved handlers to this size.
     */
    public static final int ETTSize = 26;

    /**
     * These shared stacks double as slot filters in NVLETTMenu and as requirement icons, so
     * fillStacks renames them for every table.
     */
    public static final ItemStack BOOKS = new ItemStack(Items.BOOK);
    public static final ItemStack ENC_BOOKS = new ItemStack(Items.ENCHANTED_BOOK);
    public static final ItemStack LAZURITE = new ItemStack(Items.LAPIS_LAZULI);
    public static final ItemStack LAZURITE_BLOCK = new ItemStack(Blocks.LAPIS_BLOCK);


    public NVLETTBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_ETT.get(), pos, state);
        // The handler must exist before clearContent and fillStacks run. dropList then gets every
        // input slot, 0 through 12, while the requirement and offer slots are left out.
        createInventory(ETTSize);
        clearContent();
        fillStacks();

        dropList.add(SlotSource);
        dropList.add(SlotBook);
        dropList.add(SlotLazurite);
        dropList.add(SlotLazuriteBlock);
        for(int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            dropList.add(i);
        }
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // The menu receives this entity directly, so its slots and click hooks act on this
        // inventory.
        return new NVLETTMenu(pContainerId, pPlayerInventory, this);
    }

    private void fillStacks() {
        NVLHelperItemStack.SetHoverName(BOOKS, NVLHelperTextUtils.getLTTC("blockentity", "ett_breq", 0xCFA86E));
        NVLHelperItemStack.SetHoverName(LAZURITE, NVLHelperTextUtils.getLTTC("blockentity", "ett_lreq", 0xA7FF));
        NVLHelperItemStack.SetHoverName(LAZURITE_BLOCK, NVLHelperTextUtils.getLTTC("blockentity", "ett_lbreq", 0xA7FF));
    }

    /**
     * The slot id is a menu slot id. It maps to a handler index only because NVLETTMenu adds its
     * slots in handler order. Negative ids never match, so they are never skipped.
     */
    public boolean skipSlot(int slot) {
        // Example: slot 14 returns true while the handler has 26 slots; slot 16 returns false.
        return (slot < inventory.getSlots() && (slot == SlotBookRequirement || slot == SlotLazuriteRequirement || slot == SlotLazuriteBlockRequirement));
    }

    /**
     * Runs before the click moves anything. Returns a copy of the offer shown in the clicked
     * target slot (16-25), or an empty stack for any other slot.
     */
    public ItemStack processPreClick(int slot) {
        // A click on a source book slot first empties every offer slot, so no offer built from the
        // old books is present during the click; the menu's later EvaluateCosts call rebuilds
        // them.
        if(slot >= SlotSourceBooksStart && slot <= SlotSourceBooksEnd){
            clearResultSlots();
        }
        // A copy is taken because the click may change the slot's stack, and processClick compares
        // against the state from before the click.
        return slot >= SlotTarget && slot <= SlotTargetBooksEnd ? inventory.getStackInSlot(slot).copy() : ItemStack.EMPTY;
    }

    /**
     * Runs after the click. Only an offer that has left its slot for the player is paid for:
     * taking the target pays for it, taking a target book strips that enchantment from the source.
     */
    public void processClick(int slot, ItemStack offer) {
        // The offer counts as taken when the slot no longer holds an equal stack under
        // ItemStack.matches. Example: taking the item from 16 leaves that slot empty, so
        // RemoveIngredients runs. Taking a non-empty offer from 17 to 25 strips that enchantment
        // instead.
        if(!offer.isEmpty() && !ItemStack.matches(inventory.getStackInSlot(slot), offer)) {
            if(slot == SlotTarget) {
                RemoveIngredients();
            } else {
                removeEnchantment(offer);
            }
        }
    }

    private void removeEnchantment(ItemStack book) {
        ItemStack src = inventory.getStackInSlot(SlotSource);
        // With no source item, nothing is charged and no sound plays.
        if (!src.isEmpty()) {
            NVLEnchantmentProcessResult res = NVLHelperEnchantments.removeEnchantment(src, book);
            // The helper returns the changed source in Result along with the book and lapis costs;
            // slots 10, 12 and 11 are passed as the payment slots, in that order.
            NVLHelperEnchantments.drawEnchantmentCost(res.bookCost, res.cost * MULTIPLIER, inventory, SlotBook, SlotLazuriteBlock, SlotLazurite);
            inventory.setStackInSlot(SlotSource, res.Result);
            playSound();
        }
    }

    private void RemoveIngredients() {
        ItemStack src = inventory.getStackInSlot(SlotSource);
        ArrayList<ItemStack> books = new ArrayList<>();
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            books.add(inventory.getStackInSlot(i));
        }
        // enchantStack combines the source with the nine source books. The source slot is then
        // emptied, and ResultsList is written back into the book slots from 1 onward, leaving any
        // slot past the list's length unchanged.
        NVLEnchantmentProcessResult res = NVLHelperEnchantments.enchantStack(src, books);
        inventory.setStackInSlot(SlotSource, ItemStack.EMPTY);
        for (int i = 0; i < res.ResultsList.size(); i++) {
            inventory.setStackInSlot(SlotSourceBooksStart + i, res.ResultsList.get(i));
        }
        // Only the lapis slots are passed here; both book arguments are -1.
        NVLHelperEnchantments.drawEnchantmentCost(-1, res.cost * MULTIPLIER, inventory, -1, SlotLazuriteBlock, SlotLazurite);
        playSound();
    }

    private void playSound() {
        if (level != null && !level.isClientSide) {
            // The sound plays only on the server, at the block's center, and a null player
            // excludes nobody from hearing it.
            level.playSound(null, worldPosition.getX() + 0.5D, worldPosition.getY() + 0.5D, worldPosition.getZ() + 0.5D, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1, 1);
        }
    }

    private boolean areSourceSlotsEmpty() {
        boolean empty = true;
        // The loop stops at the first occupied slot, so the result is true only when all nine are
        // empty.
        for(int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd && empty; i++){
            empty = inventory.getStackInSlot(i).isEmpty();
        }
        return empty;
    }

    private boolean areTargetSlotsEmpty() {
        boolean empty = true;
        // Same early exit, over slots 17 to 25.
        for(int i = SlotTargetBooksStart; i <= SlotTargetBooksEnd && empty; i++){
            empty = inventory.getStackInSlot(i).isEmpty();
        }
        return empty;
    }

    public void EvaluateCosts() {
        // Requirements are cleared first, but offers are cleared only on the failure paths below,
        // so an offer stays until a later branch overwrites or clears it.
        clearRequirements();
        ItemStack src = inventory.getStackInSlot(SlotSource);
        if (!src.isEmpty()) {
            NVLEnchantmentCost cost = new NVLEnchantmentCost();
            NVLEnchantmentCost have;
            ArrayList<ItemStack> books = new ArrayList<>();
            for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
                books.add(inventory.getStackInSlot(i));
            }
            // No source books selects the extraction cost for the source alone; any book selects
            // the cost of combining the source with the books.
            if(areSourceSlotsEmpty()) {
                cost.setFromProcessResult(NVLHelperEnchantments.calculateEnchantmentExtractionCost(src));
            } else {
                cost.setFromProcessResult(NVLHelperEnchantments.calculateEnchantmentCost(src, books));
            }
            // The requirement icons are written even when the player already has enough.
            NVLHelperEnchantments.displayEnchantmentCost(cost.getBook(),cost.getLazurite(), inventory, SlotBookRequirement, SlotLazuriteBlockRequirement, SlotLazuriteRequirement, BOOKS, LAZURITE_BLOCK, LAZURITE);
            // A lapis cost of zero shows the requirements but never produces an offer.
            if(cost.getLazurite() > 0) {
                // Example: 5 lapis and 2 lapis blocks give 5 + 2 * 9 = 23. Stacks that fail
                // isMatch against the filter stacks count as 0, and the same applies to books.
                have = new NVLEnchantmentCost();
                // one lapis block counts as nine lapis
                have.addLazurite(((NVLHelperItemStack.isMatch(inventory.getStackInSlot(SlotLazurite), LAZURITE)) ? inventory.getStackInSlot(SlotLazurite).getCount() : 0) +
                        (NVLHelperItemStack.isMatch(inventory.getStackInSlot(SlotLazuriteBlock), LAZURITE_BLOCK) ? inventory.getStackInSlot(SlotLazuriteBlock).getCount() * 9 : 0));
                have.addBook( NVLHelperItemStack.isMatch(inventory.getStackInSlot(SlotBook), BOOKS) ? inventory.getStackInSlot(SlotBook).getCount() : 0);
                if(have.hasEnough(cost)) {
                    if(areSourceSlotsEmpty()){
                        // Extraction with an empty result list offers the changed item. With
                        // results, the books go to slots 17 onward only while all target book
                        // slots are empty, so books already on offer are not replaced.
                        if(cost.getResultList().isEmpty()) {
                            inventory.setStackInSlot(SlotTarget, cost.getEnchanted());
                        } else {
                            if(areTargetSlotsEmpty()){
                                for (int i = 0; i < cost.getResultList().size(); i++) {
                                    inventory.setStackInSlot(SlotTargetBooksStart + i, cost.getResultList().get(i));
                                }
                            }
                        }
                    } else {
                        // Combining offers the enchanted item in slot 16.
                        inventory.setStackInSlot(SlotTarget, cost.getEnchanted());
                    }
                } else {
                    // Not enough payment removes every offer.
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
        inventory.setStackInSlot(SlotTarget, ItemStack.EMPTY);
        for (int i = SlotTargetBooksStart; i <= SlotTargetBooksEnd; i++) {
            inventory.setStackInSlot(i, ItemStack.EMPTY);
        }
    }

    private void clearRequirements() {
        inventory.setStackInSlot(SlotBookRequirement, ItemStack.EMPTY);
        inventory.setStackInSlot(SlotLazuriteRequirement, ItemStack.EMPTY);
        inventory.setStackInSlot(SlotLazuriteBlockRequirement, ItemStack.EMPTY);
    }

    @Override
    public void loadFromNBT(@NotNull CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadFromNBT(pTag, pRegistries);
        // Saves with fewer slots are copied index for index into a full-size handler that keeps
        // the change hook. Missing slots start empty.
        if(inventory.getSlots() < ETTSize) {
            logLine("Upgrade!!!");
            ItemStackHandler loaded = inventory;
            // createInventory replaces the inventory field, so the loaded handler is kept in a
            // local first.
            createInventory(ETTSize);
            for (int i = 0; i < loaded.getSlots(); i++) {
                inventory.setStackInSlot(i, loaded.getStackInSlot(i));
            }
        }
    }

    @Override
    public boolean canPlaceItem(int pIndex, @NotNull ItemStack pStack) {
        // Only the three payment slots accept items, each just its own item. For example, lapis at
        // 11 is true and at 10 is false, and any index outside 10 to 12 is false.
        boolean r = pIndex == SlotBook && pStack.getItem().equals(Items.BOOK);
        if(pIndex == SlotLazurite && pStack.getItem().equals(Items.LAPIS_LAZULI)){
            r = true;
        }
        if(pIndex == SlotLazuriteBlock && pStack.getItem().equals(Items.LAPIS_BLOCK)){
            r = true;
        }
        return r;
    }
    @Override
    public boolean canTakeItem(@NotNull Container pTarget, int pIndex, @NotNull ItemStack pStack) {
        // Every slot except the requirement displays 13 to 15 can be taken from.
        return pIndex != SlotBookRequirement && pIndex != SlotLazuriteRequirement && pIndex != SlotLazuriteBlockRequirement;
    }

    @Override
    @NotNull
    public ItemStack removeItem(int slot, int amount) {
        // Costs and offers are recomputed after each removal so they follow the emptied slot.
        ItemStack r = super.removeItem(slot, amount);
        EvaluateCosts();
        return r;
    }

    @Override
    @NotNull
    public ItemStack removeItemNoUpdate(int slot) {
        // The same re-evaluation runs for removal without update.
        ItemStack r = super.removeItemNoUpdate(slot);
        EvaluateCosts();
        return r;
    }
}
