/*
 * Defines the holo sign block, a block with an entity whose light level comes only from a boolean
 * LIT property. New blocks start unlit, and NVLHSBlockEntity.toggle6State flips LIT whenever the
 * projecting state changes. A right click opens the entity's menu, so the sign is configured
 * through NVLHSScreenHandler.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockWithEntity;

import java.util.function.ToIntFunction;

import net.minecraft.class_1268;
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
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * Holo_Sign Block
 */
public class NVLHSBlock extends NVLBlockWithEntity
{
    public NVLHSBlock()
    {
        super(class_4970.class_2251.method_9630(class_2246.field_9980).method_9631(LIGHT_LEVEL));

        // LIT must already be registered through method_9515 for this default state to accept it.
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{LIT});
    }
    public static final class_2746 LIT = class_2459.field_11446;
    /**
     * Read by the luminance setting in the constructor: a state with LIT true gives 15, and one
     * with LIT false gives 0.
     */
    public static final ToIntFunction<class_2680> LIGHT_LEVEL = (state) -> state.method_11654(LIT) ? 15: 0;

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new NVLHSBlockEntity(pPos, pState);
    }

    /**
     * Handles right clicks on HoloSign blocks.
     * Opens the screen if the Block is right-clicked.
     */
    @Override
    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) {
        // The menu opens only when the world check passes and the entity at pos is an
        // NVLHSBlockEntity. Otherwise nothing opens, but the same result is still returned.
        if (!world.field_9236 && world.method_8321(pos) instanceof NVLHSBlockEntity cbe)
            player.method_17355(cbe);
        return class_9062.field_47729;
    }
}
