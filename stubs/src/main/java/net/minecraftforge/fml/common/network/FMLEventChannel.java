// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;

/** Packets travel in-process: the game client (if one runs) is every client there is. */
public class FMLEventChannel {
    private final EventBus handlers = new EventBus();

    public void register(Object handler) {
        handlers.register(handler);
    }

    public void sendToAll(FMLProxyPacket packet) {
        toClient(packet);
    }

    public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
        toClient(packet);
    }

    private void toClient(FMLProxyPacket packet) {
        if (Minecraft.func_71410_x() == null)
            return;
        FMLProxyPacket copy = new FMLProxyPacket(new PacketBuffer(packet.payload().copy()), packet.channel());
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> handlers.post(new FMLNetworkEvent.ClientCustomPacketEvent(copy)));
    }
}
