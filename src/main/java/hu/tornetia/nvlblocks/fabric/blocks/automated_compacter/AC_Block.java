/*
 * Defines the compacter block. It creates an AC_BlockEntity for its position and opens that
 * entity's menu when a player uses the block. It also hands every block-entity type the shared
 * ticker from NVL_Interface_Tickable_BlockEntity, so the entity's periodic work runs through that
 * helper.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_With_BlockEntity_Abstract;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Tickable_BlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AC_Block extends NVL_Block_With_BlockEntity_Abstract {
    public AC_Block() {
        super(class_4970.class_2251.method_9630(class_2246.field_10312)
        .method_22488()
        .method_29292());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 Pos, class_2680 state) {
        return new AC_BlockEntity(Pos,state);
    }

    @Override
    public class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand) {
        // The menu opens only when field_9236 is false and the entity at pos is an AC_BlockEntity.
        // Either way the same result is returned.
        if (!world.field_9236) {
            if (world.method_8321(pos) instanceof AC_BlockEntity cbe)
                player.method_17355(cbe);
        }
        return class_1269.field_21466;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The type argument is ignored. The unchecked warning is suppressed because the helper's
        // ticker is handed back as class_5558<T> for any T.
        return NVL_Interface_Tickable_BlockEntity.getTickerHelper(world);
    }
}
