/*
 * Tests the enchantment transfer table and the holo sign on a ForgeHost built by ForgeWorld.start.
 * Each table test gets a fresh table and player from openTable and drives the menu with
 * carried-stack PICKUP clicks. The table fills its target and preview slots by itself, and the
 * tests check what taking one costs in the source item, books and lapis. enchanted and level add
 * and read enchantments, reading an enchanted book's stored enchantments instead of its own. The
 * sign tests place signs at fixed positions and check the display copy, the stepping of face
 * states, the LIT property and a save-and-load round trip.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.blocks.enchantment_transfer_table.NVLETTBlockEntity;
import hu.tornetia.nvlblocks.forge.blocks.holo_sign.NVLHoloSignBlockEntity;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 8 on Forge: the enchantment transfer table and the holo sign. */
class ForgeTablesTest {
    @TempDir
    static Path gameDir;
    static ForgeHost host;
    /**
     * Resolved once after the host starts and shared by every test.
     */
    static Holder<Enchantment> sharpness, unbreaking;

    @BeforeAll
    static void start() throws Exception {
        host = ForgeWorld.start(gameDir);
        sharpness = BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(Enchantments.SHARPNESS);
        unbreaking = BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(Enchantments.UNBREAKING);
    }

    /**
     * Shared placement counter: each new table adds 10 before use, so the first table sits at x =
     * 10 and every table and its "P" + x player is distinct.
     */
    static int x = 0;

    /** A fresh table and a player with its menu open. */
    static AbstractContainerMenu openTable(ServerPlayer[] who) {
        BlockPos pos = new BlockPos(x += 10, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_ETT);
        ServerPlayer p = ForgeWorld.player(host, "P" + x, pos, ItemStack.EMPTY);
        ForgeWorld.use(p, pos);
        // The player comes back through the one-element array because the method's return value is
        // the menu.
        who[0] = p;
        return p.containerMenu;
    }

    /**
     * Clicks the carried stack into the slot and fails, naming the slot and stack, unless the slot
     * took all of it.
     */
    static void put(AbstractContainerMenu menu, ServerPlayer p, int slot, ItemStack stack) {
        menu.setCarried(stack);
        menu.clicked(slot, 0, ClickType.PICKUP, p);
        assertTrue(menu.getCarried().isEmpty(), "slot " + slot + " took " + stack);
    }

    /** A click on the slot carrying an ingot, which it cannot take; the ingot goes back. */
    static void clickCarryingAnIngot(AbstractContainerMenu menu, ServerPlayer p, int slot) {
        // The slot refuses the ingot, so it stays carried; clearing it afterwards keeps the next
        // click from carrying it.
        menu.setCarried(new ItemStack(Items.IRON_INGOT));
        menu.clicked(slot, 0, ClickType.PICKUP, p);
        assertTrue(menu.getCarried().is(Items.IRON_INGOT));
        menu.setCarried(ItemStack.EMPTY);
    }

    static ItemStack enchanted(ItemStack stack, Holder<Enchantment> e, int level) {
        stack.enchant(e, level);
        return stack;
    }

    static int level(ItemStack stack, Holder<Enchantment> e) {
        // Enchanted books keep their enchantments under STORED_ENCHANTMENTS and other items under
        // ENCHANTMENTS; a missing component reads as EMPTY, which gives level 0.
        return stack.getOrDefault(stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY).getLevel(e);
    }

    @Test
    void applyingABookEnchantsTheSwordForItsLapis() {
        ServerPlayer[] p = new ServerPlayer[1];
        AbstractContainerMenu menu = openTable(p);
        put(menu, p[0], NVLETTBlockEntity.SlotSource, new ItemStack(Items.DIAMOND_SWORD));
        // Menu slot 1 holds the enchanted book, and the target slot then previews the sword with
        // sharpness 3.
        put(menu, p[0], 1, enchanted(new ItemStack(Items.ENCHANTED_BOOK), sharpness, 3));
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 10));
        assertEquals(3, level(menu.getSlot(NVLETTBlockEntity.SlotTarget).getItem(), sharpness));
        clickCarryingAnIngot(menu, p[0], NVLETTBlockEntity.SlotTarget);
        assertTrue(menu.getSlot(NVLETTBlockEntity.SlotSource).getItem().is(Items.DIAMOND_SWORD), "a click that takes nothing charges nothing");

        // Taking the target uses up the sword, gives a plain book back in slot 1 and charges 10 -
        // 6 = 4 lapis.
        menu.clicked(NVLETTBlockEntity.SlotTarget, 0, ClickType.PICKUP, p[0]);
        assertEquals(3, level(menu.getCarried(), sharpness));
        assertTrue(menu.getSlot(NVLETTBlockEntity.SlotSource).getItem().isEmpty());
        assertTrue(menu.getSlot(1).getItem().is(Items.BOOK));
        assertEquals(6, menu.getSlot(NVLETTBlockEntity.SlotLazurite).getItem().getCount());
    }

    @Test
    void lapisLeftOverIsKeptAsBlocks() {
        ServerPlayer[] p = new ServerPlayer[1];
        AbstractContainerMenu menu = openTable(p);
        put(menu, p[0], NVLETTBlockEntity.SlotSource, new ItemStack(Items.DIAMOND_SWORD));
        put(menu, p[0], 1, enchanted(new ItemStack(Items.ENCHANTED_BOOK), sharpness, 2));
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 20));
        menu.clicked(NVLETTBlockEntity.SlotTarget, 0, ClickType.PICKUP, p[0]);
        // Traced: 20 lapis less the cost leaves 18, which becomes 2 blocks with no lapis over, so
        // this take cost 2.
        assertEquals(2, menu.getSlot(NVLETTBlockEntity.SlotLazuriteBlock).getItem().getCount());
        assertTrue(menu.getSlot(NVLETTBlockEntity.SlotLazuriteBlock).getItem().is(Items.LAPIS_BLOCK));
        assertTrue(menu.getSlot(NVLETTBlockEntity.SlotLazurite).getItem().isEmpty());

        // 64 lapis and 64 blocks, a cost of 1: blocks go up to a stack, the rest stays lapis.
        put(menu, p[0], NVLETTBlockEntity.SlotSource, new ItemStack(Items.DIAMOND_SWORD));
        // Slot 1 still holds the plain book returned by the first take, so this book goes into
        // slot 2.
        put(menu, p[0], 2, enchanted(new ItemStack(Items.ENCHANTED_BOOK), sharpness, 1));
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 64));
        // These 62 blocks merge onto the 2 already there, so the block slot is full at 64, and the
        // 64 - 1 = 63 lapis left after the take stay lapis.
        put(menu, p[0], NVLETTBlockEntity.SlotLazuriteBlock, new ItemStack(Items.LAPIS_BLOCK, 62));
        menu.clicked(NVLETTBlockEntity.SlotTarget, 0, ClickType.PICKUP, p[0]);
        assertEquals(64, menu.getSlot(NVLETTBlockEntity.SlotLazuriteBlock).getItem().getCount());
        assertEquals(63, menu.getSlot(NVLETTBlockEntity.SlotLazurite).getItem().getCount());
    }

    @Test
    void aTableLoadedFromASaveWithFewerSlotsStillUpdatesTheClient() {
        // Built without a player or menu, but it still moves x on so it cannot collide with
        // another table.
        BlockPos pos = new BlockPos(x += 10, 64, 0);
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_ETT);
        ServerLevel level = host.server.overworld();
        NVLETTBlockEntity be = (NVLETTBlockEntity) level.getBlockEntity(pos);
        // The saved tag's inventory size is set to 12 and loaded back, giving a table whose loaded
        // inventory has fewer slots.
        CompoundTag saved = be.saveWithoutMetadata(level.registryAccess());
        saved.getCompound("nvlblocks").getCompound("Inventory").putInt("Size", 12);
        be.loadWithComponents(saved, level.registryAccess());
        // The insert runs on the server through the capability; reading the client level's copy
        // checks that the change reached the client.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> h.insertItem(NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 5), false));
        assertEquals(5, ((NVLETTBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos)).getItem(NVLETTBlockEntity.SlotLazurite).getCount());
    }

    @Test
    void extractingTakesOneEnchantmentForABookAndItsLapis() {
        ServerPlayer[] p = new ServerPlayer[1];
        AbstractContainerMenu menu = openTable(p);
        ItemStack sword = enchanted(enchanted(new ItemStack(Items.DIAMOND_SWORD), sharpness, 2), unbreaking, 1);
        put(menu, p[0], NVLETTBlockEntity.SlotSource, sword);
        put(menu, p[0], NVLETTBlockEntity.SlotBook, new ItemStack(Items.BOOK, 2));
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 2));
        assertTrue(menu.getSlot(NVLETTBlockEntity.SlotTargetBooksStart).getItem().isEmpty(), "3 lapis needed, 2 there");
        // The new 3 lapis merge into the 2 already there, making 5; the previews then appear in
        // slots 17 and 18, one per enchantment on the sword.
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 3));
        assertEquals(2, level(menu.getSlot(17).getItem(), sharpness));
        assertEquals(1, level(menu.getSlot(18).getItem(), unbreaking));
        clickCarryingAnIngot(menu, p[0], 17);
        assertEquals(2, level(menu.getSlot(NVLETTBlockEntity.SlotSource).getItem(), sharpness), "a click that takes nothing charges nothing");

        // Taking slot 17 removes only sharpness from the sword, uses 1 book (2 to 1) and charges 5
        // - 3 = 2 lapis.
        menu.clicked(17, 0, ClickType.PICKUP, p[0]);
        assertEquals(2, level(menu.getCarried(), sharpness));
        ItemStack left = menu.getSlot(NVLETTBlockEntity.SlotSource).getItem();
        assertTrue(left.is(Items.DIAMOND_SWORD));
        assertEquals(0, level(left, sharpness));
        assertEquals(1, level(left, unbreaking));
        assertEquals(1, menu.getSlot(NVLETTBlockEntity.SlotBook).getItem().getCount());
        assertEquals(3, menu.getSlot(NVLETTBlockEntity.SlotLazurite).getItem().getCount());
    }

    @Test
    void extractionWithoutBooksOffersNothingAndTenEnchantmentsGiveNineBooks() {
        ServerPlayer[] p = new ServerPlayer[1];
        AbstractContainerMenu menu = openTable(p);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        // Registers ten extra enchantments under the "test" namespace that apply to any item, and
        // puts each on the sword at level 1.
        for (int i = 0; i < 10; i++) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("test", "e" + i);
            Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment(s -> true));
            sword.enchant(BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, id)), 1);
        }
        put(menu, p[0], NVLETTBlockEntity.SlotSource, sword);
        put(menu, p[0], NVLETTBlockEntity.SlotLazurite, new ItemStack(Items.LAPIS_LAZULI, 64));
        // With lapis but no books, no preview appears.
        assertTrue(menu.getSlot(17).getItem().isEmpty());
        put(menu, p[0], NVLETTBlockEntity.SlotBook, new ItemStack(Items.BOOK, 64));
        // Preview slots run from 17 to 25, so nine of the ten enchantments are offered.
        for (int i = 17; i <= 25; i++) assertTrue(menu.getSlot(i).getItem().is(Items.ENCHANTED_BOOK), "slot " + i);
    }

    /**
     * Places a sign, has a player named "H" plus the x coordinate open its menu, and returns the
     * server's block entity.
     */
    static NVLHoloSignBlockEntity sign(BlockPos pos, ServerPlayer[] who) {
        ForgeWorld.place(host, pos, NVLBlockRegistry.NVL_BLOCK_HS);
        who[0] = ForgeWorld.player(host, "H" + pos.getX(), pos, ItemStack.EMPTY);
        ForgeWorld.use(who[0], pos);
        return (NVLHoloSignBlockEntity) host.server.overworld().getBlockEntity(pos);
    }

    @Test
    void signShowsACopyOfTheCarriedStackAndDropsNothing() {
        BlockPos pos = new BlockPos(0, 70, 20);
        ServerPlayer[] p = new ServerPlayer[1];
        NVLHoloSignBlockEntity be = sign(pos, p);
        p[0].containerMenu.setCarried(new ItemStack(Items.IRON_INGOT, 5));
        // Clicking slot 0 with 5 ingots leaves all 5 carried; the sign shows a copy of one ingot
        // named by a translation key.
        p[0].containerMenu.clicked(0, 0, ClickType.PICKUP, p[0]);
        assertEquals(5, p[0].containerMenu.getCarried().getCount());
        assertEquals(1, be.getDisplay().getCount());
        assertTrue(be.getDisplay().is(Items.IRON_INGOT));
        assertEquals("item.nvlblocks.hs_display", ((MutableComponent) be.getDisplay().get(DataComponents.CUSTOM_NAME)).getKey());

        ServerLevel level = host.server.overworld();
        // The block is destroyed with drops on, so an unchanged entity count shows nothing was
        // dropped.
        int before = level.getEntities().size();
        level.destroyBlock(pos, true);
        assertEquals(before, level.getEntities().size());
    }

    @Test
    void signFacesStepThroughTheirStatesLightTheBlockAndSurviveASave() {
        BlockPos pos = new BlockPos(10, 70, 20);
        ServerPlayer[] p = new ServerPlayer[1];
        NVLHoloSignBlockEntity be = sign(pos, p);
        ServerLevel level = host.server.overworld();
        // labels[step] is the name shown after step + 1 clicks; the sixth click wraps the state to
        // 0 and shows dir_off.
        String[] labels = {"dir_north", "dir_east", "dir_south", "dir_west", "dir_rotate", "dir_off"};
        for (int step = 0; step < 6; step++) {
            p[0].containerMenu.clicked(2, 0, ClickType.PICKUP, p[0]);
            assertEquals((step + 1) % 6, be.get6StateIndex(2));
            assertEquals("item.nvlblocks." + labels[step], ((MutableComponent) be.getItem(2).get(DataComponents.CUSTOM_NAME)).getKey());
            // LIT is true for states 1 to 5 and false once the state wraps back to 0.
            assertEquals(step < 5, level.getBlockState(pos).getValue(BlockStateProperties.LIT));
        }
        // One click moves face 5 to state 1 while face 6 stays at 0; assertNotSame checks the two
        // slots hold separate stack objects.
        p[0].containerMenu.clicked(5, 0, ClickType.PICKUP, p[0]);
        assertNotSame(be.getItem(5), be.getItem(6));
        var saved = be.saveWithoutMetadata(level.registryAccess());
        // A new entity from the registered type, at a different position, loads the saved tag; the
        // face states and face 5's name key must come back unchanged.
        NVLHoloSignBlockEntity copy = NVLBlockEntityRegistry.BE_HS.get().create(new BlockPos(0, 0, 0), level.getBlockState(pos));
        copy.loadWithComponents(saved, level.registryAccess());
        assertEquals(1, copy.get6StateIndex(5));
        assertEquals(0, copy.get6StateIndex(6));
        assertEquals("item.nvlblocks.dir_north", ((MutableComponent) copy.getItem(5).get(DataComponents.CUSTOM_NAME)).getKey());
    }
}
