// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** ServerWorld: a server-side world of a server; a block entity's update data reaches the client's copy of the same dimension. */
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

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_1937 client = class_310.method_1551().field_1687;
        class_2586 be = method_8321(pos);
        if (client != null && client.method_8597().equals(method_8597()) && be != null && client.method_8321(pos) != null
                && be.method_38235() instanceof class_2622 packet)
            client.method_8321(pos).method_58690(packet.getNbt(), class_5455.field_40585);
    }
}
