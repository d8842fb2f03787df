// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** The physical side: a game client (which also runs its own server) or a dedicated server. */
    public Side side = Side.CLIENT;
    /** The running server, once it starts. */
    public MinecraftServer server;
    private final ThreadLocal<Side> effective = new ThreadLocal<>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    /** The side whose logic runs now: the server's unless set otherwise on this thread. */
    public Side getEffectiveSide() {
        Side s = effective.get();
        return s != null ? s : Side.SERVER;
    }

    /** Runs the action as the given side's logic, as the game's client or server thread would. */
    public void runAs(Side s, Runnable action) {
        Side before = effective.get();
        effective.set(s);
        try {
            action.run();
        } finally {
            effective.set(before);
        }
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }
}
