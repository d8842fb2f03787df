// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** ClientPlayPacketListener: what a client handles while playing. */
public interface class_2602 {
}
