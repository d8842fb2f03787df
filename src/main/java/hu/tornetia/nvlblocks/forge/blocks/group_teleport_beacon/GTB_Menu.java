package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_Menu;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Menu bound to one beacon block entity.
 */
public class GTB_Menu extends NVL_Menu {

    public GTB_Menu(int pContainerId, BlockEntity blockEntity) {
        super( (MenuType<?>) BlockMenu_Registry.Menu_GTB.get(), pContainerId, blockEntity);
    }

    /**
     * Client-side constructor. It reads the position written by NetworkHooks.openScreen in
     * GTB_Block and looks up the block entity in the client level.
     */
    public GTB_Menu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv.f_35978_.m_9236_().m_7702_(extra.m_130135_()));
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // The menu stays open only while the block at the beacon's position is still the GTB
        // block.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.be.m_58899_()),
                player, Block_Registry.NVL_BLOCK_GTB.get());
    }

}
