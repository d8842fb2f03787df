/*
 * Provides the block for a group teleport beacon, which has two states that set its light level
 * and which works with an NVLGTBBlockEntity at the same position. Using the block while holding an
 * NVLItemGT copies a group between the item and the beacon; using it with anything else sends the
 * beacon's name to the player and opens its naming menu. State changes and registry updates only
 * happen when the level's field_9236 flag is false. Breaking the block releases its position in
 * NVLGTBGlobalRegistry, and the block entity is ticked through the shared ticker helper.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockWithEntity;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.util.function.ToIntFunction;

import net.minecraft.class_1268;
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
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class NVLGTBBlock extends NVLBlockWithEntity {
    /**
     * The property is read by the light function and written by setState, and its values are the
     * constants of NVLGTBStates.
     */
    public static class_2754<NVLGTBStates> GTB_STATE = class_2754.method_11850("gtbstate",NVLGTBStates.class);

    public NVLGTBBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488().method_9631(NVLGTBBlock.createLightLevelFromBlockState()));
        // A new beacon starts INACTIVE, so it gives light level 0 until a group is assigned.
        this.method_9590(this.method_9564().method_11657(GTB_STATE, NVLGTBStates.INACTIVE));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{GTB_STATE});
    }

    /**
     * The light function reads GTB_STATE from each state and asks NVLGTBStates for its level, so
     * ACTIVE gives 10 and INACTIVE gives 0.
     */
    public static ToIntFunction<class_2680> createLightLevelFromBlockState() {
        return (state) -> {
            return NVLGTBStates.getLightLevel(state.method_11654(GTB_STATE));
        };
    }

    /**
     * Does nothing for a null level or when field_9236 is true, and only writes the state when the
     * value actually changes, so calling it with the current state causes no block update.
     */
    public static void setState(@Nullable class_1937 level, class_2338 pos, NVLGTBStates newState) {
        if (level != null && !level.field_9236) {
            class_2680 state = level.method_8320(pos);
            if (state.method_11654(GTB_STATE) != newState) {
                state = state.method_11657(GTB_STATE, newState);
                level.method_8652(pos, state, 3);
            }
        }
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NVLGTBBlockEntity(pos, state);
    }

    @Override
    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 pHand) {
        class_1799 stack = player.method_5998(pHand);
        class_9062 r = null;
        if (stack.method_7909() instanceof NVLItemGT) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof NVLGTBBlockEntity gtbe) {
                if (!world.field_9236) {
                    NVLItemGT.GTProperties props = NVLItemGT.getProperties(stack);
                    // When the beacon has no group, the item's group is pushed to the beacon; an
                    // item with no group only gets the gt.not_set message.
                    if (gtbe.getGroupName().isEmpty()) {
                        if (props.groupName().isEmpty()) {
                            player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.not_set",NVLConfig.MSG_COLOR));
                        }
                        else {
                            // setFromDevice may return the registry's name for the item's ID
                            // instead of the item's own name. For example, an item holding (ID,
                            // "Camp") whose registry entry is named "Base" is rewritten to (ID,
                            // "Base"), so the item and the beacon agree.
                            String newName = gtbe.setFromDevice(props);
                            if (!newName.isEmpty() && !newName.equals(props.groupName())) {
                                NVLItemGT.setProperties(stack,new NVLItemGT.GTProperties(props.ID(),newName));
                            }
                            player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.block_set",NVLConfig.MSG_COLOR));
                        }
                    }
                    else {
                        // A beacon that already has a group overwrites the item with its own ID
                        // and name, so the item can carry that group to another beacon.
                        NVLItemGT.setProperties(stack,new NVLItemGT.GTProperties(gtbe.getID(),gtbe.getGroupName()));
                        player.method_43496(NVLHelperTextUtils.getLTTC("item","gt.item_set",NVLConfig.MSG_COLOR));
                    }
                }
                // Both sides return the same result, even though only the side where field_9236 is
                // false changes anything.
                r = class_9062.field_47729;
            }
            else {
                // There is no NVLGTBBlockEntity at this position, so the base class decides the
                // outcome.
                r = super.onUseEvent(state,world,pos,player,pHand);
            }
        }
        else {
            // The current name is sent before the menu opens, so the screen receives it through
            // sentFromServer. The cast assumes the player is a class_3222 whenever field_9236 is
            // false.
            if (!world.field_9236 && world.method_8321(pos) instanceof NVLGTBBlockEntity cbe) {
                cbe.sendToClient((class_3222)player);
                player.method_17355(cbe);
            }
            r = class_9062.field_47729;
        }
        return r;
    }

    @Override
    protected void onDestroyedEvent(class_1937 world, class_2338 pos) {
        if (!world.field_9236) {
            if (world.method_8321(pos) instanceof NVLGTBBlockEntity gtbe) {
                gtbe.destroy();
            }
        }
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return NVLInterfaceTickableBlockEntity.getTickerHelper(world);
    }
}
