/*
 * Slotless container menu for the XP vault; it carries only the vault block entity, which the
 * screen reads through menu.be, and stays open while the vault block remains at its position.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.xp_vault;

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
 * Slotless menu bound to one vault block entity.
 */
public class NVLXPTMenu extends NVLMenu {

    public NVLXPTMenu(int pContainerId, BlockEntity entity) {
        super(NVLBlockMenuRegistry.MENU_XPT.get(), pContainerId, entity);
    }

    public NVLXPTMenu(int pContainerId, Inventory inv, FriendlyByteBuf extra) {
        // The position read here must be the one the server wrote when opening; getBlockEntity
        // returns null if the client has no block entity there.
        this(pContainerId, inv.player.level().getBlockEntity(extra.readBlockPos()));
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(ContainerLevelAccess.create(level, be.getBlockPos()), player, NVLBlockRegistry.NVL_BLOCK_XPT.block.get());
    }
}
