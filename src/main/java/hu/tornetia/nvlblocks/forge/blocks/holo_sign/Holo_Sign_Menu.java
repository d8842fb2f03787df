package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_ContainerMenu;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Read_Only_Slot;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Holo-Sign Menü.
 */
public class Holo_Sign_Menu extends NVL_ContainerMenu {

    /**
     * SHIFT_Y moves all seven sign slots and the player inventory by the same amount, so they stay
     * aligned when it changes. SHIFT_X only moves the inventory and hotbar.
     */
    private static final int SHIFT_Y = 12;
    private static final int SHIFT_X = 11;

    public Holo_Sign_Menu(int pContainerId, Inventory inv, BlockEntity entity) {
        super(BlockMenu_Registry.Menu_HS.get(), pContainerId, inv, entity);
    }

    public Holo_Sign_Menu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extra.m_130135_()));
    }

    @Override
    protected void addSlots() {
        // Handler indices 0 to 6 are added in order. The click override treats menu indices 0 to 6
        // specially, so keep the two in step.
        cbe.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(cap -> {
            IItemHandler handler = cap;
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 0, 211, SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 1, 193, 18 + SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 2, 175, 36 + SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 3, 211, 36 + SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 4, 193, 54 + SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 5, 229, 18 + SHIFT_Y, true));
            m_38897_(new NVL_GUI_Read_Only_Slot(handler, 6, 229, 54 + SHIFT_Y, true));
        });
    }

    @Override
    protected void addPlayerInventory(Inventory playerInventory) {
        addPlayerInventoryAt(playerInventory, SHIFT_X, SHIFT_Y);
    }

    @Override
    protected void addPlayerHotbar(Inventory playerInventory) {
        addPlayerHotbarAt(playerInventory, SHIFT_X, 66);
    }

    /**
     * Slot 0 passes the stack from m_142621_ to setDisplay, and slots 1 to 6 toggle a state
     * instead of moving items. Any other index, negative ones included, gets the default handling.
     * The casts assume cbe is a Holo_Sign_BlockEntity.
     */
    @Override
    public void m_150399_(int slot, int button, @NotNull ClickType clickType, @NotNull Player player) {
        if (slot == 0) {
            ((Holo_Sign_BlockEntity) cbe).setDisplay(m_142621_());
        } else if (slot > 0 && slot <= 6)
            ((Holo_Sign_BlockEntity) cbe).toggle6State(slot);
         else
            super.m_150399_(slot, button, clickType, player);
    }

    /**
     * The check only passes while the registered holo-sign block is still at the entity's
     * position.
     */
    @Override
    public boolean m_6875_(@NotNull Player player) {
        return m_38889_(
                ContainerLevelAccess.m_39289_(level, cbe.m_58899_()),
                player,
                Block_Registry.NVL_BLOCK_HS.get());
    }
}
