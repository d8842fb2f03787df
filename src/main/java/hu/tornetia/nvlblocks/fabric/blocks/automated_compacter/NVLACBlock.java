/*
 * Defines the compacter block, which creates an NVLACBlockEntity for its position. When used, it
 * passes that entity to the player's method_17355; the entity's createMenu builds the menu. It
 * takes its ticker from the shared tickable-entity helper.
 */
package hu.tornetia.nvlblocks.fabric.blocks.automated_compacter;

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

public class NVLACBlock extends NVLBlockWithEntity {
    public NVLACBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10312).method_22488());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new NVLACBlockEntity(pPos, pState);
    }

    @Override
    protected class_9062 onUseEvent(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand) {
        // Work happens only where the level's field_9236 is false, but both sides return the same
        // result.
        if (!pLevel.field_9236) {
            class_2586 be = pLevel.method_8321(pPos);
            if (be instanceof NVLACBlockEntity) {
                // The instanceof check guards the cast, so a different or missing entity at pPos
                // is ignored.
                pPlayer.method_17355((NVLACBlockEntity) be);
            }
        }
        return class_9062.field_47729;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 pLevel, class_2680 pState, class_2591<T> pBlockEntityType) {
        // The same helper is returned for every block entity type; only the level decides which
        // ticker it gives.
        return NVLInterfaceTickableBlockEntity.getTickerHelper(pLevel);
    }
}
