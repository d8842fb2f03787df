// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.network;

public class Channel {
    /** Which protocol versions of the other side a channel accepts. */
    public interface VersionTest {
        boolean accepts(int version);

        static VersionTest exact(int version) { return v -> v == version; }
    }
}
