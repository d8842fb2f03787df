// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** ScreenHandler: slots, the stack the mouse carries, and clicks on slots. */
public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1799 method_34255() { return cursor; }

    public void method_34254(class_1799 stack) { cursor = stack; }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** True while the context's block is that block and the player is within 8 blocks of it. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block)
                && sq(player.method_23317() - pos.method_10263() - 0.5) + sq(player.method_23318() - pos.method_10264() - 0.5)
                + sq(player.method_23321() - pos.method_10260() - 0.5) <= 64, true);
    }

    private static double sq(double d) { return d * d; }

    /** PICKUP (button 0 all, 1 half or one) moves between the carried stack and the slot; QUICK_MOVE calls method_7601. */
    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        if (action == class_1713.field_7794) {
            method_7601(player, slotIndex);
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 inSlot = slot.method_7677();
        if (cursor.method_7960()) {
            if (!inSlot.method_7960()) cursor = slot.method_7671(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
        } else if (!slot.method_7680(cursor)) {
            // A slot that takes nothing in still gives its stack onto a carried stack of the same kind.
            if (class_1799.method_31577(inSlot, cursor)) {
                class_1799 taken = slot.method_7671(Math.min(inSlot.method_7947(), cursor.method_7914() - cursor.method_7947()));
                cursor.method_7939(cursor.method_7947() + taken.method_7947());
            }
        } else {
            if (inSlot.method_7960() || class_1799.method_31577(inSlot, cursor)) {
                int room = cursor.method_7914() - inSlot.method_7947();
                int moved = Math.min(button == 0 ? cursor.method_7947() : 1, room);
                if (moved > 0) {
                    class_1799 placed = cursor.method_7972();
                    placed.method_7939(inSlot.method_7947() + moved);
                    cursor.method_7939(cursor.method_7947() - moved);
                    if (cursor.method_7960()) cursor = class_1799.field_8037;
                    slot.method_7673(placed);
                }
            } else {
                class_1799 taken = slot.method_7671(inSlot.method_7947());
                slot.method_7673(cursor);
                cursor = taken;
            }
        }
    }
}
