// Stand-in for the Fabric loader / Fabric API, written from the mod's calls; not their code.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** A screen-handler type whose client handler is built from the data the server sends through the codec. */
public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_9129, D> codec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> codec) {
        this.factory = factory;
        this.codec = codec;
    }

    /** Builds the client's handler from the data, passed through the codec as the network would. */
    public T create(int syncId, class_1661 inventory, D data) {
        class_9129 buf = new class_9129();
        codec.encode(buf, data);
        return factory.create(syncId, inventory, codec.decode(buf));
    }

    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
