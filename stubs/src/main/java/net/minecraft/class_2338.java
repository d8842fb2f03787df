// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** BlockPos. */
public final class class_2338 {
    /**
     * Passes the object itself, where the game's codec packs the position into a long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of((b, p) -> { b.write(p); return null; }, b -> (class_2338) b.read());
    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public String method_23854() { return x + ", " + y + ", " + z; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return "BlockPos{" + method_23854() + "}"; }
}
