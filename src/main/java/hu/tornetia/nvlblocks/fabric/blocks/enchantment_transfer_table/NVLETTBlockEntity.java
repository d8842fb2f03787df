/*
 * Holds the table's 26-slot inventory and the rules that turn its inputs into a priced preview.
 * EvaluateCosts reads the source item and the enchanted books in slots 1-9 and writes the book and
 * lazurite cost into slots 13-15. If the supplies cover that cost, it also places the result in
 * slots 16-25. The screen handler calls processPreClick before a click and processClick after it.
 * Taking a previewed result is what charges books and lazurite and changes the source. Removing a
 * stack through the inventory also re-runs the evaluation.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLEnchantmentCost;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVLEnchantmentProcessResult;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperEnchantments;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperItemStack;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;

import java.util.ArrayList;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class NVLETTBlockEntity  extends NVLBlockEntityInventory {

    /**
     * Scales the lazurite cost in both charging paths; at 1 the helper's cost is used as is.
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
     * Shared template stacks serve as slot filters and requirement icons; fillStacks names the
     * first three.
     */
    public static final class_1799 BOOKS = new class_1799(class_1802.field_8529);
    public static final class_1799 ENC_BOOKS = new class_1799(class_1802.field_8598);
    public static final class_1799 LAZURITE = new class_1799(class_1802.field_8759);
    public static final class_1799 LAZURITE_BLOCK = new class_1799(class_2246.field_10441);

    public NVLETTBlockEntity(class_2338 pos, class_2680 state) {
        super(NVLBlockEntityRegistry.BE_ETT, pos, state);
        createInventory(ETTSize);
        fillStacks();
        // Only input slots go in dropList; requirement slots 13-15 and result slots 16-25 hold
        // previews only.
        dropList.add(SlotSource);
        dropList.add(SlotBook);
        dropList.add(SlotLazurite);
        dropList.add(SlotLazuriteBlock);
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            dropList.add(i);
        }
    }


    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new NVLETTScreenHandler(syncId, playerInventory, this);
    }

    private void fillStacks() {
        // These rename shared static stacks, so each new block entity sets the same names on the
        // same objects again.
        NVLHelperItemStack.SetHoverName(BOOKS, NVLHelperTextUtils.getLTTC("blockentity", "ett_breq", 0xCFA86E));
        NVLHelperItemStack.SetHoverName(LAZURITE, NVLHelperTextUtils.getLTTC("blockentity", "ett_lreq", 0xA7FF));
        NVLHelperItemStack.SetHoverName(LAZURITE_BLOCK, NVLHelperTextUtils.getLTTC("blockentity", "ett_lbreq", 0xA7FF));
    }

    public boolean skipSlot(int slot)
    {
        // True only for slots 13-15; a negative index or one at or past the inventory size is
        // never skipped.
        return (slot < inventory.size()) && (slot == SlotBookRequirement || slot == SlotLazuriteRequirement || slot == SlotLazuriteBlockRequirement);
    }

    /**
     * Runs before the click itself is handled. Returns the offer shown in the clicked result slot
     * (16-25), or an empty stack for any other slot.
     */
    public class_1799 processPreClick(int slot)
    {
        if( slot >= SlotSourceBooksStart && slot <= SlotSourceBooksEnd) {
            clearResultSlots(); // Add book to source invalidates current results slots
        }
        return slot >= SlotTarget && slot <= SlotTargetBooksEnd ? inventory.get(slot) : class_1799.field_8037;
    }

    /**
     * Runs after the click: the ingredients are charged only when the offer has left its slot for
     * the player. Taking it from the slot reworks the preview (method_5434), so a slot that no
     * longer holds that very stack was taken from; a take of nothing leaves it in place.
     */
    public void processClick(int slot, class_1799 offer)
    {
        // Compares by reference: a slot that no longer holds that exact object means the offer was
        // taken.
        if( !offer.method_7960() && inventory.get(slot) != offer) {
            // Slot 16 holds the combined item, so the whole combination is charged; slots 17-25
            // hold single extracted books.
            if( slot == SlotTarget ) {
                RemoveIngredients();
            } else { // Remove single item
                removeEnchantment(offer);
            }
        }
    }

    /**
     * Removes the taken book's enchantment from the source item and draws one book plus the
     * lazurite cost; the source slot gets the stripped item. An empty source charges nothing.
     */
    private void removeEnchantment(class_1799 book) {
        class_1799 src = inventory.get(SlotSource);
        if (!src.method_7960()) {
            NVLEnchantmentProcessResult cost = NVLHelperEnchantments.removeEnchantment(src, book);
            NVLHelperEnchantments.drawEnchantmentCost(cost.bookCost, cost.cost * MULTIPLIER, inventory, SlotBook, SlotLazuriteBlock, SlotLazurite);
            inventory.set(SlotSource, cost.Result);
            playSound();
        }
    }

    /**
     * Charges a completed combination. The source slot and the nine book slots go to enchantStack,
     * and the source slot is cleared. The leftover stacks the helper returns refill the book slots
     * from slot 1 upward. The book slot passed to drawEnchantmentCost is -1, so only lazurite is
     * drawn.
     */
    private void RemoveIngredients() {
        class_1799 src = inventory.get(SlotSource);
        ArrayList<class_1799> books = new ArrayList<>();
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
            books.add(inventory.get(i));
        }
        NVLEnchantmentProcessResult res = NVLHelperEnchantments.enchantStack(src, books);
        inventory.set(SlotSource, class_1799.field_8037);
        // Only as many slots as ResultsList holds are overwritten; later book slots keep their
        // stacks.
        for (int i = 0; i < res.ResultsList.size(); i++) {
            inventory.set(i + SlotSourceBooksStart, res.ResultsList.get(i));
        }
        NVLHelperEnchantments.drawEnchantmentCost(res.bookCost, res.cost * MULTIPLIER, inventory, -1, SlotLazuriteBlock, SlotLazurite);
        playSound();
    }

    private void playSound() {
        if (field_11863 != null && !field_11863.field_9236) {
            // The +0.5 offsets centre the sound on the block.
            field_11863.method_8486(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5, class_3417.field_15119, class_3419.field_15245
                    , 1.0F, 1.0F, false);
        }
    }

    private boolean areSourceSlotsEmpty() {
        boolean empty = true;
        // The loop stops at the first filled slot, so the method returns true only if all nine
        // slots are empty.
        for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd && empty ; i++) {
            empty = inventory.get(i).method_7960();
        }
        return empty;
    }

    private boolean areTargetSlotsEmpty() {
        boolean empty = true;
        for (int i = SlotTargetBooksStart; i <= SlotTargetBooksEnd && empty ; i++) {
            empty = inventory.get(i).method_7960();
        }
        return empty;
    }

    public void EvaluateCosts() {
        // Requirements are cleared first so a stale cost never stays once the source is removed.
        clearRequirements();
        class_1799 src = inventory.get(SlotSource);
        if (!src.method_7960()) {
            NVLEnchantmentCost cost = new NVLEnchantmentCost();
            ArrayList<class_1799> books = new ArrayList<>();
            for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++) {
                books.add(inventory.get(i));
            }
            // With no books added, the table prices extracting the source's enchantments;
            // otherwise it prices merging the books into it.
            if (areSourceSlotsEmpty()) {
                cost.setFromProcessResult(NVLHelperEnchantments.calculateEnchantmentExtractionCost(src));
            } else {
                cost.setFromProcessResult(NVLHelperEnchantments.calculateEnchantmentCost(src, books));
            }
            NVLHelperEnchantments.displayEnchantmentCost(cost.getBook(), cost.getLazurite(), inventory,
                    SlotBookRequirement, SlotLazuriteBlockRequirement, SlotLazuriteRequirement
                    , BOOKS, LAZURITE_BLOCK, LAZURITE);
            // A lazurite cost of 0 leaves the result slots empty, so a free operation is never
            // offered.
            if (cost.getLazurite() > 0) {

                NVLEnchantmentCost have = new NVLEnchantmentCost();
                // Each block counts as nine lazurite: 5 lazurite plus 2 blocks gives 5 + 18 = 23.
                // A stack not matching its template counts as 0.
                have.addLazurite((NVLHelperItemStack.Match(inventory.get(SlotLazurite), LAZURITE) ? inventory.get(SlotLazurite).method_7947() : 0)
                        + (NVLHelperItemStack.Match(inventory.get(SlotLazuriteBlock), LAZURITE_BLOCK) ? inventory.get(SlotLazuriteBlock).method_7947() * 9 : 0)
                );
                have.addBook(NVLHelperItemStack.Match(inventory.get(SlotBook), BOOKS) ? inventory.get(SlotBook).method_7947() : 0);

                if (have.hasEnough(cost)) {
                    if (areSourceSlotsEmpty()) { // Extract enchantments
                        if (cost.getResultList().isEmpty()) { // Single book
                            inventory.set(SlotTarget, cost.getEnchanted());
                        } else { // Multiple books
                            // Extracted books fill slots 17 upward only when all nine are empty,
                            // so a shown preview is not rewritten.
                            if (areTargetSlotsEmpty()) {
                                for (int i = 0; i < cost.getResultList().size(); i++) {
                                    inventory.set(i + SlotTargetBooksStart, cost.getResultList().get(i));
                                }
                            }
                        }
                    } else {
                        inventory.set(SlotTarget, cost.getEnchanted());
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
        inventory.set(SlotTarget, class_1799.field_8037);
        for (int i = SlotTargetBooksStart; i <= SlotTargetBooksEnd; i++) {
            inventory.set(i, class_1799.field_8037);
        }
    }

    private void clearRequirements() {
        inventory.set(SlotBookRequirement, class_1799.field_8037);
        inventory.set(SlotLazuriteRequirement, class_1799.field_8037);
        inventory.set(SlotLazuriteBlockRequirement, class_1799.field_8037);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack)
    {
        // Each supply slot accepts only its own item; every other slot refuses placement.
        boolean r = slot == SlotBook && stack.method_7909().equals(class_1802.field_8529);
        if( slot == SlotLazurite && stack.method_7909().equals(class_1802.field_8759) ) r = true;
        if( slot == SlotLazuriteBlock && stack.method_7909().equals(class_1802.field_8055) ) r = true;
        return r;
    }

    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        // Automated inserts use the same check, so they can feed only the three supply slots.
        return this.method_5437(slot, stack);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 r = super.method_5441(slot);
        // Every removal through this path re-runs EvaluateCosts so the requirements and preview
        // follow the new contents.
        EvaluateCosts();
        return r;
    }

    @Override
    public class_1799 method_5434(int slot, int count) {
        class_1799 r = super.method_5434(slot, count);
        // An empty removal changes nothing, so it skips the re-evaluation.
        if (!r.method_7960()) EvaluateCosts();
        return r;
    }
}
