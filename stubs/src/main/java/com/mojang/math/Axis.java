// Stand-in for Mojang's libraries used by Minecraft 1.21.1, written from the mod's calls; not their code.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis YP = deg -> new Quaternionf().rotationY((float) Math.toRadians(deg));

    Quaternionf rotationDegrees(float degrees);
}
