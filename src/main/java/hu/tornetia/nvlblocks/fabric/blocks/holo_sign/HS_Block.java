/*
 * Block for the holo sign. Its boolean LIT property drives the light level, 15 when true and 0
 * when false, and each placed block gets an HS_BlockEntity. On use on the server it hands that
 * block entity to the player so its menu opens, and HS_BlockEntity flips LIT whenever the
 * projection state changes.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_With_BlockEntity_Abstract;

import java.util.function.ToIntFunction;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class HS_Block extends NVL_Block_With_BlockEntity_Abstract {

    public HS_Block() {
        // Copies settings from class_2246.field_9980 and installs LIGHT_LEVEL as the light
        // function, so the light depends on LIT alone.
        super(class_4970.class_2251.method_9630(class_2246.field_9980).method_9631(LIGHT_LEVEL));
        // New blocks start unlit, which matches a fresh HS_BlockEntity where every face slot is
        // OFF.
        method_9590(method_9564().method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LIT must be registered here because the constructor and HS_BlockEntity read and set it
        // on this block's states.
        builder.method_11667(new class_2769[]{LIT});
    }

    public static final class_2746 LIT = class_2459.field_11446;

    public static final ToIntFunction<class_2680> LIGHT_LEVEL = (state) -> state.method_11654(LIT) ? 15 : 0;

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new HS_BlockEntity(pos, state);
    }

    @Override
    public class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand) {
        // Runs only when world.field_9236 is false and the block entity at pos is an
        // HS_BlockEntity; the same result is returned in every case.
        if (!world.field_9236 && world.method_8321(pos) instanceof HS_BlockEntity cbe)
            player.method_17355(cbe);
        return class_1269.field_21466;
    }

}
