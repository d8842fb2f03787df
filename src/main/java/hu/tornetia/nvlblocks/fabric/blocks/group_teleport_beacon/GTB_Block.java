/*
 * Defines a block that holds a GTB_BlockEntity and carries a GTB_STATE property, and that
 * property's value sets the light the block emits. Using the block while holding a GT_Item copies
 * a group binding in one of two directions. An unnamed beacon takes its ID and name from the item,
 * and a named beacon writes its own ID and name onto the item. Using it with anything else sends
 * the current group name to the player and opens the entity's menu. Breaking it asks the entity to
 * remove its registry record.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Block_With_BlockEntity_Abstract;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.fabric.items.GT_Item;

import java.util.function.ToIntFunction;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class GTB_Block extends NVL_Block_With_BlockEntity_Abstract {


    /**
     * Block state property that the constructor, the light function and setState all use.
     */
    public static class_2754<GTB_States> GTB_STATE = class_2754.method_11850("gtbstate", GTB_States.class);

    public GTB_Block() {
        // The luminance function reads GTB_STATE, so changing the state through setState also
        // changes the light.
        super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488().method_9631(createLightLevelFromBlockState()));
        // A newly placed beacon starts as INACTIVE until it receives a group.
        method_9590(method_9564().method_11657(GTB_STATE, GTB_States.INACTIVE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // GTB_STATE must be added here for the default state set in the constructor and the reads
        // in the light function to work on this block.
        pBuilder.method_11667(new class_2769[]{GTB_STATE});
    }

    public static ToIntFunction<class_2680> createLightLevelFromBlockState() {
        // Each state's GTB_STATE value is turned into a light level by GTB_States.getLightLevel.
        return (pState) -> (GTB_States.getLightLevel(pState.method_11654(GTB_STATE)));
    }

    /**
     * Writes only when field_9236 is false and the stored value differs from newState, so repeated
     * calls with the same state cause no block update; flag 3 is passed to method_8652.
     */
    public static void setState(class_1937 level, class_2338 pos, GTB_States newState){
        if (level != null && !level.field_9236) {
            class_2680 state = level.method_8320(pos);
            if (state.method_11654(GTB_STATE) != newState) {
                state = state.method_11657(GTB_STATE, newState);
                level.method_8652(pos, state, 3);
            }
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) { return new GTB_BlockEntity(pPos, pState); }




    /**
     * Returns field_21466 in every branch except a GT_Item use with no GTB_BlockEntity at pos,
     * which returns the parent's result; state changes and messages happen only when field_9236 is
     * false.
     */
    @Override
    public class_1269 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand) {
        class_1269 r = class_1269.field_21466;
        class_1799 stack = player.method_5998(pHand);
        if (stack.method_7909() instanceof GT_Item) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof GTB_BlockEntity gt_be) {
                if (!world.field_9236) {
                    // The item's stored ID and group name; which way the binding is copied depends
                    // on whether the beacon already has a name.
                    GT_Item.GTProperties props = GT_Item.GTProperties.loadFromNBT(stack);
                    if (gt_be.getGroupName().isEmpty()){
                        if (props.groupName().isEmpty()){
                            player.method_43496(NVL_Helper_Text_Utils.getLTTC("item","gt.not_set", 41953));
                        }else{
                            // setFromDevice may hand back the name already registered for the
                            // item's ID, and the item is rewritten only if that name is non-empty
                            // and differs, e.g. an item holding "Base" whose ID is registered as
                            // "Home" is resaved with "Home".
                            String newName = gt_be.setFromDevice(props);
                            if (!newName.isEmpty()) {
                                if (!newName.equals(props.groupName())){
                                    GT_Item.GTProperties.saveToNBT(stack, new GT_Item.GTProperties(props.ID(), newName));
                                }
                            }
                            player.method_43496(NVL_Helper_Text_Utils.getLTTC("item","gt.block_set", 41953));
                        }
                    }else{
                        // A named beacon overwrites the item's ID and name, so the item now
                        // carries this beacon's group.
                        GT_Item.GTProperties.saveToNBT(stack, new GT_Item.GTProperties(gt_be.getID(), gt_be.getGroupName()));
                        player.method_43496(NVL_Helper_Text_Utils.getLTTC("item","gt.item_set", 41953));
                    }
                }
            }else{
                // Falls back to the parent handler when pos holds no GTB_BlockEntity.
                r = super.onUseEvent(state,world,pos,player,pHand);
            }
        }else{
            if (!world.field_9236) {
                class_2586 BE = world.method_8321(pos);
                if (BE instanceof GTB_BlockEntity cbe) {
                    // The name is sent before the menu opens, so the screen can show the current
                    // group; the player is cast to class_3222 inside this field_9236-false branch.
                    cbe.sendToClient((class_3222) player);
                    player.method_17355(cbe);
                }
            }
        }
        return r;
    }

    /**
     * Only runs the registry cleanup when field_9236 is false.
     */
    @Override
    public void onDestroyedEvent(class_1937 world, class_2338 pos) {
        if (!world.field_9236) {
            class_2586 BE = world.method_8321(pos);
            if (BE instanceof GTB_BlockEntity gt_be) {
                gt_be.destroy(pos);
            }
        }
    }


    /**
     * The ticker depends only on level, not on state or type.
     */
    @Nullable
    public<T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        return NVL_Interface_Tickable_BlockEntity.getTickerHelper(level);
    }



}
