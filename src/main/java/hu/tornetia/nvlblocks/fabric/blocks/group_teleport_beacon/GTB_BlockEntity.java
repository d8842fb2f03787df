/*
 * Stores a beacon's group ID and name, copies them into GTB_Global_Registry, and keeps the block's
 * GTB_STATE and all clients in step with them. A group comes either from the screen
 * (sentFromClient, which creates an ID on first use) or from a GT_Item (setFromDevice, which can
 * move an existing group here and deactivate the beacon that held it). Activation and deactivation
 * both go through setState, which changes the block state and broadcasts the current name, so the
 * fields must be set before it runs. sendToServer, sentFromServer and isUpdated form a request and
 * reply exchange. The server tick periodically drops the group once the registry no longer points
 * here.
 */
package hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.fabric.components.block_entities.NVL_BlockEntity_Inventory;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.fabric.items.GT_Item;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;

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

import org.jetbrains.annotations.Nullable;

public class GTB_BlockEntity extends NVL_BlockEntity_Inventory implements NVL_Interface_Tickable_BlockEntity {
    /**
     * Group label; an empty string means the beacon has no group.
     */
    private String groupName;
    /**
     * Registry key; an empty ID also stops tick from checking the registry.
     */
    private String ID;
    /**
     * Set by sentFromServer and cleared by the first isUpdated call after it.
     */
    private boolean updated;

    /**
     * Half-width of the box searched by getPotentialTeleportTarget.
     */
    private static final int SCAN_DIST = 3;


    /**
     * Ticks counted since the last registry check.
     */
    private int tickCount;


    public GTB_BlockEntity(class_2338 pPos, class_2680 pBlockState) {
        super(BlockEntity_Registry.BE_GTB, pPos, pBlockState);
        groupName = "";
        ID = "";
        updated = false;
        createInventory(0);
        tickCount = 0;
    }


    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new GTB_ScreenHandler(syncId,playerInventory,this);
    }

    /**
     * Does nothing without a level; the ID is generated only while empty, so renaming from the
     * screen reuses the same registry record, and a new ID is a millisecond timestamp pattern
     * followed by the sender's name.
     */
    public void sentFromClient(class_1657 sender, String groupName) {
        if (field_11863 != null) {
            if (ID.isEmpty()){
                ID = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) + sender.method_5477().getString();
            }
            GTB_Global_Registry.updateEntry(ID, groupName, this.field_11867, NVL_Helper_World.GetDimensionName(field_11863));
            // groupName is assigned before setState so the broadcast carries the new name.
            this.groupName = groupName;
            setState(true);
        }
    }

    /**
     * The fields are cleared before setState so clients receive an empty name; the registry record
     * itself is left in place.
     */
    public void inactivate(){
        ID = "";
        groupName = "";
        setState(false);
    }

    /**
     * field_11863 is cast to class_3218, so this must only be reached on the server with a level
     * attached.
     */
    private void setState(boolean active){
        GTB_Block.setState(field_11863, field_11867, active ? GTB_States.ACTIVE:GTB_States.INACTIVE);
        GTB_Network_Msg_Handler_Server.sendToAllClients(new GTB_Network_Msg_To_Client(field_11867, groupName),(class_3218)field_11863);
    }

    /**
     * Acts only while the beacon has no group, so a named beacon returns its name unchanged. An
     * item ID with no record here keeps the item's name. An ID already registered takes the
     * registered name and moves the record to this position.
     */
    public String setFromDevice(GT_Item.GTProperties data){
        if (field_11863 != null) {
            if (groupName.isEmpty()) {
                String dim = NVL_Helper_World.GetDimensionName(field_11863);
                // The lookup is limited to this dimension, so a record for the same ID in another
                // dimension is not found.
                GTB_Entry e = GTB_Global_Registry.getEntryFromID(data.ID(), dim);
                if (e == null) {
                    groupName = data.groupName();
                } else {
                    groupName = e.name;
                    if (e.pos != null) {
                        // A group registered at another position is taken from that beacon, when a
                        // GTB_BlockEntity is found there, so the ID ends up active only here in
                        // this dimension.
                        if (!e.pos.equals(this.field_11867)) {
                            if (field_11863.method_8321(e.pos) instanceof GTB_BlockEntity gt_be) {
                                gt_be.inactivate();
                            }
                        }
                    }
                }
                ID = data.ID();
                // Moves the existing record to this position, or creates one when none exists.
                GTB_Global_Registry.updateEntry(ID, groupName, this.field_11867, dim);

                setState(true);

            }
        }
        // onUseEvent compares this returned name with the item's name to decide whether to rewrite
        // the item.
        return groupName;
    }

    public String getID(){
        return ID;
    }

    /**
     * The registry drops both the record with this ID and any record stored at Pos.
     */
    public void destroy(class_2338 Pos){
        GTB_Global_Registry.removeEntry(ID,Pos,NVL_Helper_World.GetDimensionName(field_11863));
    }

    /**
     * Reply side of sendToServer: stores the name and raises updated for isUpdated.
     */
    public void sentFromServer(String groupName) {
        this.groupName = groupName;
        updated = true;
    }

    /**
     * Local name and flag are cleared before sending, so until the reply arrives the name is empty
     * and isUpdated returns false.
     */
    public void sendToServer(String groupName) {
        this.groupName = "";
        updated = false;
        GTB_Network_Msg_Handler_Client.sendToServer(new GTB_Network_Msg_To_Server(field_11867, groupName));
    }

    public void sendToClient(class_3222 player) {
        GTB_Network_Msg_Handler_Server.sendToClient(player, new GTB_Network_Msg_To_Client(field_11867, groupName));
    }

    public String getGroupName(){
        return groupName;
    }

    /**
     * Read-and-clear: returns true at most once per sentFromServer call.
     */
    public boolean isUpdated() {
        boolean b = updated;
        if (b) {
            updated = false;
        }
        return b;
    }


    @Override
    public void saveToNBT(class_2487 pTag) {
        // Saved under two string keys that loadFromNBT reads back.
        super.saveToNBT(pTag);
        pTag.method_10582("nvlgtb_gn", groupName);
        pTag.method_10582("nvlgtb_id",ID);
    }

    @Override
    public void loadFromNBT(class_2487 pTag) {
        super.loadFromNBT(pTag);
        groupName = pTag.method_10558("nvlgtb_gn");
        ID = pTag.method_10558("nvlgtb_id");
    }

    /**
     * With SCAN_DIST 3 and x = 10, x runs 7 to 12 (upper bound exclusive), and z and y (from y-3
     * to y+2) work the same way. Each column gives at most its lowest hit, so there are up to 36
     * candidates, one of which is chosen at random; the method returns null when nothing fits or
     * there is no level.
     */
    public class_2338 getPotentialTeleportTarget(){
        ArrayList<class_2338> pt = new ArrayList<>();
        if (field_11863 != null) {
            // collect positions where the block and the one above are both air
            for (int x = field_11867.method_10263()-SCAN_DIST; x<field_11867.method_10263() + SCAN_DIST;x++){
                for (int z = field_11867.method_10260()-SCAN_DIST; z<field_11867.method_10260() + SCAN_DIST;z++){
                    boolean f = false;
                    // The !f condition ends the column at its first match.
                    for (int y = field_11867.method_10264()-SCAN_DIST; y<field_11867.method_10264()+ SCAN_DIST && !f;y++){
                        class_2338 p = new class_2338(x,y,z);
                        class_2680 s = field_11863.method_8320(p);
                        if (!s.method_26215()) continue;
                        // The space must be two blocks high, so the block above must be air as
                        // well.
                        s = field_11863.method_8320(new class_2338(x,y+1,z));
                        if (!s.method_26215()) continue;
                        f = true;
                        pt.add(p);
                    }
                }
            }
        }
        if (pt.isEmpty()) return null;
        // The upper bound of nextInt is exclusive, so any index from 0 to size-1 can be chosen.
        return pt.get(ThreadLocalRandom.current().nextInt(0,pt.size()));
    }

    @Override
    public void tick() {
        // Tick task runs on server
        if (field_11863 == null) return;
        if (field_11863.field_9236) return;
        // Without an ID there is no record to verify.
        if (ID.isEmpty()) return;
        // Post-increment makes the check run when the counter already holds 41, i.e. on every 42nd
        // tick, after which it restarts from 0.
        if (tickCount++ > 40) {
            // If the record was removed or moved to another beacon, this beacon deactivates;
            // inactivate clears ID, so later ticks return early.
            if (!GTB_Global_Registry.matchLocation(ID,field_11867,NVL_Helper_World.GetDimensionName(field_11863))){
                inactivate();
            }


            tickCount = 0;
        }
    }

}
