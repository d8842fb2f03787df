// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Builds the client's copy of a menu from the data the server sent with it. */
public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
    T create(int windowId, Inventory inv, FriendlyByteBuf data);

    @Override
    default T create(int windowId, Inventory inv, RegistryFriendlyByteBuf data) {
        return create(windowId, inv, (FriendlyByteBuf) data);
    }
}
