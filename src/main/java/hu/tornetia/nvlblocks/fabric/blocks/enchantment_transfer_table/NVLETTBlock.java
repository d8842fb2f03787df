/*
 * Enchantment transfer table block. Each placement gets an NVLETTBlockEntity, and using the block
 * on the server opens that entity's menu for the player. The use result is the same whatever the
 * side or outcome.
 */
package hu.tornetia.nvlblocks.fabric.blocks.enchantment_transfer_table;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockWithEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NVLETTBlock extends NVLBlockWithEntity {

    public NVLETTBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_9980).method_22488());
    }


    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new NVLETTBlockEntity(blockPos, blockState);
    }

    @Override
    protected class_9062 onUseEvent(class_2680 state, @NotNull class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand)
    {
        // The pattern match skips opening anything when the block entity at pos is missing or of
        // another type.
        if (!world.field_9236 && world.method_8321(pos) instanceof NVLETTBlockEntity cbe) {
            player.method_17355(cbe);
        }
        return class_9062.field_47730;
    }

}
