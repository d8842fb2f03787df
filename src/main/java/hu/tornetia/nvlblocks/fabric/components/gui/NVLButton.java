/*
 * A class_4185 that also stores an integer id, given at construction and read back by getID;
 * class_4185.field_40754 is always passed as the last super argument.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public class NVLButton extends class_4185 {
	
	private final int id;

	public NVLButton(int newID, int pX, int pY, int pWidth, int pHeight, class_2561 pMessage, class_4185.class_4241 pOnPress) {
		super(pX, pY, pWidth, pHeight, pMessage, pOnPress, class_4185.field_40754);
		id = newID;
	}

	public int getID() { return id; }
}
