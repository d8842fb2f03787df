/*
 * Item whose constructor turns off creative tab registration after the parent constructor runs.
 */
package hu.tornetia.nvlblocks.fabric.components;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Item_Abstract;

public class NVL_Item_NoCreative extends NVL_Item_Abstract {
    public NVL_Item_NoCreative() {
        super();
        setRegisterCreativeTab(false);
    }
}
