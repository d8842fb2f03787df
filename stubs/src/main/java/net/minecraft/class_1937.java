// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** World: block states and block entities by position, dropped items, time; ticks block entities. */
public class class_1937 implements class_1922 {
    public final boolean field_9236;
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    /** Stacks dropped into the world, in order. */
    public final List<class_1799> droppedItems = new ArrayList<>();
    private long time;

    /** A client-side world when isClient. */
    public class_1937(boolean isClient, class_2874 dimension) {
        this.field_9236 = isClient;
        this.dimension = dimension;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** Sets the state; a new block that provides a block entity gets a fresh one. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (old == null || old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                be = provider.method_10123(pos, state);
                if (be != null) {
                    be.setWorld(this);
                    blockEntities.put(pos, be);
                }
            }
        }
        if (be != null && blockEntities.get(pos) == be) be.setCachedState(state);
        return true;
    }

    /** Tells the clients that the block at pos changed. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    public MinecraftServer method_8503() { return null; }

    public long method_8510() { return time; }

    public class_2874 method_8597() { return dimension; }

    public class_2791 method_22350(class_2338 pos) {
        return new class_2791(new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4));
    }

    void drop(class_1799 stack) { droppedItems.add(stack); }

    /** One game tick: the time goes on and each block entity's ticker runs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(be.method_11016());
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) be.getType());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
    }
}
