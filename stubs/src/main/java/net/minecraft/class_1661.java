// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.Collections;

/** PlayerInventory: 36 slots, the hotbar being 0-8; field_7545 is the selected hotbar slot. */
public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public int field_7545;
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /**
     * Only the 36 main slots exist here, so the size is 36; the game's player inventory also
     * counts four armor slots and the off-hand, for 41.
     */
    @Override
    public int method_5439() { return main.size(); }

    @Override
    public boolean method_5442() { return main.stream().allMatch(class_1799::method_7960); }

    @Override
    public class_1799 method_5438(int slot) { return main.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = main.get(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7939(stack.method_7947() - taken.method_7947());
        if (stack.method_7960()) main.set(slot, class_1799.field_8037);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) { return main.set(slot, class_1799.field_8037); }

    @Override
    public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) { return player == field_7546; }

    @Override
    public void method_5448() { Collections.fill(main, class_1799.field_8037); }
}
