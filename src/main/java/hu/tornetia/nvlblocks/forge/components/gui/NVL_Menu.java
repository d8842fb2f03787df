/*
 * Base container menu tied to a block entity: it keeps the entity as be only when it is an
 * NVL_BlockEntity_With_Menu and reads its level either way.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Menu;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVL_Menu extends AbstractContainerMenu implements NVL_Interface_Logger {

    public final NVL_BlockEntity_With_Menu be;
    protected final Level level;

    protected NVL_Menu(@Nullable MenuType<?> menuType, int containerId, BlockEntity entity) {
        super(menuType, containerId);

        // Any other block entity leaves be null, so code using be must check for that.
        this.be = (entity instanceof NVL_BlockEntity_With_Menu)?(NVL_BlockEntity_With_Menu) entity:null;
        // entity must be non-null, since its level is read even when be stays null.
        this.level = entity.m_58904_();
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(@NotNull Player pPlayer) {
        // Returns false for every player, with no check of distance or state.
        return false;
    }

}
