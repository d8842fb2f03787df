// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.function.ToIntFunction;

/** AbstractBlock: the hooks a block may override, and its settings. */
public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /**
     * Always 1.0 in this stub, whatever the block or player, whereas the game derives the breaking
     * progress from the block's hardness and the player's mining speed.
     */
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        return 1.0f;
    }

    /** Settings. */
    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean opaque = true;

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = new class_2251();
            s.luminance = block.settings.luminance;
            s.opaque = block.settings.opaque;
            return s;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}
