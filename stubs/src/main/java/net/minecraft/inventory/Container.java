// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * A click on a slot. PICKUP with button 0 takes, puts, merges or swaps the whole stack the
     * mouse carries, button 1 half or one; QUICK_MOVE is the shift-click. Returns the stack the
     * slot held before, or empty. A PICKUP outside the window (slot -999) drops the carried
     * stack, button 1 one of it.
     */
    public ItemStack func_184996_a(int slotId, int button, ClickType type, EntityPlayer player) {
        ItemStack carried = player.field_71071_by.func_70445_o();
        if (slotId == -999 && type == ClickType.PICKUP && !carried.func_190926_b()) {
            player.func_71019_a(carried.func_77979_a(button == 0 ? carried.func_190916_E() : 1), true);
            if (carried.func_190926_b())
                player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        }
        if (slotId < 0 || slotId >= field_75151_b.size())
            return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        if (type == ClickType.QUICK_MOVE)
            return func_82846_b(player, slotId);
        if (type != ClickType.PICKUP)
            return ItemStack.field_190927_a;
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        ItemStack r = inSlot.func_77946_l();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                slot.func_75215_d(held.func_77979_a(n));
            }
        } else if (slot.func_82869_a(player)) {
            if (held.func_190926_b()) {
                int n = button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                inv.func_70437_b(slot.func_190901_a(player, slot.func_75209_a(n)));
            } else if (slot.func_75214_a(held)) {
                if (inSlot.func_185136_b(held) && java.util.Objects.equals(inSlot.func_77978_p(), held.func_77978_p())) {
                    int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held) - inSlot.func_190916_E());
                    if (n > 0) {
                        held.func_190920_e(held.func_190916_E() - n);
                        inSlot.func_190920_e(inSlot.func_190916_E() + n);
                        slot.func_75218_e();
                    }
                } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                    slot.func_75215_d(held);
                    inv.func_70437_b(inSlot);
                }
            }
        }
        if (inv.func_70445_o().func_190926_b())
            inv.func_70437_b(ItemStack.field_190927_a);
        return r;
    }

    /**
     * Moves the stack into slots start to end-1, first onto equal stacks, then into empty slots, as
     * far as the slot's own limit (func_75219_a) and the item's stack size go; a slot's limit for
     * the item (func_178170_b) is not asked.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.func_75211_c();
                int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && !in.func_190926_b() && in.func_185136_b(stack) && java.util.Objects.equals(in.func_77978_p(), stack.func_77978_p())) {
                    int n = Math.min(stack.func_190916_E(), limit - in.func_190916_E());
                    if (n > 0) {
                        in.func_190920_e(in.func_190916_E() + n);
                        stack.func_190920_e(stack.func_190916_E() - n);
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && in.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
