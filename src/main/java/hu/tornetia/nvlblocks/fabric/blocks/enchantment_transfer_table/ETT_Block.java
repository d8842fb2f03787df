/*
 * Block for the enchantment transfer table. It creates an ETT_BlockEntity at its position, and
 * when it is used while world.field_9236 is false it hands that entity to player.method_17355.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_With_BlockEntity_Abstract;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ETT_Block extends NVL_Block_With_BlockEntity_Abstract
{
    public ETT_Block() {super(class_4970.class_2251.method_9630(class_2246.field_9980).method_22488());}

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ETT_BlockEntity(pos, state);
    }

    @Override
    public class_1269 onUseEvent(class_2680 state, @NotNull class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand)
    {
        if(!world.field_9236)
        {
            // The pattern match does nothing when the entity at pos is missing or of another type.
            if (world.method_8321(pos) instanceof ETT_BlockEntity cbe)
                player.method_17355(cbe);
        }

        return class_1269.field_21466;
    }
}
