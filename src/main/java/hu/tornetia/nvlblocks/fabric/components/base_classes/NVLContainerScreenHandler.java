package hu.tornetia.nvlblocks.fabric.components.base_classes;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;

/**
 * Base screen handler over a block entity's inventory. The block's slots are added first, so
 * handler index and block-entity slot match; then the player's inventory and hotbar. Subclasses
 * place them by overriding the three add methods; none is added by default. No shift-click.
 */
public abstract class NVLContainerScreenHandler extends class_1703 implements NVLInterfaceLogger {
    public final NVLBlockEntityInventory be;
    protected final class_3914 context;

    protected NVLContainerScreenHandler(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, NVLBlockEntityInventory entity) {
        super(type, syncId);
        this.be = entity;
        this.context = class_3914.method_17392(entity.method_10997(), entity.method_11016());
        addSlots();
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    protected void addSlots() {
    }

    protected void addPlayerInventory(class_1661 playerInventory) {
    }

    protected void addPlayerHotbar(class_1661 playerInventory) {
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }
}
