/*
 * Mixin on class_310 that injects a handler at the start of method_1514. The empty handler leaves
 * that method's behaviour unaltered.
 */
package hu.tornetia.nvlblocks.fabric.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class Mod_Mixin_Client {

    @Inject(at = @At("HEAD"),
            method = "method_1514")
    private void init(CallbackInfo info) {
    }
}
