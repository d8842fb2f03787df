// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.OptionalInt;
import java.util.function.Consumer;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** Moves the player, to another world if need be. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        setLevel(level);
        teleportTo(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, buf -> {}); }

    @Override
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider, buf -> buf.writeBlockPos(pos)); }

    /**
     * Opens the menu on the server; the client player of the same name gets its copy, built from
     * the extra data, and the screen registered for its type.
     */
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.getName().getString().equals(getName().getString()) && menu.getType() != null) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(server.registryAccess());
            extraData.accept(buf);
            mc.player.containerMenu = menu.getType().create(containerCounter, mc.player.getInventory(), buf);
            MenuScreens.create(menu.getType(), mc, containerCounter, provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }

    /**
     * Each tick a menu the player may no longer use is closed, and the client playing as this
     * player gets its XP (progress, total and level).
     */
    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
        Player client = Minecraft.getInstance().player;
        if (client != null && client.getName().getString().equals(getName().getString())) {
            client.experienceProgress = experienceProgress;
            client.totalExperience = totalExperience;
            client.experienceLevel = experienceLevel;
        }
    }

    @Override
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        super.closeContainer();
    }
}
