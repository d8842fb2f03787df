// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.items;

/** A menu slot over an item handler's slot; the NeoForge stand-in's slot does the work. */
public class SlotItemHandler extends net.neoforged.neoforge.items.SlotItemHandler {
    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }
}
