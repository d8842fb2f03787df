package hu.tornetia.nvlblocks.fabric.components.base_classes;

import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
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
import net.minecraft.class_9062;

/**
 * Routes block callbacks to the event hooks, so subclasses override the hooks instead of
 * these methods.
 */
public abstract class NVLBlock extends class_2248 implements NVLInterfaceLogger {
    /**
     * Marker value rather than real progress; the default onDestroyProgressEvent returns it, so an
     * override giving its own progress must return something else.
     */
    protected static final float EXECUTE_SUPER_FLOAT = -9000;

    private boolean regCreativeTab=false;
    public NVLBlock(class_4970.class_2251 block_settings) {
        super(block_settings);
        // Blocks default to being listed in the creative tab. Subclasses turn this off after
        // super().
        setRegisterCreativeTab(true);
    }
    public void setRegisterCreativeTab(boolean newState) { this.regCreativeTab=newState; }
    public boolean getRegisterCreativeTab() { return this.regCreativeTab; }

    protected void onDestroyedEvent(class_1937 world, class_2338 position) {
    }

    protected class_9062 onUseEvent(class_2680 state, class_1937 world, class_2338 position, class_1657 player, class_1268 pHand) {
        return class_9062.field_47731;
    }

    protected float onDestroyProgressEvent(class_2680 pState, class_1657 pPlayer, class_1922 world, class_2338 pPos) {
        return EXECUTE_SUPER_FLOAT;
    }

    /**
     * Always adds this line, and overrides call super first, so it comes before their own lines.
     */
    protected void appendHoverTextEvent(class_1799 stack, class_1792.class_9635 context, List<class_2561> components) {
        components.add(NVLHelperTextUtils.getLTC("nvlblocks", NVLConfig.TIP_COLOR));
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        // The options argument is not passed on to the hook.
        appendHoverTextEvent(stack, context, tooltip);
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // Both destruction paths, by explosion and by player, call onDestroyedEvent before the
        // default handling.
        onDestroyedEvent(world, pos);
        super.method_9586(world, pos, explosion);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        onDestroyedEvent(world, pos);
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_9062 result = onUseEvent(state, world, pos, player, hand);
        // A field_47731 result from the hook means "not handled": only then does the default
        // behaviour run. Any other result is returned unchanged.
        if(result.equals(class_9062.field_47731)) {
            result=  super.method_55765(stack, state, world, pos, player, hand, hit);
        }
        return result;
    }

    @Override
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float progress = onDestroyProgressEvent(state, player, world, pos);
        // -9000.0f is the sentinel for "use the default". A hook can never return exactly that
        // as a real progress value.
        return (progress==EXECUTE_SUPER_FLOAT ? super.method_9594(state, player, world, pos) : progress);
    }
}
