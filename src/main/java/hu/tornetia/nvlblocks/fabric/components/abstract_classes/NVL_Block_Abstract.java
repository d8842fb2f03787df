package hu.tornetia.nvlblocks.fabric.components.abstract_classes;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Block_Event_Wrappers;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Routes block callbacks to the event wrappers, so subclasses override the wrappers instead of
 * these methods.
 */
public abstract class NVL_Block_Abstract extends class_2248 implements NVL_Interface_Logger, NVL_Interface_Block_Event_Wrappers {
    private boolean regCreativeTab=false;
    public NVL_Block_Abstract(class_4970.class_2251 block_settings) {
        super(block_settings);
        // Blocks default to being listed in the creative tab. Subclasses turn this off after
        // super().
        setRegisterCreativeTab(true);
    }
    public void setRegisterCreativeTab(boolean newState) { this.regCreativeTab=newState; }
    public boolean getRegisterCreativeTab() { return this.regCreativeTab; }

    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        // The options argument is not passed on to the wrapper.
        appendHoverTextEvent(stack, world, tooltip);
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // Both destruction paths, by explosion and by player, call onDestroyedEvent before the
        // default handling.
        onDestroyedEvent(world, pos);
        super.method_9586(world, pos, explosion);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        onDestroyedEvent(world, pos);
        super.method_9576(world, pos, state, player);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1269 result = onUseEvent(state, world, pos, player, hand);
        // A field_5811 result from the wrapper means "not handled": only then does the default
        // behaviour run. Any other result is returned unchanged.
        if(result.equals(class_1269.field_5811)) {
            result=  super.method_9534(state, world, pos, player, hand, hit);
        }
        return result;
    }

    @Override
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float progress = onDestroyProgressEvent(state, player, world, pos);
        // -9000.0f is the sentinel for "use the default". A wrapper can never return exactly that
        // as a real progress value.
        return (progress==-9000.0f ? super.method_9594(state, player, world, pos) : progress);
    }
}
