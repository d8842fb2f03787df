/*
 * Defines the dye extractor block. It creates an NVLDEBlockEntity for its position and opens that
 * entity's menu when used. It also returns the shared ticker from NVLInterfaceTickableBlockEntity
 * so that the entity's tick runs.
 */
package hu.tornetia.nvlblocks.fabric.blocks.dye_extractor;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceTickableBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class NVLDEBlock extends NVLBlockWithEntity {

    public NVLDEBlock() {
        // The settings are built from another block's settings and then changed by one further
        // settings call.
        super(class_4970.class_2251.method_9630(class_2246.field_10312).method_22488());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NVLDEBlockEntity(pos, state);
    }

    @Override
    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) {
        // The menu opens only when field_9236 is false and the entity at pos is an
        // NVLDEBlockEntity. The same result is returned in every case.
        if(!world.field_9236){
            if((world.method_8321(pos) instanceof NVLDEBlockEntity cbe)) {
                player.method_17355(cbe);
            }
        }
        return class_9062.field_47729;
    }
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The type argument is ignored. The helper is chosen from the world alone, so it serves
        // every block entity type.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(world);
    }

}
