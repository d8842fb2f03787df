/*
 * A standard button that also carries an integer id, set at construction and read back through
 * getID.
 */
package hu.tornetia.nvlblocks.forge.components.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class NVLButton extends Button {
    private final int id;

    public NVLButton(int newID, int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
        id = newID;
    }

    public int getID() { return id; }
}
