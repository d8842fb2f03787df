/*
 * Holds one beacon's group name and ID and links them to the shared NVLGTBGlobalRegistry. On the
 * client, sendToServer sends a chosen name. The server's sentFromClient registers it, and setState
 * switches the block on and broadcasts the name, which sentFromServer stores and isUpdated reports
 * once. setFromDevice lets an NVLItemGT card move an existing registry ID here. tick regularly
 * checks that the registry still places this ID here.
 */
package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityMenu;
import hu.tornetia.nvlblocks.forge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceTickableBlockEntity;
import hu.tornetia.nvlblocks.forge.components.network.NVLGTBNetworkMessageToClient;
import hu.tornetia.nvlblocks.forge.components.network.NVLGTBNetworkMessageToServer;
import hu.tornetia.nvlblocks.forge.items.NVLItemGT;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLNetworkMessageHandler;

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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NVLGTBBlockEntity extends NVLBlockEntityMenu implements NVLInterfaceTickableBlockEntity {
    //Properties
    private String groupName = "";
    /**
     * Registry key of this beacon; while it is empty the beacon is unregistered and tick skips its
     * checks.
     */
    private String ID = "";

    // Client Only
    private boolean updated = false;

    // Server Only
    private static final int SCAN_DIST = 3;
    private int tickCount = 0;


    //Constructor
    public NVLGTBBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_GTB.get(), pos, state);
    }

    //  ALL
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLGTBMenu(pContainerId, this);
    }

    //  SERVER   - MENU
    //  CLIENT   - MENU
    public void sentFromClient(ServerPlayer sender, String groupName) {
        // The ID is created once, from the current time as 17 digits down to milliseconds followed
        // by the player's name. Later names reuse it, so the same registry entry is updated in
        // place.
        if(ID.isEmpty()){
            ID = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) + sender.getName().getString();
        }

        NVLGTBGlobalRegistry.updateEntry(ID, groupName, worldPosition, NVLHelperWorld.GetDimensionName(level) );
        this.groupName = groupName;
        setState( true );
    }

    //  SERVER       GLOBAL-REGISTRY
    public void inactivate(){
        // Inactivate this block
        ID = "";
        groupName = "";
        setState( false );
    }


    //  SERVER   - CHANGE STATE
    private void setState( boolean active ) {
        // setChanged marks the entity for saving. The packet then carries the current groupName to
        // every client, which is empty after inactivate.
        NVLGTBBlock.setState(level, worldPosition, active ? NVLGTBStates.ACTIVE : NVLGTBStates.INACTIVE );
        setChanged();

        // Update Client
        NVLNetworkMessageHandler.sendToAllClients( new NVLGTBNetworkMessageToClient(worldPosition, groupName));
    }


    //  SERVER     - ITEM
    public String setFromDevice( NVLItemGT.GTProperties data ) {
        // Only an unnamed beacon accepts the card; a named one keeps its name and returns it
        // unchanged.
        if (groupName.isEmpty()) {
            NVLGTEntry e = NVLGTBGlobalRegistry.getEntryFromID(data.ID());
            // e is null when the card's ID is not in the registry yet, and then the card's own
            // name is used.
            if( e == null ){
                // It is a new one
                groupName = data.groupName();
            }else{
                // Existing one, override new
                groupName = e.name;

                // Remove the old one; one in another dimension goes off on its next check
                if( e.pos != null && !e.pos.equals(worldPosition) && e.dimension.equals(NVLHelperWorld.GetDimensionName( level )) ) {
                    if( level != null ) {
                        BlockEntity be = level.getBlockEntity( e.pos );
                        if( be instanceof NVLGTBBlockEntity gtbe) {
                            // inactivate clears the old beacon's ID, so destroying that block
                            // later cannot remove the entry by ID after updateEntry moves it here.
                            gtbe.inactivate();
                        }
                    }
                }
            }

            // Adopting the card's ID makes updateEntry move that entry's position and dimension to
            // this beacon instead of creating a new entry.
            ID = data.ID();
            NVLGTBGlobalRegistry.updateEntry(ID, groupName, worldPosition,  NVLHelperWorld.GetDimensionName( level ));
            setState( true );
        }

        // Example: a card with an unknown ID and the name X returns X, while a card whose ID is
        // registered returns the registry's name.
        return groupName;
    }

    public String getID(){
        return ID;
    }

    //  SERVER     - BLOCK
    public void destroy( BlockPos Pos ){
        // Block is being destroyed
        NVLGTBGlobalRegistry.removeEntry( ID, Pos, NVLHelperWorld.GetDimensionName(level) );
    }

    //  CLIENT  - PACKET
    public void sentFromServer(String groupName) {
        this.groupName = groupName;
        updated = true;
    }

    /**
     * Clears the local name and the updated flag before sending, so isUpdated stays false until
     * the server's reply reaches sentFromServer.
     */
    public void sendToServer(String groupName) {
        this.groupName = "";
        updated = false;
        NVLNetworkMessageHandler.sendToServer( new NVLGTBNetworkMessageToServer(worldPosition, groupName) );
    }

    //  ALL
    public String getGroupName(){
        return groupName;
    }

    public boolean isUpdated(){
        boolean b = updated;
        if(b){
            updated = false;
        }
        return b;
    }

    @Override
    protected void loadFromNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadFromNBT(tag, registries);
        groupName = tag.getString( "nvlgtb_gn" );
        ID = tag.getString( "nvlgtb_id" );
        // Setting updated after a load lets isUpdated also report the name that came from the tag.
        updated = true;
    }

    @Override
    protected void saveToNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveToNBT(tag, registries);
        tag.putString( "nvlgtb_gn",  groupName );
        tag.putString( "nvlgtb_id",  ID );
    }

    /**
     * Looks for spots with two free blocks stacked (checked by isAir) around the beacon. Each
     * of x, y and z runs from pos-3 to pos+2. At most one candidate is taken per column, the
     * lowest. Returns null when nothing fits.
     */
    public BlockPos getPotentialTeleportTarget(){
        // Get all potential candidate positions around this block
        ArrayList<BlockPos> pt = new ArrayList<>();
        if( level != null){
            // The x and z bounds exclude pos+3, giving 6 by 6 = 36 columns, so there are at most
            // 36 candidates.
            for( int x = worldPosition.getX() - SCAN_DIST; x < (worldPosition.getX() + SCAN_DIST) ; ++x) {
                for (int z = worldPosition.getZ() - SCAN_DIST; z < (worldPosition.getZ() + SCAN_DIST); ++z) {
                   boolean f = false;
                   // !f ends a column at its first hit. Example: for a beacon at y 64, floors are
                   // tried from y 61 to 66, and the space above can reach y 67.
                   for( int y = worldPosition.getY() - SCAN_DIST; y < (worldPosition.getY() + SCAN_DIST) && !f; ++y) {
                       BlockPos p = new BlockPos( x,y,z );
                       BlockState s = level.getBlockState( p );
                       if( s.isAir() ){
                           // Good for teleporting into
                           s = level.getBlockState( new BlockPos(x,y + 1,z) ); //Check the one above as well
                           if( s.isAir()){
                               f = true;
                               pt.add(p);
                           }
                       }
                   }
                }
            }

        }

        // Choose randomly from the candidates
        if( pt.isEmpty() ){
            return null;
        }else {
            return pt.get( ThreadLocalRandom.current().nextInt( 0, pt.size())  );
        }
    }

    @Override
    public void tick() {
        if( level != null && !level.isClientSide && !ID.isEmpty()) {
            // Because of the post-increment, the test passes when tickCount was 41, on the 42nd
            // call. The counter is then reset to 0, so the check runs once every 42 ticks.
            if( tickCount++ > 40 ){
                // matchLocation is false when this dimension has no entry with this ID, or when
                // that entry now records another position.
                if( !NVLGTBGlobalRegistry.matchLocation( ID, worldPosition, NVLHelperWorld.GetDimensionName( level ) ) ){
                    // Our ID was removed or overwritten, so this should be inactivated
                    inactivate();
                }
                tickCount = 0;
            }
        }
    }
}
