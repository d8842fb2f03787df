/*
 * Holds a beacon's group ID and name and keeps them in step with NVLGTBGlobalRegistry. The beacon
 * is activated either by a name sent from the client, which creates a new ID the first time, or by
 * an NVLItemGT through setFromDevice. setFromDevice moves the group here and switches off the
 * beacon the group was registered at before. Every activation or deactivation updates the block's
 * GTB_STATE and broadcasts the name to clients. On the client, sentFromServer stores the name and
 * raises a flag that NVLGTBScreen reads once through isUpdated. The tick check deactivates the
 * beacon once the registry places its ID somewhere else.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.fabric.items.NVLItemGT;
import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageToClient;
import hu.tornetia.nvlblocks.fabric.network.NVLGTBMessageToServer;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLNetworkMessageHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class NVLGTBBlockEntity extends NVLBlockEntityInventory implements NVLInterfaceTickableBlockEntity {
    /**
     * An empty name means the beacon holds no group; setFromDevice only acts while the name is
     * empty.
     */
    private String groupName = "";
    /**
     * The key into NVLGTBGlobalRegistry; while it is empty, tick skips the location check.
     */
    private String ID = "";
    /**
     * Client-side flag that sentFromServer raises and isUpdated clears after it is read.
     */
    private boolean updated = false;
    private static final int SCAN_DIST = 3;
    /**
     * Counts ticks between registry checks, and only advances while ID is set.
     */
    private int tickCount = 0;

    public NVLGTBBlockEntity(class_2338 pos, class_2680 state) {
        super(NVLBlockEntityRegistry.BE_GTB, pos, state);
        // Zero slots: the menu only edits the name and stores no items.
        createInventory(0);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new NVLGTBScreenHandler(syncId, playerInventory, this);
    }

    /**
     * Keeps an existing ID, so renaming updates the same registry entry. The first naming builds
     * the ID from a yyyyMMddHHmmssSSS timestamp followed by the sender's name. Does nothing
     * without a level.
     */
    public void sentFromClient(class_1657 sender, String groupName) {
        if (this.field_11863 != null) {
            if (this.ID.isEmpty()) {
                this.ID = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) +
                        sender.method_5477().getString();
            }
            NVLGTBGlobalRegistry.updateEntry(this.ID, groupName, this.field_11867, NVLHelperWorld.GetDimensionName(this.field_11863));
            this.groupName = groupName;
            this.setState(true);
        }
    }

    /**
     * Clearing both fields stops the tick check and lets a later setFromDevice assign a group
     * again.
     */
    public void inactivate() {
        this.ID = "";
        this.groupName = "";
        this.setState(false);
    }

    /**
     * Changes the block's state, and with it the light level, then broadcasts the position and
     * current name to all clients. The cast requires field_11863 to be a class_3218.
     */
    private void setState(boolean active) {
        NVLGTBBlock.setState(this.field_11863, this.field_11867, active ? NVLGTBStates.ACTIVE : NVLGTBStates.INACTIVE);
        NVLNetworkMessageHandler.sendToAllClients(new NVLGTBMessageToClient(this.field_11867, this.groupName), (class_3218)this.field_11863);
    }

    /**
     * Only acts while the beacon has no group, and returns the name the beacon ends up with, which
     * is the existing name when it already had one. A known ID takes the registry's name; an
     * unknown ID takes the item's name.
     */
    public String setFromDevice(NVLItemGT.GTProperties data) {
        if (this.field_11863 != null && this.groupName.isEmpty()) {
            NVLGTEntry e = NVLGTBGlobalRegistry.getEntryFromID(data.ID());
            if (e == null) {
                this.groupName = data.groupName();
            }
            else {
                this.groupName = e.name;
                // The group moves here, so the beacon it was registered at in this world is
                // switched off
                if (e.pos != null && !e.pos.equals(this.field_11867) && e.dimension.equals(NVLHelperWorld.GetDimensionName(this.field_11863))) {
                    if (this.field_11863.method_8321(e.pos) instanceof NVLGTBBlockEntity gtbe) {
                        gtbe.inactivate();
                    }
                }
            }
            // The item's ID is adopted in both cases, so for an unknown ID updateEntry creates a
            // new registry entry that points here.
            this.ID = data.ID();
            NVLGTBGlobalRegistry.updateEntry(this.ID, this.groupName, this.field_11867, NVLHelperWorld.GetDimensionName(this.field_11863));
            this.setState(true);
        }
        return this.groupName;
    }

    public String getID() {
        return this.ID;
    }

    /**
     * While the entry points here, it is kept with a null position, so matchLocation fails for
     * this ID from now on.
     */
    public void destroy() {
        // The entry is only cleared when it still points here, so breaking a beacon the group has
        // moved away from leaves the new beacon's entry intact.
        if (NVLGTBGlobalRegistry.matchLocation(this.ID, this.field_11867, NVLHelperWorld.GetDimensionName(this.field_11863))) {
            NVLGTBGlobalRegistry.removePos(this.ID);
        }
    }

    /**
     * Runs on the client; the flag lets the screen's polling pick up the new name.
     */
    public void sentFromServer(String groupName) {
        this.groupName = groupName;
        this.updated = true;
    }

    /**
     * Clears the local copy so the screen waits for the server's reply before showing a name
     * again.
     */
    public void sendToServer(String groupName) {
        this.groupName = "";
        this.updated = false;
        NVLNetworkMessageHandler.sendToServer(new NVLGTBMessageToServer(this.field_11867, groupName));
    }

    public void sendToClient(class_3222 player) {
        NVLNetworkMessageHandler.sendToClient(new NVLGTBMessageToClient(this.field_11867, this.groupName), player);
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Read and clear: each server message makes this return true exactly once.
     */
    public boolean isUpdated() {
        boolean wasUpdated = this.updated;
        if (wasUpdated) {
            this.updated = false;
        }

        return wasUpdated;
    }

    @Override
    protected void saveToNBT(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.saveToNBT(nbt, registryLookup);
        // loadFromNBT reads these same two keys, so renaming one breaks beacons that are already
        // saved.
        nbt.method_10582("nvlgtb_gn", this.groupName);
        nbt.method_10582("nvlgtb_id", this.ID);
    }

    @Override
    protected void loadFromNBT(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.loadFromNBT(nbt, registryLookup);
        this.groupName = nbt.method_10558("nvlgtb_gn");
        this.ID = nbt.method_10558("nvlgtb_id");
    }

    // Picks a random nearby spot with two free blocks above each other, or null if none
    public class_2338 getPotentialTeleportTarget() {
        // x and z run from pos-3 to pos+2, giving 36 columns, and y runs from pos-3 to pos+2. Each
        // column contributes at most its lowest block where that block and the one above both pass
        // method_26215. For a beacon at y=64, y 61 to 66 is checked, and the block above reaches
        // 67.
        ArrayList<class_2338> targets = new ArrayList<>();
        if (this.field_11863 != null) {
            for(int x = this.field_11867.method_10263() - 3; x < this.field_11867.method_10263() + 3; ++x) {
                for(int z = this.field_11867.method_10260() - 3; z < this.field_11867.method_10260() + 3; ++z) {
                    boolean found = false;
                    for(int y = this.field_11867.method_10264() - 3; y < this.field_11867.method_10264() + 3 && !found; ++y) {
                        class_2338 checkPos = new class_2338(x, y, z);
                        class_2680 state = this.field_11863.method_8320(checkPos);
                        if (state.method_26215()) {
                            state = this.field_11863.method_8320(new class_2338(x, y + 1, z));
                            if (state.method_26215()) {
                                found = true;
                                targets.add(checkPos);
                            }
                        }
                    }
                }
            }
        }

        if (!targets.isEmpty()) {
            // Picks uniformly among the collected spots; an empty list returns null instead.
            return targets.get(ThreadLocalRandom.current().nextInt(0, targets.size()));
        }
        else {
            return null;
        }
    }

    // Periodically deactivates the beacon once the registry places its group elsewhere
    @Override
    public void tick() {
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            // Because of the post-increment, the check passes when the counter was 41, so it runs
            // on every 42nd tick while ID is set, then the counter restarts at 0.
            if (!this.ID.isEmpty() && this.tickCount++ > 40) {
                if (!NVLGTBGlobalRegistry.matchLocation(this.ID, this.field_11867, NVLHelperWorld.GetDimensionName(this.field_11863))) {
                    this.inactivate();
                }
                this.tickCount = 0;
            }
        }
    }
}
