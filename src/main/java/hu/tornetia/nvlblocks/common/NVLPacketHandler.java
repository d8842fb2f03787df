package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Channel state is static and set by the constructor. The send methods go through
 * NVLBlocks.NVLPacketHandler, so an instance must exist before any update is sent, or
 * networkChannel is null.
 */
public class NVLPacketHandler implements NVLInterfaceLogger
{
    // Packet type used for NBT tag update
    private static final int NBTPKT = 0;

    // Defines network channel to respond to network packets
    private static String NETWORKCHANNELNAME = "";

    // The channel to send data via
    private static FMLEventChannel networkChannel;


    /**
     * Constructor for the packet handler
     * @param channelName network channel name
     * @param channel FMLEventChannel
     */
    public NVLPacketHandler(String channelName, FMLEventChannel channel)
    {
        // Statics, so a second instance replaces the channel name and channel for all callers.
        NETWORKCHANNELNAME = channelName;
        networkChannel = channel;
    }


    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event)
            throws IOException
    {
        String channelName = event.getPacket().channel();
        // Packets on any other channel are ignored.
        if (channelName.equals(NETWORKCHANNELNAME))
        {
            // A copy of its own, read later on the client thread.
            ByteBuf buf = Unpooled.copiedBuffer(event.getPacket().payload());
            // The read order must match createNBTPacket: type, x, y, z, then the NBT tag.
            int PacketType = buf.readInt();
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();
            BlockPos coords = new BlockPos(x, y, z);
            // The packet arrives on the network thread; the client's world is looked up and
            // changed on the client thread. Where no world is loaded or no entity exists there,
            // the packet is dropped.
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                TileEntity e = mc.field_71441_e == null ? null : mc.field_71441_e.func_175625_s(coords);
                // Only type 0 (NBTPKT) is handled; other types are read up to the coordinates and
                // then ignored.
                if ((e != null) && (PacketType == NBTPKT)) {
                    processClientNBTPacket(e, buf);
                }
            });
        }
    }


    /**
     * If a TileEntity receives a packet directed to them, they update their state via this method.
     *
     * @param e TileEntity
     * @param bbis input stream
     */
    private void processClientNBTPacket(TileEntity e, ByteBuf bbis)
    {
        // Path/copy for received serverside NBT tag
        NBTTagCompound tag = ByteBufUtils.readTag(bbis);

        // Make sure that the tag is valid
        if (tag != null) {
            // The entity reloads its state from the server's tag.
            e.func_145839_a(tag);
        } else {
            logLine("processClientNBTPacket: tag is empty");
        }
    }


    /**
     * Helper to create an NBT packet from an tag and NBT stream
     *
     * @param selfCoords BlockPos
     * @param tag the NBT tag to add to the packet
     * @return FMLProxyPacket
     */
    public FMLProxyPacket createNBTPacket(BlockPos selfCoords, NBTTagCompound tag)
    {
        // a byte buffer to hold packet before we add it to the main one
        ByteBufOutputStream bbos = new ByteBufOutputStream(Unpooled.buffer());

        // the return result var
        FMLProxyPacket thePacket = null;

        // Every write must stay in the same order the client reads: type, x, y, z, tag.
        try
        {
            // writing guide
            bbos.writeInt(NBTPKT);

            // Coordinates of the TE
            bbos.writeInt(selfCoords.func_177958_n());
            bbos.writeInt(selfCoords.func_177956_o());
            bbos.writeInt(selfCoords.func_177952_p());

            // Writina tag
            ByteBufUtils.writeTag(bbos.buffer(), tag);
            // Wraps the buffer bbos wrote into, so the packet carries exactly those bytes.
            PacketBuffer buf = new PacketBuffer(bbos.buffer());
            thePacket = new FMLProxyPacket(buf, NETWORKCHANNELNAME);

            // we're done write to stream
            bbos.close();
        }
        catch (IOException e)
        {
            logLine("createNBTPacket Exception: " + e.toString());
        }

        // Null when an IOException occurred; the send methods pass it on as it is.
        return thePacket;
    }


    /**
     * Sends the update to every connected client.
     */
    public static void sendNBTUpdate(BlockPos pos, NBTTagCompound tag)
    {
        networkChannel.sendToAll(NVLBlocks.NVLPacketHandler.createNBTPacket(pos, tag));
    }


    /**
     * Sends the update to one player only, such as one who just opened a GUI.
     */
    public static void sendNBTUpdateToPlayer(BlockPos pos, NBTTagCompound tag, EntityPlayerMP player)
    {
        networkChannel.sendTo(NVLBlocks.NVLPacketHandler.createNBTPacket(pos, tag), player);
    }
}
