// Stand-in for Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.common.capabilities;

/** A kind of service a block entity may offer, looked up by identity. */
public final class Capability<T> {
}
