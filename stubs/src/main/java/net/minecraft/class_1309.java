// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** LivingEntity: health (max 20). */
public abstract class class_1309 extends class_1297 {
    private float health = 20;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(20, health)); }

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }
}
