package hu.tornetia.nvlblocks.neoforge.components.interfaces;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;

public interface NVLInterfaceTickableBlockEntity {
    void tick();

    /**
     * No ticker on the client; on the server it ticks block entities that implement this interface.
     */
    static <T extends BlockEntity> BlockEntityTicker<T> getTickerHelper(Level level) {
        return level.isClientSide ? null : (lvl, pos, state, blockEntity) -> {
            if (blockEntity instanceof NVLInterfaceTickableBlockEntity tickable) {
                tickable.tick();
            }
        };
    }
}
