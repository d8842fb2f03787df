// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return count <= 0 || item == null ? Items.AIR : item; }

    public ItemStack copy() { return this == EMPTY ? EMPTY : new ItemStack(item, count); }

    @Override
    public String toString() { return count + " " + item; }
}
