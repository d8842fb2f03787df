// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.items;

/** Item slots; the same members as the NeoForge stand-in's handler, on which this one stands. */
public interface IItemHandler extends net.neoforged.neoforge.items.IItemHandler {
}
