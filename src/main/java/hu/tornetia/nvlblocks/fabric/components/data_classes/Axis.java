package hu.tornetia.nvlblocks.fabric.components.data_classes;

import org.joml.Quaternionf;

/**
 * A rotation axis that the holo sign's renderer turns the displayed item about.
 */
@FunctionalInterface
public interface Axis {
    Axis YP = angle -> new Quaternionf().rotationY(angle);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
