package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.block_entities.NVL_BlockEntity_With_Menu;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_World;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Tickable_BlockEntity;
import hu.tornetia.nvlblocks.forge.items.GT_Item;
import hu.tornetia.nvlblocks.forge.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.forge.setup.registries.NetworkMessage_Registry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the beacon's group name and registry ID. An empty ID means inactive and unregistered.
 */
public class GTB_BlockEntity extends NVL_BlockEntity_With_Menu implements NVL_Interface_Tickable_BlockEntity {
    //Properties
    private String groupName = "";
    private String ID = "";

    // Client Only
    private boolean updated = false;

    // Server Only
    private static final int SCAN_DIST = 3;
    /**
     * Counts ticks between registry checks and resets after each check.
     */
    private int tickCount = 0;


    //Constructor
    public GTB_BlockEntity(BlockPos pos, BlockState state) {
        super((BlockEntityType<?>) BlockEntity_Registry.BE_GTB.get(), pos, state);
    }

    //  ALL
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new GTB_Menu(pContainerId, this);
    }

    //  SERVER   - MENU
    //  CLIENT   - MENU
    public void sentFromClient(ServerPlayer sender, String groupName) {
        // The ID is created only once, on the first submitted name. It is a 17-digit timestamp
        // followed by the sender's name.
        if(ID.isEmpty()){
            ID = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()) + sender.m_7755_().getString();
        }

        // Registry entries are keyed by ID plus dimension name.
        GTB_Global_Registry.updateEntry(ID, groupName, f_58858_, NVL_Helper_World.GetDimensionName((ServerLevel) f_58857_) );
        this.groupName = groupName;
        setState( true );
    }

    //  SERVER       GLOBAL-REGISTRY
    public void inactivate(){
        // Inactivate this block
        ID = "";
        // With empty fields, setState broadcasts an empty name, so clients show the beacon as
        // unnamed.
        groupName = "";
        setState( false );
    }


    //  SERVER   - CHANGE STATE
    private void setState( boolean active ) {
        GTB_Block.setState(f_58857_, f_58858_, active ? GTB_States.ACTIVE : GTB_States.INACTIVE );
        // Marks the entity changed so the name and ID are saved.
        m_6596_();

        // Update Client
        NetworkMessage_Registry.sendToAllClients( new GTB_Network_Message_To_Client(f_58858_, groupName));
    }


    //  SERVER     - ITEM
    public String setFromDevice( GT_Item.GTProperties data ) {
        // Only an unnamed beacon takes data from the device. A named one returns its current name
        // unchanged.
        if (groupName.isEmpty()) {
            GTB_Entry e = GTB_Global_Registry.getEntryFromID(data.ID(), NVL_Helper_World.GetDimensionName( f_58857_));
            if( e == null ){
                // It is a new one
                groupName = data.groupName();
            }else{
                // Existing one, override new
                groupName = e.name;

                // Remove the old one
                if( e.pos != null && !e.pos.equals(f_58858_) ) {
                    if( f_58857_ != null ) {
                        BlockEntity be = f_58857_.m_7702_( e.pos );
                        if( be instanceof GTB_BlockEntity gtbe) {
                            gtbe.inactivate();
                        }
                    }
                }
            }

            // The device's ID replaces this beacon's own, tying the two together.
            ID = data.ID();
            GTB_Global_Registry.updateEntry(ID, groupName, f_58858_,  NVL_Helper_World.GetDimensionName( (ServerLevel) f_58857_ ));
            setState( true );
        }

        return groupName;
    }

    public String getID(){
        return ID;
    }

    //  SERVER     - BLOCK
    public void destroy( BlockPos Pos ){
        // Block is being destroyed
        GTB_Global_Registry.removeEntry( ID, Pos, NVL_Helper_World.GetDimensionName(f_58857_) );
    }

    //  CLIENT  - PACKET
    public void sentFromServer(String groupName) {
        // Client side: stores the server's name and flags the screen for a refresh.
        this.groupName = groupName;
        updated = true;
    }

    public void sendToServer(String groupName) {
        // Clears the local name until the server echoes the accepted name through sentFromServer.
        this.groupName = "";
        updated = false;
        NetworkMessage_Registry.sendToServer( new GTB_Network_Message_To_Server(f_58858_, groupName) );
    }

    //  ALL
    public String getGroupName(){
        return groupName;
    }

    /**
     * One-shot flag: returns true once per update, then resets.
     */
    public boolean isUpdated(){
        boolean b = updated;
        if(b){
            updated = false;
        }
        return b;
    }

    @Override
    public void loadFromNBT(CompoundTag tag) {
        super.loadFromNBT(tag);
        // Missing keys read back as empty strings, which leaves the beacon inactive.
        groupName = tag.m_128461_( "nvlgtb_gn" );
        ID = tag.m_128461_( "nvlgtb_id" );
        updated = true;
    }

    @Override
    public void saveToNBT(CompoundTag tag) {
        super.saveToNBT(tag);
        tag.m_128359_( "nvlgtb_gn",  groupName );
        tag.m_128359_( "nvlgtb_id",  ID );
    }

    /**
     * Looks for spots with two free blocks stacked (checked by m_60795_) around the beacon. Each
     * of x, y and z runs from pos-3 to pos+2. At most one candidate is taken per column, the
     * lowest. Returns null when nothing fits.
     */
    public BlockPos getPotentialTeleportTarget(){
        // Get all potential candidate positions around this block
        ArrayList<BlockPos> pt = new ArrayList<>();
        if( f_58857_ != null){
            for( int x = f_58858_.m_123341_() - SCAN_DIST; x < (f_58858_.m_123341_() + SCAN_DIST) ; ++x) {
                for (int z = f_58858_.m_123343_() - SCAN_DIST; z < (f_58858_.m_123343_() + SCAN_DIST); ++z) {
                   boolean f = false;
                   // !f stops the column scan at the first hit.
                   for( int y = f_58858_.m_123342_() - SCAN_DIST; y < (f_58858_.m_123342_() + SCAN_DIST) && !f; ++y) {
                       BlockPos p = new BlockPos( x,y,z );
                       BlockState s = f_58857_.m_8055_( p );
                       if( s.m_60795_() ){
                           // Good for teleporting into
                           s = f_58857_.m_8055_( new BlockPos(x,y + 1,z) ); //Check the one above as well
                           if( s.m_60795_()){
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
        // Only registered beacons on the server are checked.
        if( f_58857_ != null && !f_58857_.f_46443_ && !ID.isEmpty()) {
            // Post-increment means the check fires when the old count is 41. That is every 42
            // ticks, after which the count resets to 0.
            if( tickCount++ > 40 ){
                // The registry decides. If the ID now points elsewhere or is gone, this beacon
                // turns itself off.
                if( !GTB_Global_Registry.matchLocation( ID, f_58858_, NVL_Helper_World.GetDimensionName( (ServerLevel) f_58857_ ) ) ){
                    // Our ID was removed or overwritten, so this should be inactivated
                    inactivate();
                }
                tickCount = 0;
            }
        }
    }
}
