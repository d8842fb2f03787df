// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ButtonWidget: pressing an active button runs its action. */
public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = supplier -> supplier;
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        this.onPress = onPress;
    }

    public void method_25306() {
        if (field_22763) onPress.onPress(this);
    }

    /** PressAction. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** NarrationSupplier. */
    public interface class_7841 {
        Object createNarrationMessage(Object supplier);
    }
}
