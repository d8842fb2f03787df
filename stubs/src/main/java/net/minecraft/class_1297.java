// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Entity: world, position and rotation. */
public abstract class class_1297 {
    protected class_1937 world;
    private double x, y, z;
    private float yaw, pitch;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public void setPosition(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public abstract class_2561 method_5477();

    /** Moves the entity to the target's world, position and rotation. */
    public class_1297 method_5731(class_5454 target) {
        this.world = target.world();
        setPosition(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
        return this;
    }
}
