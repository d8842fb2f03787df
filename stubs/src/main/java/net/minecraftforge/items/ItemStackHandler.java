// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.items;

/** Item slots for a block entity; the NeoForge stand-in's handler does the work. */
public class ItemStackHandler extends net.neoforged.neoforge.items.ItemStackHandler implements IItemHandler {
    public ItemStackHandler(int size) {
        super(size);
    }
}
