/*
 * Block entity that declares itself a MenuProvider but supplies only inert defaults, leaving real
 * behaviour to subclasses.
 */
package hu.tornetia.nvlblocks.forge.components.block_entities;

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

public class NVL_BlockEntity_With_Menu extends NVL_BlockEntity implements MenuProvider {
    public NVL_BlockEntity_With_Menu(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Returns Component.m_237119_() regardless of state, so every instance reports the same value
     * until a subclass overrides it.
     */
    public @NotNull Component m_5446_() {
        return Component.m_237119_();
    }

    @Nullable
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return null;
    }
}
