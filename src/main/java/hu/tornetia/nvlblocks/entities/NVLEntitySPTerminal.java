/*
 * Declares a tile entity type that adds no fields or behaviour to NVLTileEntity.
 */
package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.common.NVLTileEntity;

public class NVLEntitySPTerminal
		extends NVLTileEntity
{
}
