/*
 * Ties a block entity to the registered group teleport beacon menu type. The client builds the
 * same menu from a position carried in the open packet. Both sides close it through the vanilla
 * check against the beacon block at that position.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLMenu;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class NVLGTBMenu extends NVLMenu {

    /**
     * Server-side path, which the client constructor also ends in once it has found the block
     * entity.
     */
    public NVLGTBMenu(int pContainerId, BlockEntity blockEntity) {
        super(NVLBlockMenuRegistry.Menu_GTB.get(), pContainerId, blockEntity);
    }

    /**
     * Client-side constructor. It reads the position written by openMenu in
     * NVLGTBBlock and looks up the block entity in the client level.
     */
    public NVLGTBMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // Uses the vanilla check that the block at the position is still the beacon block and the
        // player is within reach, so breaking or replacing the beacon closes the menu.
        return stillValid(ContainerLevelAccess.create(this.level, this.be.getBlockPos()),
                player, NVLBlockRegistry.NVL_BLOCK_GTB.block.get());
    }

}
