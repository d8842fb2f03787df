// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** The client's particles. */
public class ParticleManager {
    public final List<Particle> particles = new ArrayList<>();

    public void func_78873_a(Particle particle) {
        particles.add(particle);
    }
}
