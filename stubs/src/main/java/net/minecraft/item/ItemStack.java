// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.item;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** An item, a count, a damage value and an optional tag; no item or a count of 0 is empty. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block), 1, 0);
    }

    public ItemStack(Block block, int count) {
        this(Item.func_150898_a(block), count, 0);
    }

    public ItemStack(Block block, int count, int damage) {
        this(Item.func_150898_a(block), count, damage);
    }

    /** Reads what func_77955_b wrote; an unknown item gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag"))
            tag = nbt.func_74775_l("tag").func_74737_b();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", item == null || item.getRegistryName() == null ? "minecraft:air" : item.getRegistryName().toString());
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", damage);
        if (tag != null)
            nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public int func_77976_d() {
        return item == null ? 64 : item.maxStackSize;
    }

    public int func_77952_i() {
        return damage;
    }

    public ItemStack func_77946_l() {
        ItemStack r = new ItemStack(item, count, damage);
        if (tag != null)
            r.tag = tag.func_74737_b();
        return r;
    }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack r = func_77946_l();
        r.count = n;
        count -= n;
        return r;
    }

    /** Same item and damage; counts and tags aside. */
    public boolean func_185136_b(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    /** Whether both carry the same tag, or neither has one. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return java.util.Objects.equals(a.tag, b.tag);
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    /** Whether enchantments are on it (an enchanted book's stored ones don't count). */
    public boolean func_77948_v() {
        return tag != null && tag.func_150295_c("ench", 10).func_74745_c() > 0;
    }

    /** Whether enchantments can go on it: its item takes them and it has none yet. */
    public boolean func_77956_u() {
        return !func_190926_b() && item.func_77616_k(this) && !func_77948_v();
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        Map<Enchantment, Integer> all = EnchantmentHelper.func_82781_a(this);
        all.put(enchantment, level);
        EnchantmentHelper.func_82782_a(all, this);
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public ItemStack func_151001_c(String name) {
        if (tag == null)
            tag = new NBTTagCompound();
        NBTTagCompound display = tag.func_74775_l("display");
        display.func_74778_a("Name", name);
        tag.func_74782_a("display", display);
        return this;
    }

    /** The custom name, else the item's name. */
    public String func_82833_r() {
        if (tag != null && tag.func_74775_l("display").func_74764_b("Name"))
            return tag.func_74775_l("display").func_74779_i("Name");
        return String.valueOf(item);
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + item + "@" + damage;
    }
}
