/*
 * Keeps a 26-slot inventory for moving enchantments between an item and enchanted books, with a
 * live preview of the result and its price. EvaluateCosts runs after every slot removal and every
 * menu click. It rebuilds the display-only requirement slots 13–15 and the result slots 16–25 from
 * source slot 0 and book slots 1–9. The menu calls processPreClick before a click is applied:
 * taking slot 16 consumes the source and books, and taking a book from 17–25 strips that
 * enchantment from the source. Both paths pay from slots 10–12.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Enchantment_Cost;
import hu.tornetia.nvlblocks.fabric.components.data_classes.NVL_Enchantment_Process_Result;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Enchantments;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_ItemStack;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;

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

public class ETT_BlockEntity extends NVL_BlockEntity_Inventory
{
    /**
     * Applied to the lazurite amount when a cost is actually drawn; 1 leaves the helper's cost
     * unchanged.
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
    /**
     * Slots run from 0 to 25, so the inventory size is 26.
     */
    public static final int ETTSize = SlotTargetBooksEnd + 1;

    /**
     * Static templates shared by all instances, used for matching payment stacks and as the items
     * shown in the requirement slots. fillStacks renames them whenever an entity is built.
     */
    public static final class_1799 BOOKS = new class_1799(class_1802.field_8529);
    public static final class_1799 ENC_BOOKS = new class_1799(class_1802.field_8598);
    public static final class_1799 LAZURITE = new class_1799(class_1802.field_8759);
    public static final class_1799 LAZURITE_BLOCK = new class_1799(class_2246.field_10441);

    public ETT_BlockEntity(class_2338 pos, class_2680 state) {
        super(BlockEntity_Registry.BE_ETT, pos, state);
        createInventory(ETTSize);
        fillStacks();

        // Adds slots 0, 10–12 and 1–9, the input and payment slots; the computed requirement and
        // result slots 13–25 are left out.
        dropList.add(0);
        dropList.add(10);
        dropList.add(11);
        dropList.add(12);
        for(int i = 1; i <= 9; i++)
            dropList.add(i);
    }

    @Override
    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ETT_ScreenHandler(syncId, playerInventory, this);
    }

    private void fillStacks()
    {
        NVL_Helper_ItemStack.SetHoverName(BOOKS, NVL_Helper_Text_Utils.getLTTC("blockentity", "ett_breq", 0xCFA86E));
        NVL_Helper_ItemStack.SetHoverName(LAZURITE, NVL_Helper_Text_Utils.getLTTC("blockentity", "ett_lreq", 0xA7FF));
        NVL_Helper_ItemStack.SetHoverName(LAZURITE_BLOCK, NVL_Helper_Text_Utils.getLTTC("blockentity", "ett_lbreq", 0xA7FF));
    }

    public boolean skipSlot(int slot)
    {
        // True only for requirement slots 13–15, which only show computed costs; the menu then
        // ignores clicks on them. Player-inventory indices are 26 or more and never match.
        return (slot < inventory.size() && (slot == SlotBookRequirement || slot == SlotLazuriteRequirement || slot == SlotLazuriteBlockRequirement));
    }

    public void processPreClick(int slot)
    {
        // Slot 16 is filled only when EvaluateCosts found enough payment. Clicking it while filled
        // pays for and consumes the inputs before the parent click hands the item over.
        if (slot == SlotTarget && !inventory.get(slot).method_7960())
            RemoveIngredients();
        // A click on a result book strips that book's enchantment from the source.
        if (slot >= SlotTargetBooksStart && slot <= SlotTargetBooksEnd)
            removeEnchantment(slot);
        // A changed source book invalidates the preview; EvaluateCosts rebuilds it after the
        // click.
        if(slot >= SlotSourceBooksStart && slot <= SlotSourceBooksEnd)
            clearResultSlots();
    }

    private void removeEnchantment(int slot) {
        var src = inventory.get(SlotSource);
        if (!src.method_7960() && !inventory.get(slot).method_7960())
        {
            // The helper returns the stripped item in cost.Result together with the price. The
            // price is drawn from slots 10, 12 and 11 before the source is replaced.
            var cost = NVL_Helper_Enchantments.removeEnchantment(src, inventory.get(slot));
            NVL_Helper_Enchantments.drawEnchantmentCost(cost.bookCost, cost.cost * MULTIPLIER, inventory, SlotBook, SlotLazuriteBlock, SlotLazurite);
            inventory.set(SlotSource, cost.Result);
            playSound();
        }
    }

    private void RemoveIngredients()
    {
        var src = inventory.get(SlotSource);
        ArrayList<class_1799> books = new ArrayList<>();
        for (int i = SlotSourceBooksStart; i<=SlotSourceBooksEnd; i++)
            books.add(inventory.get(i));

        // The result is computed from the source before slot 0 is emptied. ResultsList then
        // overwrites slots 1 onward in order, and slots beyond its length keep their contents.
        var res = NVL_Helper_Enchantments.enchantStack(src, books);
        inventory.set(SlotSource, class_1799.field_8037);
        for(int i = 0; i < res.ResultsList.size(); i++)
            inventory.set(SlotSourceBooksStart + i, res.ResultsList.get(i));
        NVL_Helper_Enchantments.drawEnchantmentCost(res.bookCost, res.cost * MULTIPLIER, inventory, -1, SlotLazuriteBlock, SlotLazurite);
        playSound();
    }

    private void playSound() {
        // field_11863 may be null before the entity is in a world; the sound plays only when its
        // field_9236 is false.
        if (this.field_11863 != null && !this.field_11863.field_9236)
        {
            // Adding 0.5 centres the sound on the block, e.g. position (10, 64, -3) gives (10.5,
            // 64.5, -2.5).
            this.field_11863.method_8486(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5,
                    class_3417.field_15119, class_3419.field_15245, 1.0F, 1.0F, false);
        }
    }

    private boolean areSourceSlotsEmpty()
    {
        // Stops at the first filled slot, and returns true only if all nine are empty.
        boolean empty = true;
        int i = SlotSourceBooksStart;
        while (i <= SlotSourceBooksEnd && empty)
        {
            empty = inventory.get(i).method_7960();
            i++;
        }

        return empty;
    }

    private boolean areTargetSlotsEmpty()
    {
        boolean empty = true;
        int i = SlotTargetBooksStart;
        while (i <= SlotTargetBooksEnd && empty)
        {
            empty = inventory.get(i).method_7960();
            i++;
        }

        return empty;
    }

    public void EvaluateCosts() {
        // Cleared first so no stale price stays shown when the source is empty or unaffordable.
        clearRequirements();

        var src = inventory.get(SlotSource);
        if (!src.method_7960())
        {
            NVL_Enchantment_Cost cost = new NVL_Enchantment_Cost();
            ArrayList<class_1799> books = new ArrayList<>();
            for (int i = SlotSourceBooksStart; i <= SlotSourceBooksEnd; i++)
                books.add(inventory.get(i));

            // With no source books, the source's own enchantments are priced for extraction.
            // Otherwise the books are priced for applying to the source.
            if (areSourceSlotsEmpty())
                cost.setFromProcessResult(NVL_Helper_Enchantments.calculateEnchantmentExtractionCost(src));
            else
                cost.setFromProcessResult(NVL_Helper_Enchantments.calculateEnchantmentCost(src, books));

            NVL_Helper_Enchantments.displayEnchantmentCost(cost.getBook(), cost.getLazurite(), inventory,
                    SlotBookRequirement, SlotLazuriteBlockRequirement, SlotLazuriteRequirement,
                    BOOKS, LAZURITE_BLOCK, LAZURITE);

            // A zero lazurite cost counts as nothing to do, so the results are cleared.
            if (cost.getLazurite() > 0)
            {
                var have = new NVL_Enchantment_Cost();
                // Each lazurite block counts as 9, e.g. 5 lazurite plus 2 blocks gives 5 + 18 =
                // 23. Stacks that don't match the templates count as 0.
                have.addLazurite((NVL_Helper_ItemStack.Match(inventory.get(SlotLazurite), LAZURITE) ? inventory.get(SlotLazurite).method_7947() : 0) +
                        (NVL_Helper_ItemStack.Match(inventory.get(SlotLazuriteBlock), LAZURITE_BLOCK) ? 9 * inventory.get(SlotLazuriteBlock).method_7947() : 0));
                have.addBook(NVL_Helper_ItemStack.Match(inventory.get(SlotBook), BOOKS) ? inventory.get(SlotBook).method_7947() : 0);

                if (have.hasEnough(cost))
                {
                    if (areSourceSlotsEmpty())
                    {
                        // In extraction mode an empty result list puts the enchanted item in slot
                        // 16. Otherwise result books fill slots from 17, but only when 17–25 are
                        // all empty.
                        if (cost.getResultList().isEmpty())
                            inventory.set(SlotTarget, cost.getEnchanted());
                        else if (areTargetSlotsEmpty())
                            for (int i = 0; i < cost.getResultList().size(); i++)
                                inventory.set(SlotTargetBooksStart + i, cost.getResultList().get(i));
                    }
                    else
                        inventory.set(SlotTarget, cost.getEnchanted());
                }
                else
                    clearResultSlots();
            }
            else
                clearResultSlots();
        }
        else
            clearResultSlots();
    }

    private void clearResultSlots()
    {
        inventory.set(SlotTarget, class_1799.field_8037);
        for (int i = SlotTargetBooksStart; i <= SlotTargetBooksEnd; i++)
            inventory.set(i, class_1799.field_8037);
    }

    private void clearRequirements() {
        inventory.set(SlotBookRequirement, class_1799.field_8037);
        inventory.set(SlotLazuriteRequirement, class_1799.field_8037);
        inventory.set(SlotLazuriteBlockRequirement, class_1799.field_8037);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Slot 10 accepts only field_8529, slot 11 only field_8759 and slot 12 only field_8055;
        // every other slot, source and books included, returns false here.
        boolean r = (slot == SlotBook && stack.method_7909().equals(class_1802.field_8529));
        if (slot == SlotLazurite && stack.method_7909().equals(class_1802.field_8759))
            r = true;
        if (slot == SlotLazuriteBlock && stack.method_7909().equals(class_1802.field_8055))
            r = true;
        return r;
    }

    @Override
    public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) {
        // Hopper insertion follows the same per-slot rule.
        return method_5437(slot, stack);
    }

    @Override
    public class_1799 method_5441(int slot) {
        // The preview is recomputed after each removal so it tracks what remains in the inputs.
        var r = super.method_5441(slot);
        EvaluateCosts();
        return r;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        var r = super.method_5434(slot, amount);
        EvaluateCosts();
        return r;
    }
}
