/*
 * Registers three item-stack data components, one each for the XP token, GT and ET property
 * records, each saved through its record's codec. The field initializers do the registering when
 * the class first loads, and the empty register() method exists to trigger that load.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import com.mojang.serialization.Codec;

import hu.tornetia.nvlblocks.fabric.items.NVLItemET;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class NVLDataComponentsRegistry {
    /**
     * The item properties the stacks carry.
     */
    public static final class_9331<NVLItemXPToken.NVLItemXPTokenProperties> TOKEN_PROPERTIES = register("token_properties", NVLItemXPToken.NVLItemXPTokenProperties.CODEC);
    public static final class_9331<NVLItemGT.GTProperties> GT_PROPERTIES = register("gt_properties", NVLItemGT.GTProperties.CODEC);
    public static final class_9331<NVLItemET.ETProperties> ET_PROPERTIES = register("et_properties", NVLItemET.ETProperties.CODEC);

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        // Builds a component type with only the codec set, then registers it under the
        // mod-namespaced id and returns the registered instance.
        return class_2378.method_10230(class_7923.field_49658, NVLConfig.id(name), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    /**
     * Calling it loads the class, and that registers the fields above.
     */
    public static void register() {
    }
}
