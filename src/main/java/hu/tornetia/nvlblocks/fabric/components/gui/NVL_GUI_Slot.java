/*
 * Extends class_1735 with an active flag that method_7682 returns; the flag is set in the
 * constructor and can be changed later through setEnabled, and the restricted and read-only slots
 * build on it.
 */
package hu.tornetia.nvlblocks.fabric.components.gui;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

public class NVL_GUI_Slot extends class_1735 implements NVL_Interface_Logger
{
    private boolean active;
    public NVL_GUI_Slot(class_1263 inventory, int index, int xPosition, int yPosition, boolean isActive)
    {
        super(inventory,index,xPosition,yPosition);
        active = isActive;
    }
    @Override public boolean method_7682(){return this.active;}
    public void setEnabled(boolean newActive){this.active=newActive;}
}
