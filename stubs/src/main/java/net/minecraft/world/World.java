// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/** Block states and tile entities by position, and the entities spawned into it. */
public class World implements IBlockAccess {
    /** True for the client's copy of the world. */
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    /** Entities spawned here, dropped items included. */
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(boolean isRemote, int dimension) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    /** Places the state; the block that was there breaks, and a block with a tile entity gets a new one. */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = states.remove(pos);
        if (old != null)
            old.func_177230_c().func_180663_b(this, pos, old);
        if (state == null)
            return true;
        states.put(pos, state);
        if (state.func_177230_c().hasTileEntity(state))
            func_175690_a(pos, state.func_177230_c().createTileEntity(this, state));
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (tile == null)
            return;
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
    }

    public void func_175713_t(BlockPos pos) {
        tiles.remove(pos);
    }

    /** One tick of the world's tile entities: each that ticks does. */
    public void func_72939_s() {
        for (TileEntity tile : new ArrayList<>(tiles.values()))
            if (tile instanceof ITickable t)
                t.func_73660_a();
    }

    public boolean func_72838_d(Entity entity) {
        return entities.add(entity);
    }

    public void func_72866_a(Entity entity, boolean force) {
    }
}
