// Stand-in for the Fabric loader / Fabric API, written from the mod's calls; not their code.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

/** A screen-handler factory that also sends data the client builds its handler from. */
public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    D getScreenOpeningData(class_3222 player);
}
