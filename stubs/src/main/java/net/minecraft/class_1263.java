// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Inventory. */
public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    default boolean method_5437(int slot, class_1799 stack) { return true; }

    default boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) { return true; }
}
