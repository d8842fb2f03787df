// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private Level level;
    private double x, y, z, xo, yo, zo;
    private float xRot, yRot;
    public float fallDistance;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    protected void setLevel(Level level) { this.level = level; }

    public abstract Component getName();

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    /** The position between the last tick's and this one's. */
    public Vec3 getPosition(float partialTick) {
        return new Vec3(xo + (x - xo) * partialTick, yo + (y - yo) * partialTick, zo + (z - zo) * partialTick);
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    /** Moves the entity; its last-tick position stays where it was. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A tick: the last-tick position catches up. */
    public void tick() {
        xo = x;
        yo = y;
        zo = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
    }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public void setXRot(float r) { xRot = r; }

    public void setYRot(float r) { yRot = r; }

    public void resetFallDistance() { fallDistance = 0; }
}
