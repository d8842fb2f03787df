/*
 * Default event hooks that a block may override: destruction, use, mining progress and hover text.
 * Each default does nothing, returns a fixed value, or adds one tooltip line.
 */
package hu.tornetia.nvlblocks.fabric.components.interfaces;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public interface NVL_Interface_Block_Event_Wrappers {
    /**
     * The value that the default onDestroyProgressEvent returns, so an override that returns any
     * other value can be told apart from the default.
     */
    float EXECUTE_SUPER_FLOAT = -9000;

    default void onDestroyedEvent(class_1937 world, class_2338 position) {
    }

    default class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 position, class_1657 player, class_1268 pHand) {
        return class_1269.field_5811;
    }

    default float onDestroyProgressEvent(class_2680 pState, class_1657 pPlayer, class_1922 world, class_2338 pPos) {
        return EXECUTE_SUPER_FLOAT;
    }

    default void appendHoverTextEvent(class_1799 stack, class_1922 world, List<class_2561> components) {
        // Overrides that replace this method without calling the default drop this line. The line
        // is built from the key "nvlblocks" in colour 0xD5F2B6.
        components.add(NVL_Helper_Text_Utils.getLTC("nvlblocks", 0xD5F2B6));
    }
}
