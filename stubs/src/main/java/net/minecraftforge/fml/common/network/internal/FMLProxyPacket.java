// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.network.internal;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.PacketBuffer;

public class FMLProxyPacket {
    private final PacketBuffer payload;
    private final String channel;

    public FMLProxyPacket(PacketBuffer payload, String channel) {
        this.payload = payload;
        this.channel = channel;
    }

    public String channel() {
        return channel;
    }

    public ByteBuf payload() {
        return payload.buffer();
    }
}
