/*
 * Registers one sound event under the mod id while the class initializes; register has an empty
 * body, so calling it only forces that initialization.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class NVLSoundRegistry {
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = NVLConfig.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static final class_3414 ETP_SWING  = registerSoundEvent("etp_swing");

    public static void register() {
    }
}
