package hu.tornetia.nvlblocks.fabric.components.base_classes;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import net.minecraft.class_1792;

/**
 * Base of the mod's items: the creative-tab flag the item registry reads, and the logger.
 */
public class NVLItem extends class_1792 implements NVLInterfaceLogger {
    private boolean regCreativeTab = true;

    public NVLItem() {
        this(new class_1792.class_1793());
    }

    public NVLItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void setRegisterCreativeTab(boolean newState) { this.regCreativeTab = newState; }
    public boolean getRegisterCreativeTab() { return this.regCreativeTab; }
}
