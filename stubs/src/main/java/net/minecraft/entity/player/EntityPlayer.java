// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The container of the open GUI, or null. */
    public Container field_71070_bA;
    /** The chat lines this player got. */
    public final List<ITextComponent> messages = new ArrayList<>();
    private final String name;
    private final Map<Integer, BlockPos> spawns = new HashMap<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    public void func_145747_a(ITextComponent message) {
        messages.add(message);
    }

    /** Opens the mod's GUI of that id: the container on the server, the screen on the client. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
    }

    /** Drops the stack into the world where the player stands. */
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void setSpawnChunk(BlockPos pos, boolean forced, int dimension) {
        spawns.put(dimension, pos);
    }

    public BlockPos getBedLocation(int dimension) {
        return spawns.get(dimension);
    }
}
