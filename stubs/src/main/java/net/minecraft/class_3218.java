// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** ServerWorld: a server-side world of a server. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_2874 dimension) {
        super(false, dimension);
        this.server = server;
        server.addWorld(this);
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_3215 method_14178() { return chunkManager; }
}
