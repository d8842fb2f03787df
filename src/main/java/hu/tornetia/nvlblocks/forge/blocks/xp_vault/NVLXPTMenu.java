/*
 * Links the XP vault block entity to the registered vault menu type. On the client, the block
 * entity is located through the position in the open packet. Validity is checked against the vault
 * block at that position.
 */
package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLMenu;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Egyelőre nincs elem a slotokban.
 */
public class NVLXPTMenu extends NVLMenu {
    /**
     * Client side: reads the position from the open packet and looks up the vault in the client
     * level. The lookup gives null if no block entity is loaded there.
     */
    public NVLXPTMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    public NVLXPTMenu(int pContainerId, BlockEntity entity) {
        super(NVLBlockMenuRegistry.Menu_XPT.get(), pContainerId, entity);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // Keeps the screen open only while the vault block still stands at the position and the
        // player is within reach.
        return stillValid(
                ContainerLevelAccess.create(level, be.getBlockPos()),
                player,
                NVLBlockRegistry.NVL_BLOCK_XPT.block.get());
    }
}
