// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A client-side effect at a position that lives for a number of ticks; drawing does nothing. */
public class Particle {
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F;
    protected int field_70546_d;
    protected int field_70547_e;
    protected boolean field_190017_n = true;
    /** The camera position of the frame, shared by every particle. */
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    private boolean expired;

    protected Particle(World world, double x, double y, double z, double mx, double my, double mz) {
        field_187126_f = x;
        field_187127_g = y;
        field_187128_h = z;
        field_187129_i = mx;
        field_187130_j = my;
        field_187131_k = mz;
    }

    protected void func_187115_a(float width, float height) {
    }

    public void func_70538_b(float r, float g, float b) {
        field_70552_h = r;
        field_70553_i = g;
        field_70551_j = b;
    }

    public int func_70537_b() {
        return 0;
    }

    /** One tick. */
    public void func_189213_a() {
        if (field_70546_d++ >= field_70547_e)
            func_187112_i();
    }

    public void func_187112_i() {
        expired = true;
    }

    public boolean func_187113_k() {
        return !expired;
    }

    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rX, float rZ, float rYZ, float rXY, float rXZ) {
    }
}
