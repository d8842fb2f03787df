// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler, net.neoforged.neoforge.items.IItemHandlerModifiable {
}
