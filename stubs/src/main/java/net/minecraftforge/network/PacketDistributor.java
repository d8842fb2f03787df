// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.network;

/** Where a message goes: to the server, or to every client. */
public class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor(NetworkDirection.PLAY_TO_SERVER);
    public static final PacketDistributor ALL = new PacketDistributor(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget noArg() { return new PacketTarget(direction); }

    public record PacketTarget(NetworkDirection direction) {
    }
}
