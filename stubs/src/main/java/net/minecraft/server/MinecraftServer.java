// Stand-in for the Minecraft server, written from the mod's calls; not the game's code. It carries the
// members of each name set: Mojang's (1.21.1), Fabric's intermediary (1.21.1) and the 1.12.2 SRG ones.
package net.minecraft.server;

import net.minecraft.class_1863;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.command.CommandHandler;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The game server: its worlds and its players; its world folder lies in the game folder. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final String folderName;
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final class_1863 recipes = new class_1863();
    private final CommandHandler commands = new CommandHandler(this);

    /** 1.21.1: a server with the overworld, the nether and the end. */
    public MinecraftServer() {
        this.folderName = "world";
        for (ResourceKey<Level> k : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(k, new ServerLevel(this, k));
    }

    /** 1.12.2: a server of the world in that folder. */
    public MinecraftServer(String folderName) {
        this.folderName = folderName;
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public PlayerList getPlayerList() { return playerList; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    /** One server tick: every world ticks, then the players. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        for (ServerLevel l : levels.values()) l.tick();
        playerList.getPlayers().forEach(p -> p.tick());
    }

    public String func_71270_I() {
        return folderName;
    }

    /** 1.12.2: the server's commands. */
    public CommandHandler func_71187_D() {
        return commands;
    }

    public File func_71209_f(String name) {
        return new File(System.getProperty("stubs.gameDir", "."), name);
    }

    /** Fabric: adds a world to the server. */
    public void addWorld(class_3218 world) { worlds.add(world); }

    public Iterable<class_3218> method_3738() { return worlds; }

    public class_3324 method_3760() { return playerManager; }

    public class_1863 method_3772() { return recipes; }

    /** Runs a task on the server thread: at once, in the stand-in. */
    public void execute(Runnable task) { task.run(); }
}
