package hu.tornetia.nvlblocks.forge.components.block_entities;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * createInventory must run before any load, save or slot access; until then inventory is null.
 */
public class NVL_BlockEntity_With_Container extends NVL_BlockEntity_With_Menu implements Container {


    protected ArrayList<Integer> dropList = new ArrayList<>();

    protected ItemStackHandler inventory;
    protected boolean noChange = true; // a clear() idejére be van kapcsolva
    protected void createInventory(int size) {
        inventory = new ItemStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
                super.onContentsChanged(slot);

                // Every slot change marks the block entity; the extra call below happens only when
                // f_46443_ is set.
                NVL_BlockEntity_With_Container.this.m_6596_();
                if (NVL_BlockEntity_With_Container.this.f_58857_ != null && NVL_BlockEntity_With_Container.this.f_58857_.f_46443_) {
                    NVL_BlockEntity_With_Container.this.f_58857_.m_5518_().m_7174_(NVL_BlockEntity_With_Container.this.f_58858_);
                }
            }
        };
    }

    /**
     * The supplier reads inventory lazily, so it sees the handler created later by
     * createInventory.
     */
    private final LazyOptional<ItemStackHandler> optional = LazyOptional.of(() -> inventory);

    public NVL_BlockEntity_With_Container(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void loadFromNBT(@NotNull CompoundTag tag) {
        // Data lives under "nvlblocks" -> "Inventory", matching saveToNBT.
        CompoundTag data = tag.m_128469_("nvlblocks");
        inventory.deserializeNBT(data.m_128469_("Inventory"));
    }

    @Override
    public void saveToNBT(@NotNull CompoundTag tag) {
        CompoundTag data = new CompoundTag();
        data.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128365_("nvlblocks", data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return optional.cast();
        }

        return super.getCapability(cap);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidated after super so holders of the capability stop using it once the block entity
        // goes away.
        optional.invalidate();
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public void drops() {
        // Only slots listed in dropList are dropped, in list order; an empty list drops nothing.
        SimpleContainer dropInv = new SimpleContainer(dropList.size());
        for (int i = 0; i < dropList.size(); i++) {
            dropInv.m_6836_(i, inventory.getStackInSlot(dropList.get(i)));
        }
        if (this.f_58857_ != null) {
            Containers.m_19002_(this.f_58857_, this.f_58858_, dropInv);
        }
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public int m_6643_() {
        return inventory.getSlots();
    }

    public boolean m_7983_() {
        // Stops at the first non-empty slot; a zero-slot inventory counts as empty.
        boolean r = true;
        int i = 0;
        while (i < inventory.getSlots() && r) {
            r = inventory.getStackInSlot(i).m_41619_();
            i++;
        }
        return r;

    }

    public @NotNull ItemStack m_8020_(int index) {
        // An index at or past the slot count gives ItemStack.f_41583_.
        if (index < inventory.getSlots()) {
            return inventory.getStackInSlot(index);
        } else {
            return ItemStack.f_41583_;
        }


    }

    public @NotNull ItemStack m_7407_(int index, int count) {

        ItemStack s = ItemStack.f_41583_;
        if (index < inventory.getSlots()) {
            // Works on a copy. Example: stack of 10, count 3 leaves 7 in the slot and returns 3;
            // count 10 or more empties the slot and returns all 10.
            s = inventory.getStackInSlot(index).m_41777_();
            if (!s.m_41619_()) {
                int a = s.m_41613_();
                if (a > count) // több van a veremben, mint amennyit el akarunk venni -> az elemről leszedjük a darabszámot
                {
                    inventory.getStackInSlot(index).m_41764_(a - count);
                    s.m_41764_(count);
                } else // nincs több, mint amennyit el akarunk venni -> a slot kiürül, az egész vermet visszaadjuk
                {
                    inventory.setStackInSlot(index, ItemStack.f_41583_);
                }

                this.m_6596_(); // itemcsere volt -> valamit csinálni...
            }
        }
        return s;
    }

    public @NotNull ItemStack m_8016_(int index) {

        ItemStack s = ItemStack.f_41583_;
        if (index < inventory.getSlots()) {
            s = inventory.getStackInSlot(index);


            inventory.setStackInSlot(index, ItemStack.f_41583_);
            this.m_6596_(); // itemcsere volt -> valamit csinálni...
        }
        return s;
    }


    public void m_6836_(int index, @NotNull ItemStack stack) {
        if (index < inventory.getSlots()) {
            // Stores a copy, so later changes to the caller's stack do not reach the slot.
            inventory.setStackInSlot(index, stack.m_41777_());
            this.m_6596_(); // itemcsere volt -> valamit csinálni...
        }
    }

    @Override
    public boolean m_7013_(int pSlot, @NotNull ItemStack pStack) {
        return Container.super.m_7013_(pSlot, pStack);
    }

    @Override
    public boolean m_271862_(@NotNull Container pTarget, int pSlot, @NotNull ItemStack pStack) {
        return Container.super.m_271862_(pTarget, pSlot, pStack);
    }


    public boolean m_6542_(@NotNull Player player) {
        // Every player passes this check.
        return true;
    }

    public void m_6211_() {
        // noChange is set only for the duration of the clearing loop; one mark follows afterwards.
        noChange = true;
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
        noChange = false;
        this.m_6596_(); // itemcsere volt -> valamit csinálni...

    }


}
