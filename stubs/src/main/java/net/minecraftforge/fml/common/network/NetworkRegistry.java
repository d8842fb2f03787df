// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    private final Map<String, FMLEventChannel> channels = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** The channel of that name; its packets reach the objects registered on it. */
    public FMLEventChannel newEventDrivenChannel(String name) {
        return channels.computeIfAbsent(name, n -> new FMLEventChannel());
    }

    /** EntityPlayer.openGui: the server side opens the container, the client side the screen. */
    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null)
            return;
        if (!world.field_72995_K) {
            Object container = handler.getServerGuiElement(id, player, world, x, y, z);
            if (container instanceof Container c)
                player.field_71070_bA = c;
        } else if (Minecraft.func_71410_x() != null) {
            Object screen = handler.getClientGuiElement(id, player, world, x, y, z);
            if (screen instanceof GuiScreen s)
                Minecraft.func_71410_x().func_147108_a(s);
        }
    }
}
