/*
 * Item type that opts out of creative tab registration when it is constructed.
 */
package hu.tornetia.nvlblocks.forge.components;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Item_Abstract;

public class NVL_Item_NoCreative extends NVL_Item_Abstract {

    public NVL_Item_NoCreative(){
        setRegisterCreativeTab(false);
    }

}
