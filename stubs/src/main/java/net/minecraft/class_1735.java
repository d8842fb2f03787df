// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Slot: one slot of an inventory in a screen handler. */
public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public int field_7874;
    public final int field_7873, field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public boolean method_7680(class_1799 stack) { return true; }

    public boolean method_7682() { return true; }

    public class_1799 method_7677() { return field_7871.method_5438(index); }

    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
        field_7871.method_5431();
    }

    public class_1799 method_7671(int amount) { return field_7871.method_5434(index, amount); }
}
