/*
 * Base container menu tied to an optional NVLBlockEntityMenu: the constructor keeps the entity
 * only when it has that type and then caches its level. Shift-click moves nothing and the validity
 * check always fails.
 */
package hu.tornetia.nvlblocks.neoforge.components.base_classes;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLMenu extends AbstractContainerMenu implements NVLInterfaceLogger{    
    public final NVLBlockEntityMenu be;
    protected Level level = null;
    
    protected NVLMenu(@Nullable MenuType<?> pMenuType, int pContainerId, BlockEntity entity) {
        super(pMenuType, pContainerId);
        // Any other entity type, or null, leaves both be and level null, so subclasses check be
        // before using it.
        be = ((entity instanceof NVLBlockEntityMenu) ? (NVLBlockEntityMenu)entity : null) ;
        if (be != null) {
            level = be.getLevel();
        }
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player pPlayer, int pIndex) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Reports the menu as no longer valid for any player; subclasses that keep a menu open
        // override this.
        return false;
    }
}
