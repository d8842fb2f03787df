// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** BlockEntity: data kept at a block's position. */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<? extends class_2586> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() { return type; }

    public class_1937 method_10997() { return field_11863; }

    public void setWorld(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    void setCachedState(class_2680 state) { this.cachedState = state; }

    public void method_5431() {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** Loads what a save wrote. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) { method_11014(nbt, registryLookup); }

    public class_2487 method_16887(class_7225.class_7874 registryLookup) { return new class_2487(); }

    /** What reaches the clients when the block changes; none by default. */
    public class_2596<class_2602> method_38235() { return null; }
}
