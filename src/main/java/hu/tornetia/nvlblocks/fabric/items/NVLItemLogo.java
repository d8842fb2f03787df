/*
 * Plain item that is kept out of creative tab registration through setRegisterCreativeTab(false).
 */
package hu.tornetia.nvlblocks.fabric.items;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLItem;

public class NVLItemLogo extends NVLItem
{
    public NVLItemLogo()
    {
        setRegisterCreativeTab(false);
    }

}
