package hu.tornetia.nvlblocks.common.interfaces;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public interface NVLInterfaceTileEntityBase
{
    /**
     * support function for tile to init correct packet for network transfer
     */
    default Packet TEgetDescriptionPacket(TileEntity tileEntity)
    {
        // The default sends no description packet. NVLInterfaceTileEntityNetworkSync overrides
        // both methods to sync NBT.
        return null ;
    }

    /**
     * support function for tile entitiy NBT processing on network
     */
    default void TEonDataPacket(TileEntity tileEntity, NetworkManager net,
                                S35PacketUpdateTileEntity pkt)
    {
    }
}
