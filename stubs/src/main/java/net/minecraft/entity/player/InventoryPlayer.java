// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** 36 slots: 0-8 the hotbar, 9-35 the main inventory; plus the stack the mouse carries. */
public class InventoryPlayer implements IInventory {
    public final EntityPlayer field_70458_d;
    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack carried = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
        func_174888_l();
    }

    public ItemStack func_70445_o() {
        return carried;
    }

    public void func_70437_b(ItemStack stack) {
        carried = stack;
    }

    /** Whether a slot holds the same item and damage. */
    public boolean func_70431_c(ItemStack stack) {
        return Arrays.stream(slots).anyMatch(s -> !s.func_190926_b() && s.func_185136_b(stack));
    }

    /** Puts the stack onto equal stacks, then into the first empty slot; false when it doesn't all fit. */
    public boolean func_70441_a(ItemStack stack) {
        // Fills slots in index order; the game first tries the selected hotbar slot and offhand,
        // and sends damaged stacks straight to an empty slot.
        for (int i = 0; i < slots.length && !stack.func_190926_b(); i++) {
            ItemStack in = slots[i];
            if (in.func_190926_b() || !in.func_185136_b(stack) || !java.util.Objects.equals(in.func_77978_p(), stack.func_77978_p()))
                continue;
            int n = Math.min(stack.func_190916_E(), in.func_77976_d() - in.func_190916_E());
            in.func_190920_e(in.func_190916_E() + n);
            stack.func_190920_e(stack.func_190916_E() - n);
        }
        for (int i = 0; i < slots.length && !stack.func_190926_b(); i++) {
            if (slots[i].func_190926_b()) {
                slots[i] = stack.func_77979_a(stack.func_190916_E());
            }
        }
        return stack.func_190926_b();
    }

    @Override
    public int func_70302_i_() {
        // Only the 36 main slots; the game's inventory also counts four armour slots and the
        // offhand.
        return slots.length;
    }

    @Override
    public boolean func_191420_l() {
        return Arrays.stream(slots).allMatch(ItemStack::func_190926_b);
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack r = func_70301_a(slot).func_190926_b() ? ItemStack.field_190927_a : slots[slot].func_77979_a(amount);
        if (slot >= 0 && slot < slots.length && slots[slot].func_190926_b())
            slots[slot] = ItemStack.field_190927_a;
        return r;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack r = func_70301_a(slot);
        func_70299_a(slot, ItemStack.field_190927_a);
        return r;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack == null ? ItemStack.field_190927_a : stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Only the owner passes; the game checks its owner is alive and the player within 8
        // blocks.
        return player == field_70458_d;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }
}
