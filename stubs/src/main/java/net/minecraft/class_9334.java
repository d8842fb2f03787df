// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** DataComponentTypes the mod reads and writes. */
public class class_9334 {
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_9304> field_49633 = register("enchantments");
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments");

    private static <T> class_9331<T> register(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", name), class_9331.<T>method_57873().method_57880());
    }
}
