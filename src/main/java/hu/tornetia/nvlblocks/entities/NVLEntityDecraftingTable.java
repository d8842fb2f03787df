/*
 * Runs a decrafting table whose whole state lives in the Inv array, addressed by fixed slot
 * constants. An item in the source slot is looked up through the recipe helper and, when its count
 * is a whole multiple of the recipe output, its scaled ingredients fill the result slots and any
 * tool goes in the tool slot. An enchanted source also gets book and lapis costs shown in
 * requirement slots, and the enchantments are extracted into the book slots once the supplied
 * books and lapis cover them. The container calls processPreClick and processClick with slot
 * numbers offset by BContainerShift. Clicking a filled result or book slot then consumes the
 * source and charges the costs.
 */
package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.dataclasses.NVLRecipeItem;
import hu.tornetia.nvlblocks.common.modules.NVLModuleEnchantmentHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;
import hu.tornetia.nvlblocks.common.modules.NVLModuleRecipeHelper;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class NVLEntityDecraftingTable extends NVLTileEntityInventory {

    /**
     * Multiplier handed to getEnchantmentLapisCost in evaluateEnchantments.
     */
    private int LAPISMUL = 3;
    /**
     * Empty when the source count fits the recipe, otherwise the NoAmount text followed by the
     * missing count; resetAll clears it.
     */
    private String reqmessage = "";


    /**
     * Inv layout: 0 is the transfer slot, 1 the source, 2 to 10 results, 11 the tool, 12 to 17
     * extracted books, 18 to 23 supply and requirement pairs.
     */
    public static final int BTrans = 0;
    public static final int BSource = 1;
    /**
     * Container slot n maps to Inv[n + BContainerShift], so container slot 0 is the source and
     * BTrans stays outside the container.
     */
    public static final int BContainerShift = BSource;


    public static final int BResultStart = 2;
    public static final int BResultEnd = 10;
    public static final int BTool = 11;

    public static final int BBookStart = 12;
    public static final int BBookEnd = 17;

    public static final int BReqStart = 18;
    public static final int BReqEnd = 23;

    /**
     * Each supply slot is followed by its requirement slot: books at 18 and 19, lapis at 20 and
     * 21, blocks at 22 and 23.
     */
    public static final int BOOKS = BReqStart;
    public static final int BOOKREQ = BReqStart + 1;
    public static final int LAPISSMALL = BReqStart + 2;
    public static final int LAPISSMALLREQ = BReqStart + 3;
    public static final int LAPISBIG = BReqStart + 4;
    public static final int LAPISBIGREQ = BReqStart + 5;


    public ItemStack LAPIS;
    public ItemStack LAPISBLOCK;
    public ItemStack BOOK;

     /**
      * Copies of the base stacks that displayEnchantmentCost places in the requirement slots.
      */
     private ItemStack LAPISNAME;
    private ItemStack BOOKNAME;
    private ItemStack LAPISBLOCKNAME;

    /**
     * dropList lists just the slots the player fills: the source, books and both lapis slots.
     */
    public NVLEntityDecraftingTable() {
        super();
        Inv = new ItemStack[24];
        func_174888_l();
        fillStacks();
        dropList.add(BSource);
        dropList.add(BReqStart);
        dropList.add(LAPISSMALL);
        dropList.add(LAPISBIG);

    }

    /**
     * Each NAME copy gets a string made of its base stack's text plus getLocalText("Req");
     * evaluateEnchantments calls this again before each cost display, so fresh copies are used
     * every time.
     */
    private void fillStacks() {
        LAPIS = new ItemStack(Items.field_151100_aR, 1, 4);
        LAPISNAME = LAPIS.func_77946_l();
        LAPISNAME.func_151001_c(LAPISNAME.func_82833_r() + " " + getLocalText("Req"));

        LAPISBLOCK = new ItemStack(Blocks.field_150368_y);
        LAPISBLOCKNAME = LAPISBLOCK.func_77946_l();
        LAPISBLOCKNAME.func_151001_c(LAPISBLOCKNAME.func_82833_r() + " " + getLocalText("Req"));
        BOOK = new ItemStack(Items.field_151122_aG);
        BOOKNAME = BOOK.func_77946_l();
        BOOKNAME.func_151001_c(BOOKNAME.func_82833_r() + " " + getLocalText("Req"));
    }

    public String getReqMessage() {
        return reqmessage;
    }

    /**
     * Reports zero, while getInventorySizeForContainer gives the count the container uses, 24 - 1
     * = 23.
     */
    @Override
    public int func_70302_i_() {
        return 0;
    }

    @Override
    public int getInventorySizeForContainer() {
        return Inv.length - BContainerShift;
    }

    /**
     * Accepts a stack only into BTrans and only while isFree holds; every other slot refuses.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        boolean r = false;

        if (slot == BTrans) {

            if (isFree()) {
                r = true;
            }
        }

        return r;
    }

    /**
     * Each loop stops at the first occupied slot; the tool and supply slots are not checked, so
     * leftover supplies never block a new source.
     */
    public boolean isFree() {
        //a forrásnak, a kimeneteknek és a könyveknek is üresnek kell lennie
        boolean r = NVLModuleItemStackHelper.isEmpty(Inv[BSource]);
        if (r) {
            for (int i = BResultStart; i <= BResultEnd && r; i++) {

                r = NVLModuleItemStackHelper.isEmpty(Inv[i]);
            }
        }

        if (r) {
            for (int i = BBookStart; i <= BBookEnd && r; i++) {

                r = NVLModuleItemStackHelper.isEmpty(Inv[i]);
            }
        }
        return r;
    }

    /**
     * Takes a container index. Example: container slot 18 maps to Inv 19, BOOKREQ, and is skipped;
     * container slot 23 maps to 24, outside Inv, and is not. An empty source is skipped while
     * results or books from a finished decraft remain.
     */
    public boolean skipSlot(int slot) {
        slot = slot + BContainerShift;


        return slot < Inv.length && (slot == BOOKREQ || slot == BReqEnd || slot == LAPISSMALLREQ || slot == BTool ||
                (slot == BSource && NVLModuleItemStackHelper.isEmpty(Inv[BSource]) && !isFree())


        );
    }

    /**
     * Runs before the click lands, so the source is consumed as soon as a result or book slot is
     * clicked.
     */
    public void processPreClick(int slot) {
        slot = slot + BContainerShift;

        if ((slot >= BResultStart && slot <= BResultEnd) || (slot >= BBookStart && slot <= BBookEnd)) {
            finishDecraft(slot);
        }

    }

    /**
     * Runs after the click: a change in the source recomputes everything, while a change in books
     * or lapis only rechecks the enchantment supplies.
     */
    public void processClick(int slot) {
        slot = slot + BContainerShift;

        if (slot == BSource) {
            processInput();
        }

        // With the source taken, the paid-for books stay: supplies are worked out only against a
        // source.
        if ((slot == BOOKS || slot == LAPISSMALL || slot == LAPISBIG) && !NVLModuleItemStackHelper.isEmpty(Inv[BSource])) {
            evaluateEnchantments();
        }

    }

    /**
     * Both the source and the clicked slot must hold something, so once the source is gone,
     * clicking another remaining result charges nothing. Costs are charged only when the first
     * book slot shows extracted enchantments.
     */
    private void finishDecraft(int slot) {

        if (!NVLModuleItemStackHelper.isEmpty(Inv[BSource])
                && !NVLModuleItemStackHelper.isEmpty(Inv[slot])
                ) {

            Inv[BSource] = NVLModuleItemStackHelper.EMPTY;

            //check requirements
            if (!NVLModuleItemStackHelper.isEmpty(Inv[BBookStart])) {
                if (!NVLModuleItemStackHelper.isEmpty(Inv[BOOKS])) { // volt olvasnivaló ők után húzunk
                    if (!NVLModuleItemStackHelper.isEmpty(Inv[BOOKREQ])) {
                        // Books pay BOOKREQ's count, e.g. 5 supplied with 2 required leaves 3; a
                        // count below 1 clears the slot.
                        NVLModuleItemStackHelper.substractCount(Inv[BOOKS], NVLModuleItemStackHelper.getCount(Inv[BOOKREQ]));
                        if (NVLModuleItemStackHelper.getCount(Inv[BOOKS]) < 1) {
                            Inv[BOOKS] = NVLModuleItemStackHelper.EMPTY;
                        }
                    }


                }
                if ((!NVLModuleItemStackHelper.isEmpty(Inv[LAPISSMALL]) || !NVLModuleItemStackHelper.isEmpty(Inv[LAPISBIG]))
                        && (!NVLModuleItemStackHelper.isEmpty(Inv[LAPISSMALLREQ]) || !NVLModuleItemStackHelper.isEmpty(Inv[LAPISBIGREQ]))) { // volt lapis akkor arra is

                    // Lapis is counted in single units with a block worth 9, so supplies and
                    // requirements held in either form compare directly.
                    int req = 0;
                    if (!NVLModuleItemStackHelper.isEmpty(Inv[LAPISSMALLREQ])) {
                        req = req + NVLModuleItemStackHelper.getCount(Inv[LAPISSMALLREQ]);
                    }
                    if (!NVLModuleItemStackHelper.isEmpty(Inv[LAPISBIGREQ])) {
                        req = req + NVLModuleItemStackHelper.getCount(Inv[LAPISBIGREQ]) * 9;
                    }

                    int have = 0;
                    if (!NVLModuleItemStackHelper.isEmpty(Inv[LAPISSMALL])) {
                        have = have + NVLModuleItemStackHelper.getCount(Inv[LAPISSMALL]);
                    }
                    if (!NVLModuleItemStackHelper.isEmpty(Inv[LAPISBIG])) {
                        have = have + NVLModuleItemStackHelper.getCount(Inv[LAPISBIG]) * 9;
                    }

                    // Leftover is split back into blocks and single lapis, e.g. have 5 + 2×9 = 23,
                    // need 4 + 1×9 = 13, leftover 10 gives 1 block and 1 lapis; blocks stop at a
                    // stack; a leftover of zero or below empties both slots.
                    int marad = have - req;
                    int nagy = Math.min(marad / 9, LAPISBLOCK.func_77976_d());
                    int kicsi = marad - nagy * 9;
                    if (kicsi > 0) {
                        Inv[LAPISSMALL] = new ItemStack(Items.field_151100_aR, kicsi, 4);
                    } else {
                        Inv[LAPISSMALL] = NVLModuleItemStackHelper.EMPTY;
                    }
                    if (nagy > 0) {
                        Inv[LAPISBIG] = new ItemStack(Blocks.field_150368_y, nagy);
                    } else {
                        Inv[LAPISBIG] = NVLModuleItemStackHelper.EMPTY;
                    }

                }
            }

            // Requirements are cleared even when nothing was charged, so a later click cannot
            // charge them again.
            Inv[BOOKREQ] = NVLModuleItemStackHelper.EMPTY;
            Inv[LAPISSMALLREQ] = NVLModuleItemStackHelper.EMPTY;
            Inv[LAPISBIGREQ] = NVLModuleItemStackHelper.EMPTY;


        }

    }

    /**
     * Example: recipe target count 4 and a source of 8 give itemNum 2, so ingredients are scaled
     * by 2; a source of 6 leaves 6 % 4 = 2, and the message adds 4 - 2 = 2 missing. An empty
     * source clears results, tool, requirements, books and the message.
     */
    private void processInput() {

        ItemStack stack = Inv[BSource];
        if (!NVLModuleItemStackHelper.isEmpty(stack)) {

            NVLRecipeItem recipes = NVLModuleRecipeHelper.getRecipes(stack);
            if (recipes != null) {
                if (NVLModuleItemStackHelper.getCount(stack) % NVLModuleItemStackHelper.getCount(recipes.getTarget()) == 0) {
                    reqmessage = "";
                    int itemNum = NVLModuleItemStackHelper.getCount(stack) / NVLModuleItemStackHelper.getCount(recipes.getTarget());
                    ItemStack[] ingredients = NVLModuleRecipeHelper.getRecipeIngredients(recipes.getRecipe(0), itemNum);
                    // The tool is taken from the ingredient list before the list fills results
                    // from BResultStart, which has room for nine up to BResultEnd.
                    Inv[BTool] = NVLModuleRecipeHelper.getToolFromStack(ingredients);

                    for (int i = 0; i < ingredients.length; i++) {
                        Inv[BResultStart + i] = ingredients[i];
                    }
                } else {
                    // hány darab hiányzik a recept mennyiségéhez
                    reqmessage = getLocalText("NoAmount") + (NVLModuleItemStackHelper.getCount(recipes.getTarget()) - (NVLModuleItemStackHelper.getCount(stack) % NVLModuleItemStackHelper.getCount(recipes.getTarget())));
                }

            }
            // Runs whether or not a recipe was found, so an enchanted item can yield books without
            // a recipe.
            evaluateEnchantments();

        } else {
            resetAll();
        }
    }

    /**
     * Acts only when the source passes func_77948_v. Books are extracted only while supplies meet
     * the displayed costs; otherwise the book slots are emptied until a supply click in
     * processClick reruns this. An empty or unenchanted source clears requirements and books.
     */
    private void evaluateEnchantments() {
        if (!NVLModuleItemStackHelper.isEmpty(Inv[BSource]) && Inv[BSource].func_77948_v()) {
            int bcost = NVLModuleEnchantmentHelper.getEnchantmentBookCost(Inv[BSource]);
            int lcost = NVLModuleEnchantmentHelper.getEnchantmentLapisCost(Inv[BSource], LAPISMUL);
            fillStacks();
            NVLModuleEnchantmentHelper.displayEnchantmentCost(bcost, lcost, Inv, BOOKREQ, LAPISBIGREQ, LAPISSMALLREQ, BOOKNAME, LAPISBLOCKNAME, LAPISNAME);

            if (NVLModuleEnchantmentHelper.checkEnchantRequirements(Inv, BOOKREQ, LAPISBIGREQ, LAPISSMALLREQ,
                    BOOKS, LAPISBIG, LAPISSMALL)) {
                NVLModuleEnchantmentHelper.extractEnchantments(Inv[BSource], Inv, BBookStart, BBookEnd);
            } else {
                resetBooks();
            }
        } else {
            resetRequirements();
        }
    }

    /**
     * resetAll calls resetRequirements, which calls resetBooks, each clearing a smaller area; none
     * touches BOOKS, LAPISSMALL or LAPISBIG, so supplied items stay.
     */
    private void resetAll() {
        for (int i = BResultStart; i <= BResultEnd; i++) {
            Inv[i] = NVLModuleItemStackHelper.EMPTY;
        }
        resetRequirements();
        Inv[BTool] = NVLModuleItemStackHelper.EMPTY;
        reqmessage = "";
    }

    private void resetRequirements() {
        Inv[BOOKREQ] = NVLModuleItemStackHelper.EMPTY;
        Inv[LAPISSMALLREQ] = NVLModuleItemStackHelper.EMPTY;
        Inv[LAPISBIGREQ] = NVLModuleItemStackHelper.EMPTY;
        resetBooks();
    }

    private void resetBooks() {
        for (int i = BBookStart; i <= BBookEnd; i++) {
            Inv[i] = NVLModuleItemStackHelper.EMPTY;
        }
    }
}
