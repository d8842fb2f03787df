/*
 * Block entity base that keeps a fixed-size list of stacks and exposes it through the container
 * methods. The stacks are saved under their own sub-compound as a list of entries, each tagged
 * with its slot number. The list starts null, so a subclass must call createInventory before
 * anything loads, saves or reads slots. drops() spawns only the slots listed in dropList, and
 * getPosition finds where a matching stack could go.
 */
package hu.tornetia.nvlblocks.fabric.components.block_entities;

import java.util.ArrayList;
import java.util.Collections;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The basic class for all BlockEntities with Inventory
 */
public class NVL_BlockEntity_Inventory extends NVL_BlockEntity
		implements class_1263,
		ExtendedScreenHandlerFactory

{


	/**
	 * Slot indices read by drops(); each must be below the inventory size, because drops() passes
	 * it straight to inventory.get.
	 */
	protected ArrayList < Integer > dropList = new ArrayList < > ();
	protected class_2371 < class_1799 > inventory;
	private static final String INV_TAG = "nvlblocks_INV";


	public NVL_BlockEntity_Inventory ( class_2591 < ? > type, class_2338 pos, class_2680 state )
	{
		super ( type, pos, state );
	}


	/**
	 * Every slot starts as the empty stack; the size fixes the valid slot range for every other
	 * method.
	 */
	protected void createInventory ( int size )
	{
		inventory = class_2371.method_10213 ( size, class_1799.field_8037 );
	}



	@Override
	public void loadFromNBT ( class_2487 nbt )
	{

		// Only slots named in the saved list are set; other slots keep whatever they held before
		// loading.
		class_2487 data = nbt.method_10562 ( INV_TAG );
		// 10 is the NBT type id for compound tags, so only compound entries are read.
		class_2499 nbtList = data.method_10554 ( "Items", 10 );

		for ( int i = 0; i < nbtList.size (); ++i )
		{
			class_2487 nbtCompound = nbtList.method_10602 ( i );
			int j = nbtCompound.method_10550 ( "Slot" );

			// Out-of-range slot numbers are skipped, e.g. Slot 9 in a 9-slot inventory is ignored.
			if ( ( j >= 0 ) && ( j < inventory.size () ) )
			{
				inventory.set ( j, class_1799.method_7915 ( nbtCompound ) );
			}
		}


	}


	@Override
	public void saveToNBT ( class_2487 nbt )
	{

		class_2487 data = new class_2487 ();
		class_2499 nbtList = new class_2499 ();

		for ( int i = 0; i < inventory.size (); ++i )
		{
			class_1799 itemStack = inventory.get ( i );

			// Empty slots are not written, which is why loading leaves unlisted slots untouched.
			if ( !itemStack.method_7960 () )
			{
				class_2487 nbtCompound = new class_2487 ();
				nbtCompound.method_10569 ( "Slot", i );
				itemStack.method_7953 ( nbtCompound );
				nbtList.add ( nbtCompound );
			}
		}

		if ( !nbtList.isEmpty () ) data.method_10566 ( "Items", nbtList );

		nbt.method_10566 ( INV_TAG, data );

	}



	public void drops ()
	{

		logLine ( "drops:" + dropList.size () );

		ArrayList < class_1799 > drops = new ArrayList < > ();

		for ( Integer i : dropList )
		{

			logLine ( "Index:" + i );

			class_1799 stack = inventory.get ( i );
			if ( !stack.method_7960 () ) drops.add ( stack );

		}


		// Nothing spawns when the world is unset or every listed slot is empty.
		if ( field_11863 != null && !drops.isEmpty () )
		{
			for ( class_1799 drop : drops )
			{
				// Each stack is spawned half a block in on x, one block up and one block along z
				// from the block's position.
				class_1264.method_5449 (
						field_11863,
						field_11867.method_10263 () + 0.5,
						field_11867.method_10264 () + 1,
						field_11867.method_10260 () + 1,
						drop
				);

			}

		}


	}




	// Inventory implementations

	@Override
	public @NotNull class_2561 method_5476 ()
	{
		return class_2561.method_43470 ( "" );
	}


	@Override
	public int method_5439 ()
	{
		return inventory.size ();
	}

	@Override
	public boolean method_5442 ()
	{
		// Stops at the first non-empty slot; with zero slots the loop never runs and the result
		// stays true.
		boolean r = true;
		int i = 0;

		while ( i < inventory.size () && r )
		{
			r = inventory.get ( i ).method_7960 ();
			i ++;
		}

		return r;

	}

	@Override
	public class_1799 method_5438 ( int slot )
	{

		// Slots at or past the size give the empty stack instead of reaching the list.
		if ( slot < inventory.size () )
			return inventory.get ( slot );

		else return class_1799.field_8037;
	}

	@Override
	public class_1799 method_5434 ( int slot, int amount )
	{
		class_1799 s = class_1799.field_8037;

		if ( slot < inventory.size () )
		{

			// Works on a copy so the returned stack is separate from the slot; e.g. 10 items with
			// amount 4 leaves 6 in the slot and returns 4, while amount 10 or more empties the
			// slot and returns all 10.
			s = inventory.get ( slot ).method_7972 ();

			if ( !s.method_7960 () )
			{
				int a = s.method_7947 ();
				if ( a > amount )
				{
					inventory.get ( slot ).method_7939 ( a - amount );
					s.method_7939 ( amount );
				} else
					inventory.set ( slot, class_1799.field_8037 );

			}

		}


		return s;
	}


	@Override
	public class_1799 method_5441 ( int slot )
	{
		class_1799 s = class_1799.field_8037;

		if ( slot < inventory.size () )
		{
			// Returns the stored stack itself, not a copy, then empties the slot.
			s = inventory.get ( slot );
			inventory.set ( slot, class_1799.field_8037 );
		}

		return s;
	}

	@Override
	public void method_5447 ( int slot, class_1799 stack )
	{
		// Stores a copy, so later changes to the caller's stack don't reach the inventory.
		if ( slot < inventory.size () )
			inventory.set ( slot, stack.method_7972 () );

	}

	@Override
	public void method_5448 ()
	{
		Collections.fill ( inventory, class_1799.field_8037 );
	}

	@Override
	public boolean method_5443 ( class_1657 player )
	{
		return false;
	}



	@Nullable
	public class_1703 createMenu ( int syncId, class_1661 playerInventory, class_1657 player )
	{
		return null;
	}

	/**
	 * Returns the first slot from Start that holds a stack matching the given one,
	 * or -1 if no slot from there on is empty or still has room for more
	 */
	protected int getPosition ( int Start, class_1799 stack )
	{
		// r is the first matching slot from Start and f the first slot from r on that is empty or
		// holds a matching stack below its max count. The loop ends once both are found. Example:
		// slot 0 holds 64 of 64 matching items and slot 1 is empty; r becomes 0, slot 0 gives no
		// room, slot 1 sets f to 1, and 0 is returned even though it is full.
		int r = -1, i, f = -1, a;
		class_1799 s;
		boolean empty;

		for ( i = Start; i < inventory.size () && ( r == -1 || f == -1 ); i ++ )
		{

			s = inventory.get ( i );
			boolean same = class_1799.method_7984 ( s, stack );

			if ( r == -1 && same ) r = i;

			empty = s.method_7960 ();
			a = s.method_7947 ();
			if ( r > - 1 && ( empty || ( same && a < s.method_7914 () ) ) ) f = i;

		}

		// A match with no room anywhere after it gives -1, as does no match at all.
		if ( r > -1 && f == -1 ) r = -1;

		return r;
	}


	@Override
	public void writeScreenOpeningData ( class_3222 serverPlayerEntity, class_2540 packetByteBuf )
	{
		// Only the block position is sent as opening data.
		packetByteBuf.method_10807 ( field_11867 );
	}



}
