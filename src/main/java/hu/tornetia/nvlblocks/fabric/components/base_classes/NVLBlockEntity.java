package hu.tornetia.nvlblocks.fabric.components.base_classes;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class NVLBlockEntity extends class_2586 implements NVLInterfaceLogger {

    public NVLBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected void logSided(String msg) {
        // Prefix is C when the world is client-side and S otherwise.
        this.logLine((this.field_11863 == null ? "X" : (this.field_11863.field_9236 ? "C" : "S")) + ":" + msg);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Base data is read before the subclass hook, so subclasses can rely on it.
        super.method_11014(nbt, registryLookup);
        this.loadFromNBT(nbt, registryLookup);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        saveToNBT(nbt, registryLookup);
    }

    /**
     * For client side load.
     */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Adds the same fields as a disk save, so the client starts with the state the server
        // holds.
        class_2487 r = super.method_16887(registryLookup);
        saveToNBT(r, registryLookup);
        return r;
    }

    protected void UpdateAllClients() {
        if (this.field_11863 != null) {
            // The same state is passed as old and new, so only the clients are told; the block
            // is unchanged.
            this.method_5431();
            class_2680 state = this.field_11863.method_8320(this.field_11867);
            this.field_11863.method_8413(this.field_11867, state, state, 3);
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    /* Implemented at child methods.
     * Must implement for save tag in nbt
     */
    protected void saveToNBT(class_2487 tag, class_7225.class_7874 registryLookup) {

    }

    /* Implemented at child methods.
     * Must implement for load data from tag
     */
    protected void loadFromNBT(class_2487 tag, class_7225.class_7874 registryLookup) {

    }
}
