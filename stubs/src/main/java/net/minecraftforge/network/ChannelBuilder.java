// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    private final ResourceLocation name;
    private int version;
    private Channel.VersionTest serverAccepted = v -> true;
    private Channel.VersionTest clientAccepted = v -> true;

    private ChannelBuilder(ResourceLocation name) {
        this.name = name;
    }

    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

    public ChannelBuilder networkProtocolVersion(int version) {
        this.version = version;
        return this;
    }

    public ChannelBuilder serverAcceptedVersions(Channel.VersionTest test) {
        serverAccepted = test;
        return this;
    }

    public ChannelBuilder clientAcceptedVersions(Channel.VersionTest test) {
        clientAccepted = test;
        return this;
    }

    /** Client and server are one process here, so each side meets its own version. */
    public SimpleChannel simpleChannel() {
        if (!serverAccepted.accepts(version) || !clientAccepted.accepts(version))
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        return new SimpleChannel(name, version);
    }
}
