package hu.tornetia.nvlblocks.forge.blocks.automated_compactor;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_ContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Multi_Restricted_Slot;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

public class AC_Menu extends NVL_ContainerMenu {
    private static final int SHIFT_X = 1, SHIFT_Y = 1;

    /**
     * used by game to open container client side (from registry menu)
     *
     * @param pContainerId container id
     * @param inv          the players inventory
     * @param extra        extra data from the block, holds the block position
     */
    public AC_Menu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        // The block position comes from the extra data. The block entity is looked up in the
        // player's level.
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extra.m_130135_()));
    }

    public AC_Menu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(BlockMenu_Registry.Menu_AC.get(), pContainerId, inv, entity);
    }

    /**
     * fillRecipes runs before the slots are built, because the source slots filter against
     * CONV_LIST.SRC_LIST.
     */
    @Override
    protected void addSlots() {
        ((AC_BlockEntity) cbe).fillRecipes();
        cbe.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // -------------------------------- the block's inventory
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // Two rows of 9, 18 px apart. Slot index is start + x + y*9, so row 1, column
                    // 0 is slot 9.
                    m_38897_(new NVL_GUI_Multi_Restricted_Slot(handler, AC_BlockEntity.SRC_START + x + y * 9, 49 + x * 18, 11 + y * 18, AC_BlockEntity.CONV_LIST.SRC_LIST, true));
                }
            }
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 9; x++) {
                    // Target slots 18..35 are read-only in the GUI, drawn at y 71 and 89, below
                    // the source rows at 11 and 29.
                    m_38897_(new NVL_GUI_Read_Only_Slot(handler, AC_BlockEntity.DST_START + x + y * 9, 49 + x * 18, 71 + y * 18, true));
                }
            }
        });
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        addPlayerHotbarAt(playerInventory, 49, 171);
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, 49, 111);
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // The menu stays valid only while the AC block is still at the block entity's position.
        return m_38889_(ContainerLevelAccess.m_39289_(level, cbe.m_58899_()), player, Block_Registry.NVL_BLOCK_AC.get());
    }
}
