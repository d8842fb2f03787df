package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLMenu;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockMenuRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Slotless menu bound to one beacon block entity.
 */
public class NVLGTBMenu extends NVLMenu {

    public NVLGTBMenu(int pContainerId, BlockEntity blockEntity) {
        super(NVLBlockMenuRegistry.MENU_GTB.get(), pContainerId, blockEntity);
    }

    /**
     * Client side: reads the position the block wrote and looks the block entity up in the
     * player's level.
     */
    public NVLGTBMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        this(pContainerId, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_GTB.block.get());
    }
}
