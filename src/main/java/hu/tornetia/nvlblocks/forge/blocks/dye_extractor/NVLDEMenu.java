/*
 * Lays out the extractor screen with two 9×2 grids of slots over the block entity's item handler,
 * plus the player inventory and hotbar. The upper grid holds input slots restricted to the
 * conversion sources. The lower grid holds read-only output slots. fillRecipes runs before the
 * slots are built so the source list can be passed in.
 */
package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVLMultiRestrictedSlot;
import hu.tornetia.nvlblocks.forge.components.gui.NVLReadOnlySlot;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

/**
 * SHIFT_X and SHIFT_Y move every machine slot by one pixel. Inputs then start at x 49, matching
 * the player inventory x used below.
 */
public class NVLDEMenu extends NVLContainerMenu {

    private static final int SHIFT_X = 1;
    private static final int SHIFT_Y = 1;

    public NVLDEMenu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(NVLBlockMenuRegistry.Menu_DE.get(), pContainerId, inv, entity);
    }

    /**
     * Client-side constructor: reads the position sent by openMenu in NVLDEBlock and
     * looks the entity up in the player's level.
     */
    public NVLDEMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    protected void addSlots() {
        ((NVLDEBlockEntity) be).fillRecipes();
        // If the entity exposes no item handler capability, no machine slots are added.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Input Slots
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // The index is the row-major offset from SRC_START, so indices 0–17 match
                    // SRC_START..SRC_END. The rows sit at y 11 and 29, 18 pixels apart.
                    addSlot(new NVLMultiRestrictedSlot(handler, NVLDEBlockEntity.SRC_START + x + (y * 9), 48 + SHIFT_X + (x * 18), 10 + SHIFT_Y + (y * 18), NVLDEBlockEntity.CONV_LIST.getSources(), true));
                }
            }
            // Output Slots
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // Same row-major indexing from DST_START. The rows sit at y 71 and 89, below
                    // the inputs.
                    addSlot(new NVLReadOnlySlot(handler, NVLDEBlockEntity.DST_START + x + (y * 9), 48 + SHIFT_X + (x * 18), 70 + SHIFT_Y + (y * 18), true));
                }
            }
        });
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        // Sits 60 pixels below the inventory's top row at y 111.
        addPlayerHotbarAt(playerInventory, 49, 171);
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, 49, 111);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // To check if the player is close to the used block
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_DE.block.get());
    }
}
