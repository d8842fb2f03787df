/*
 * A tile entity base class whose client syncing is off until a subclass sets syncTE. When the flag
 * is set, the update tag carries the entity's full saved NBT and an update packet is built from
 * it. The updateClient and updateAllClients methods push a given tile entity's NBT, through
 * NVLPacketHandler, to one player or to every client. Both do this only when running on the
 * effective server side.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * NVL Minecraft library
 *
 * @title NVLTileEntity
 */
public class NVLTileEntity extends TileEntity implements NVLInterfaceLogger {

	// enables client sync
	protected boolean syncTE = false;

	public NVLTileEntity() {
		super();
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		NBTTagCompound tag = super.func_189517_E_();

		// Without the flag, the tag holds only what the base method supplies.
		if (this.syncTE)
			this.func_189515_b(tag);

		return tag;
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		SPacketUpdateTileEntity packet = null;

		// When syncTE is false, the method returns null. Otherwise the packet carries the
		// position, the func_145832_p value and the synced tag built above.
		if (this.syncTE)
			packet = new SPacketUpdateTileEntity(this.field_174879_c, this.func_145832_p(), this.func_189517_E_());

		return packet;
	}

	/**
	 * The flag checked is this entity's, not that of the passed tileEntity, whose state is the one
	 * written and sent.
	 */
	protected void updateClient(TileEntity tileEntity, EntityPlayerMP player) {
		//noinspection ConstantConditions
		if (this.syncTE && FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			BlockPos pos = tileEntity.func_174877_v();
			NBTTagCompound tag = new NBTTagCompound();
			tileEntity.func_189515_b(tag);
			NVLPacketHandler.sendNBTUpdateToPlayer(pos, tag, player);
		}
	}
	
	protected void updateAllClients(TileEntity tileEntity) {
		//noinspection ConstantConditions
		if (this.syncTE && FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			BlockPos pos = tileEntity.func_174877_v();
			NBTTagCompound tag = new NBTTagCompound();
			tileEntity.func_189515_b(tag);
			NVLPacketHandler.sendNBTUpdate(pos, tag);
		}
	}

}
