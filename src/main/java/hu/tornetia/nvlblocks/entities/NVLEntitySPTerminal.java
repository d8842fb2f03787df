package hu.tornetia.NVLBlocks.entities;

import hu.tornetia.NVLBlocks.common.NVLTileEntity;

/**
 * Declares no members; all behaviour comes from NVLTileEntity.
 */
public class NVLEntitySPTerminal
		extends NVLTileEntity
{
}
