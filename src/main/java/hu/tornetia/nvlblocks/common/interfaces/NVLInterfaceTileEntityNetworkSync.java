/*
 * Keeps a tile entity's client copy in step with the server by shipping its whole NBT.
 * TEgetDescriptionPacket fills a fresh tag with func_145841_b and wraps it with the tile's
 * coordinates, and TEonDataPacket hands that tag back to func_145839_a on the receiving side.
 * updateClient and updateAllClients build the same tag but send it, keyed by a BlockPos, over the
 * mod's own channel.
 */
package hu.tornetia.nvlblocks.common.interfaces;

import cpw.mods.fml.common.FMLCommonHandler;

import hu.tornetia.nvlblocks.NVLBlocks;
import hu.tornetia.nvlblocks.common.dataclasses.BlockPos;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public interface NVLInterfaceTileEntityNetworkSync extends NVLInterfaceTileEntityBase
{
    @Override
    default Packet TEgetDescriptionPacket(TileEntity tileEntity) {
        NBTTagCompound tag = new NBTTagCompound();
        tileEntity.func_145841_b(tag);
        return new S35PacketUpdateTileEntity(
                tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, 1, tag);
    }

    @Override
    default void TEonDataPacket(TileEntity tileEntity, NetworkManager net1, S35PacketUpdateTileEntity pkt) {
        // Mirrors TEgetDescriptionPacket: the tag read here is the one written there.
        tileEntity.func_145839_a(pkt.func_148857_g());
    }

    /**
     * call to refresh a targeted client with current NBT data
     */
    default void updateClient(TileEntity tileEntity,EntityPlayerMP player)
    {
        // Off the server side this method does nothing, so no packet ever leaves a client.
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            BlockPos pos = new BlockPos(tileEntity);
            NBTTagCompound tag = new NBTTagCompound();
            tileEntity.func_145841_b(tag);
            NVLBlocks.channel.sendTo(NVLBlocks.NVLPacketHandler.createNBTPacket(pos, tag), player);
        }
    }

    /**
     * call to refresh all clients with current NBT data
     */
    default void updateAllClients(TileEntity tileEntity)
    {
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            BlockPos pos = new BlockPos(tileEntity);
            NBTTagCompound tag = new NBTTagCompound();
            tileEntity.func_145841_b(tag);
            // Unlike updateClient, this reaches every connected player, not one target.
            NVLBlocks.channel.sendToAll(NVLBlocks.NVLPacketHandler.createNBTPacket(pos, tag));
        }
    }
}
