/*
 * Block entity that can act as a menu provider, with defaults that show an empty title and build
 * no menu.
 */
package hu.tornetia.nvlblocks.forge.components.base_classes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLBlockEntityMenu extends NVLBlockEntity implements MenuProvider {

    public NVLBlockEntityMenu(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public @NotNull Component getDisplayName() {
        // Empty title by default; a subclass needs to override this to show a name.
        return Component.empty();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // No menu is built here, so a subclass has to override this to supply one.
        return null;
    }
}
