// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** BlockEntityUpdateS2CPacket: a block entity's update data on its way to the clients. */
public class class_2622 implements class_2596<class_2602> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** Carries what the block entity gives a client that first sees it. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_16887(class_5455.field_40585));
    }

    public class_2487 getNbt() { return nbt; }
}
