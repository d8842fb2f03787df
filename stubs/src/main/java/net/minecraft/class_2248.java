// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.List;

/** Block. */
public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        defaultState = new class_2680(this, builder.defaults());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    @Override
    public class_1792 method_8389() {
        class_1792 air = class_1802.field_8162; // loads the game's items, their block items among them
        return class_1792.BLOCK_ITEMS.getOrDefault(this, air);
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
    }

    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
    }

    /**
     * Only returns the state, where the game's break also spawns break particles and emits a
     * block-destroyed game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public boolean method_9533(class_1927 explosion) { return true; }
}
