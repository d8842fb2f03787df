package hu.tornetia.nvlblocks.forge.components.base_classes;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.world.item.Item;

/**
 * Base for the mod's items. Every item goes to the creative tab unless it opts out.
 */
public class NVLItem extends Item implements NVLInterfaceLogger {
    private boolean regCreativeTab = true;

    public NVLItem() {
        this(new Properties());
    }

    public NVLItem(Properties properties) {
        super(properties);
    }

    public void setRegisterCreativeTab(boolean newState) {
        regCreativeTab = newState;
    }

    public boolean getRegisterCreativeTab() {
        return regCreativeTab;
    }
}
