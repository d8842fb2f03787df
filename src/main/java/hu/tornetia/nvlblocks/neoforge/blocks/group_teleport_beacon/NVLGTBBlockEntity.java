package hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLBlockEntityMenu;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.neoforge.items.NVLItemGT;
import hu.tornetia.nvlblocks.neoforge.network.NVLGTBNetworkMessageToClient;
import hu.tornetia.nvlblocks.neoforge.network.NVLGTBNetworkMessageToServer;
import hu.tornetia.nvlblocks.neoforge.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLNetworkMessageHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * The server keeps the ID and group name and saves them to NBT. The client copy gets the name from
 * network messages and uses the updated flag to tell the screen.
 */
public class NVLGTBBlockEntity extends NVLBlockEntityMenu implements NVLInterfaceTickableBlockEntity {

    private String groupName = "";
    private String ID = "";
    /**
     * Set when new data arrives on the client or on NBT load, and cleared by the first isUpdated
     * call.
     */
    private boolean updated = false;
    private static final int SCAN_DIST = 3;
    private int tickCount = 0;

    public NVLGTBBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_GTB.get(), pos, state);
    }

    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLGTBMenu(pContainerId, this);
    }

    /**
     * Server handler for a name sent from the screen. The ID is created only on first naming: a
     * 17-digit millisecond timestamp followed by the sender's name. Renames keep it.
     */
    public void sentFromClient(ServerPlayer sender, String groupName) {
        if (ID.isEmpty()) {
            ID = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) + sender.getName().getString();
        }

        // Runs only on the server.
        NVLGTBGlobalRegistry.updateEntry(ID, groupName, worldPosition, NVLHelperWorld.GetDimensionName(level));

        this.groupName = groupName;
        this.setState(true);
    }

    /**
     * Both fields are cleared before setState, so clients are sent an empty name. The registry
     * entry is left as it is.
     */
    public void inactivate() {
        ID = "";
        groupName = "";

        setState(false);
    }

    /**
     * The order is block state, then mark dirty, then broadcast the current groupName to all
     * clients.
     */
    private void setState(boolean active) {
        NVLGTBBlock.setState(level, worldPosition, active ? NVLGTBStates.ACTIVE : NVLGTBStates.INACTIVE);
        setChanged();
        NVLNetworkMessageHandler.sendToAllClients(new NVLGTBNetworkMessageToClient(worldPosition, groupName));
    }

    /**
     * Sets this GT Block
     * @param data Properties from the Item
     * @return The name actually set.
     */
    public String setFromDevice(NVLItemGT.GTProperties data) {
        // Only an unassigned beacon takes the item's data; otherwise the current name is returned
        // unchanged.
        if (groupName.isEmpty()) {     // Block is not assigned to any group
            NVLGTEntry e = NVLGTBGlobalRegistry.getEntryFromID(data.ID());

            if (e == null) {
                // When nothing found set up with old group name
                groupName = data.groupName();
            } else {
                // A known entry is found -> set with name from registry
                groupName = e.name;

                // If the ID still points to another beacon in this level, that beacon is
                // deactivated so the ID ends up bound to this one.
                if (e.pos != null && !e.pos.equals(worldPosition) && level != null
                        && e.dimension.equals(NVLHelperWorld.GetDimensionName(level))
                        && level.getBlockEntity(e.pos) instanceof NVLGTBBlockEntity gtbe) {
                    // Unlink the old GTB
                    gtbe.inactivate();
                }
            }

            ID = data.ID();
            // The position and dimension are overwritten, which moves the ID's registry entry to
            // this beacon.
            NVLGTBGlobalRegistry.updateEntry(ID, groupName, worldPosition, NVLHelperWorld.GetDimensionName(level));
            this.setState(true);
        }
        return groupName;
    }

    public String getID() { return ID; }

    public void destroy() {
        // While the entry points here, mark it as no position in registry, so it can be used
        // again, but also keep the ID for Devices
        if (NVLGTBGlobalRegistry.matchLocation(ID, worldPosition, NVLHelperWorld.GetDimensionName(level))) {
            NVLGTBGlobalRegistry.removePos(ID);
        }
    }

    public void sentFromServer(String groupName) {
        this.groupName = groupName;
        updated = true;
    }

    /**
     * Client side. Clears the local name and updated flag so the screen waits for the server's
     * reply before showing a name again.
     */
    public void sendToServer(String groupName) {
        this.groupName = "";
        updated = false;

        NVLNetworkMessageHandler.sendToServer(new NVLGTBNetworkMessageToServer(worldPosition, groupName));
    }

    public String getGroupName() { return groupName; }

    /**
     * Read-and-clear: each update is reported as true only once.
     */
    public boolean isUpdated() {
        boolean b = updated;

        if (b) {
            updated = false;
        }

        return b;
    }

    @Override
    protected void loadFromNBT(CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.loadFromNBT(tag, pRegistries);
        groupName = tag.getString("nvlgtb_gn");
        ID = tag.getString("nvlgtb_id");

        // Loaded data counts as an update, so an open screen refreshes.
        updated = true;
    }

    @Override
    protected void saveToNBT(CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        super.saveToNBT(tag, pRegistries);
        tag.putString("nvlgtb_gn", groupName);
        tag.putString("nvlgtb_id", ID);
    }

    /**
     * Returns a random target from the empty blocks near the beacon. Searches within SCAN_DIST blocks of the
     * beacon, where a target block must have air on both Y levels; one target per column at most.
     * @return Random target or null if none of the blocks empty nearby
     */
    public BlockPos getPotentialTeleportTarget() {
        ArrayList<BlockPos> pt = new ArrayList<>();

        if (level != null) {
            // The lower bound is inclusive and the upper exclusive. With SCAN_DIST 3, x and z
            // offsets run -3..2, giving 36 columns.
            for (int x = worldPosition.getX() - SCAN_DIST; x < worldPosition.getX() + SCAN_DIST; x++) {
                for (int z = worldPosition.getZ() - SCAN_DIST; z < worldPosition.getZ() + SCAN_DIST; z++) {
                    boolean f = false;
                    // The scan stops at the lowest air-over-air spot, so each column adds at most
                    // one target. The y+1 check can reach offset 3.
                    for (int y = worldPosition.getY() - SCAN_DIST; y < worldPosition.getY() + SCAN_DIST && !f; y++) {
                        BlockPos p = new BlockPos(x, y, z);
                        BlockState s = level.getBlockState(p);
                        if (s.isAir()) {
                            s =level.getBlockState(new BlockPos(x, y+1, z));

                            if (s.isAir()) {
                                f = true;
                                pt.add(p);
                            }
                        }
                    }
                }
            }
        }

        return pt.isEmpty() ? null : pt.get(ThreadLocalRandom.current().nextInt(0, pt.size()));
    }

    @Override
    public void tick() {
        if (level != null && !level.isClientSide && !ID.isEmpty()) {
            // The post-increment makes the check run once every 42 ticks. The beacon is
            // deactivated when the registry no longer maps its ID to this position and dimension.
            if (tickCount++ > 40) {
                if (!NVLGTBGlobalRegistry.matchLocation(ID, worldPosition, NVLHelperWorld.GetDimensionName(level))) {
                    inactivate();
                }
                tickCount = 0;
            }
        }
    }
}
