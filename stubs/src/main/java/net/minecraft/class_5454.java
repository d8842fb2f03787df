// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** TeleportTarget. */
public record class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch, class_9823 postTransition) {
    public static final class_9823 field_52245 = entity -> { };

    /** PostDimensionTransition. */
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
