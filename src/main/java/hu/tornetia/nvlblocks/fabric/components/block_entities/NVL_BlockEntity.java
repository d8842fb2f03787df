/*
 * Base block entity that sends the three overridden persistence hooks to loadFromNBT and
 * saveToNBT, so subclasses only implement that pair. logSided messages are tagged with the
 * entity's position.
 */
package hu.tornetia.nvlblocks.fabric.components.block_entities;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_BlockEntity_Event_Wrappers;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * The basic class for all BlockEntities<br>
 */
public class NVL_BlockEntity extends class_2586
		implements NVL_Interface_Logger, NVL_Interface_BlockEntity_Event_Wrappers
{

	
	public NVL_BlockEntity ( class_2591 < ? > type, class_2338 pos, class_2680 state )
	{
		super ( type, pos, state );
	}

	
	
	public void logSided ( String msg )
	{
		// The position in brackets lets messages from several entities of the same type be told
		// apart.
		logSided ( field_11863, msg + " [" + field_11867.method_23854 () + "]" );
	}
	
	
	
	@Override
	public void method_11014 ( class_2487 nbt )
	{
		loadFromNBT ( nbt );
	}
	
	
	@Override
	protected void method_11007 ( class_2487 nbt )
	{
		saveToNBT ( nbt );
	}
	
	
	@Override
	public class_2487 method_16887 ()
	{
		class_2487 r = super.method_16887 ();
		// Writes into the compound the superclass built, so the returned data holds the subclass
		// fields on top of what the parent added.
		saveToNBT ( r );
		return r;
	}
}
