// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** EnchantmentHelper. */
public class class_1890 {
    /** A book's stored enchantments, else the item's own. */
    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_57825(componentFor(stack), class_9304.field_49385);
    }

    static class_9331<class_9304> componentFor(class_1799 stack) {
        return stack.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
    }
}
