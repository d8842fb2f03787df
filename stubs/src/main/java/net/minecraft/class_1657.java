// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

/** PlayerEntity: name, inventory, hands, the messages it got and the screen handler it has open. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private class_1799 offHand = class_1799.field_8037;
    public class_1703 field_7512;
    /** Total experience points; spending levels leaves it as it was. */
    public int field_7495;
    /** The experience level, and the progress into the next (0 to 1). */
    public int field_7520;
    public float field_7510;
    /** Messages sent to the player, in order. */
    public final List<class_2561> messages = new ArrayList<>();
    private int syncId;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    /** Adds experience points (negative: takes them), never below none; the level and progress follow. */
    public void method_7255(int experience) {
        field_7510 += (float) experience / method_7349();
        field_7495 = Math.max(0, field_7495 + experience);
        while (field_7510 < 0) {
            float points = field_7510 * method_7349();
            if (field_7520 > 0) {
                field_7520--;
                field_7510 = 1 + points / method_7349();
            } else field_7510 = 0;
        }
        while (field_7510 >= 1) {
            float points = (field_7510 - 1) * method_7349();
            field_7520++;
            field_7510 = points / method_7349();
        }
    }

    /** The points the current level takes to fill. */
    public int method_7349() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    public void method_43496(class_2561 message) { messages.add(message); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.field_7545) : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
        else offHand = stack;
    }

    /** Opens the factory's screen handler (server side only). */
    public OptionalInt method_17355(class_3908 factory) {
        if (world.field_9236 || factory == null) return OptionalInt.empty();
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(syncId);
    }
}
