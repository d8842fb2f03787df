/*
 * Base container menu bound to a block entity. It keeps the entity, narrowed to
 * NVLBlockEntityMenu, together with its level, and supplies default shift-click and validity
 * answers.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVLMenu extends AbstractContainerMenu implements NVLInterfaceLogger {
    private static final Logger log = LoggerFactory.getLogger(NVLMenu.class);

    public final NVLBlockEntityMenu be;
    protected final Level level;

    protected NVLMenu(@Nullable MenuType<?> pMenuType, int pContainerId, BlockEntity entity) {
        super(pMenuType, pContainerId);
        // be is null when the entity is not an NVLBlockEntityMenu, so subclasses must check it
        // before use.
        this.be = entity instanceof NVLBlockEntityMenu ? (NVLBlockEntityMenu) entity : null;
        // The entity itself must be non-null, since its level is read here without a check.
        this.level = entity.getLevel();
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player pPlayer, int pIndex) {
        // Returning EMPTY makes shift-click move nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Base default; subclasses decide whether the player may keep the menu open.
        return false;
    }

}
