package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.gui.NVL_Menu;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockMenu_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.Block_Registry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Egyelőre nincs elem a slotokban.
 */
public class XPT_Menu extends NVL_Menu {
    /**
     * The inventory is only used to reach the player's level. It is not passed on.
     */
    public XPT_Menu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv.f_35978_.m_9236_().m_7702_(extra.m_130135_()));
    }

    public XPT_Menu(int pContainerId, BlockEntity entity) {
        super(BlockMenu_Registry.Menu_XPT.get(), pContainerId, entity);
    }

    /**
     * The menu stays valid only while the XPT block remains at the entity's position.
     */
    @Override
    public boolean m_6875_(@NotNull Player player) {
        return m_38889_(
                ContainerLevelAccess.m_39289_(level, be.m_58899_()),
                player,
                Block_Registry.NVL_BLOCK_XPT.get());
    }
}
