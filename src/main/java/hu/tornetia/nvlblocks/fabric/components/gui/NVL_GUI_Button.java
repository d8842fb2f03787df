/*
 * Extends class_4185 with an integer id that is set once in the constructor and read back through
 * getID, while every other argument goes straight to the superclass.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public class NVL_GUI_Button extends class_4185 {
    private final int id;
    public NVL_GUI_Button(int newID, int pX, int pY, int pWidth, int pHeight, class_2561 pMessage, class_4185.class_4241 pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, field_40754);
        id=newID;
    }
    public int getID(){return id;}
}
