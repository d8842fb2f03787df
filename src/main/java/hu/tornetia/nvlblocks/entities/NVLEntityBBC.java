/*
 * Sorts items fed into an import slot: stacks that NVLBlockCompressor.CompressStacks can compress
 * land in source slots, where they are pooled and compressed into target slots, and everything
 * else goes straight to targets. Only the import and export slots count toward func_70302_i_; a
 * container sees the rest of Inv shifted by containerShift and calls processPreClick and then
 * processClick, which compress sources and fill or clear the decompression slots. A marker stack
 * in transCheck selects store or transfer mode, and in transfer mode the tick pushes target stacks
 * into the first neighbouring container.
 */
package hu.tornetia.nvlblocks.entities;

import hu.tornetia.nvlblocks.blocks.NVLBlockCompressor;
import hu.tornetia.nvlblocks.common.NVLCommonFunctions;
import hu.tornetia.nvlblocks.common.NVLTileEntityInventory;
import hu.tornetia.nvlblocks.common.modules.NVLModuleItemStackHelper;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NVLEntityBBC extends NVLTileEntityInventory implements ITickable
{

    /**
     * Counts ticks between export attempts; updateEntity resets it so that exports run once every
     * ten ticks.
     */
    private int tickCounter = 0;
    /**
     * Count handed to putInventoryStack for each export from a target slot.
     */
    private static final int exportAmount = 8;
    /**
     * Marker stacks placed in slot transCheck; CompareStacks against transYes decides whether the
     * tick exports.
     */
    private final ItemStack transYes;
    private final ItemStack transNo;

    //INVENTORY
    private static final int importSlot =0;
    /**
     * Slot 1 is only read: func_70301_a answers it with the first non-empty target.
     */
    private static final int exportSlot =1;
    
    //CONTAINER
    public static final int sourcesStart=2;
    /**
     * Layout of Inv: sources 2 to 37 and targets 38 to 73 hold 36 slots each, then the
     * decompression input at 74, its nine outputs 75 to 83 and the mode marker at 84.
     */
    public static final int sourcesEnd=37;
    public static final int targetsStart=38;
    public static final int targetsEnd=73;
    
    public static final int decomp=74;
    
    public static final int dTargetStart=75;
    public static final int dTargetEnd=83;
    
    public static final int transCheck=84;
    
    /**
     * Container slot n maps to Inv[n+2], so container index 0 is the first source slot and the
     * container covers Inv[2] to Inv[84].
     */
    public static final int containerShift=2;
    
    //CONTAINER

    public NVLEntityBBC()
    {
        Inv = new ItemStack[85];
        func_174888_l();
        transYes = new ItemStack(Blocks.field_150438_bZ);
        transNo = new ItemStack(Blocks.field_150486_ae);
        // Starts in store mode, which also puts the transNo marker into slot 84.
        setTrans(false);
        for(int i=sourcesStart;i<=sourcesEnd;i++)
            dropList.add(i);
        for(int i=targetsStart;i<=targetsEnd;i++)
            dropList.add(i);
        // Only sources, targets and the decompression slots go on dropList; indices 0, 1 and the
        // marker slot 84 are left out.
        dropList.add(decomp);
        for(int i=dTargetStart;i<=dTargetEnd;i++)
            dropList.add(i);
    }

    //////INVENTORY functions//////////////////
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Only the import slot accepts, and only while getTargetSlotForStack finds one slot with
        // room for the whole stack.
        boolean r=false;
        if(slot==importSlot)
        {
            r= getTargetSlotForStack(stack)>-1;            
        }
        return r;
    }
    
    /**
     * Compressible stacks go to sources and others to targets. Returns the first slot that is
     * empty or holds the same item (a target, with the same tag too) with room for the full
     * count, else -1.
     */
    private int getTargetSlotForStack(ItemStack stack)
    {
        int r=-1;
        int idx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack);
        if (idx==-1)
        {
            int i=targetsStart;   
            while(i<=targetsEnd && r==-1)
            {
                // For example, with max 64 a target holding 40 of the same item and tag takes an
                // incoming 24 but not 25, and the search moves on to the next slot.
                if(ncf.isEmpty(Inv[i]) || 
                        (NVLModuleItemStackHelper.CompareStacks(stack,Inv[i]) && ItemStack.func_77970_a(stack,Inv[i]) && ((ncf.getCount(stack)+ncf.getCount(Inv[i]))<=stack.func_77976_d()))
                        )
                {
                    r=i;
                }
                i++;
            } 
        }
        else
        {
            
            int i=sourcesStart;  
            while(i<=sourcesEnd && r==-1)
            {
                // Source slots match without the tag check used for targets.
                if(ncf.isEmpty(Inv[i]) || 
                        (NVLModuleItemStackHelper.CompareStacks(stack,Inv[i]) && ((ncf.getCount(stack)+ncf.getCount(Inv[i]))<=stack.func_77976_d()))
                        )
                {
                    r=i;
                }
                i++;
            }
        }
        
        return r;
    }
    
    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // The import stack is never kept in Inv[0]; the chosen slot gets it when empty, otherwise
        // its count grows by the stack's count.
        if(slot==importSlot)
        {
            int idx = getTargetSlotForStack(stack);            
            if(idx>-1)
            {
                if(ncf.isEmpty(Inv[idx]))
                {
                    Inv[idx]=stack.func_77946_l();
                }
                else
                {
                     ncf.setCount(Inv[idx],ncf.getCount(Inv[idx])+ncf.getCount(stack) );
                }
                // Landing in a source slot at once pools and compresses every matching source
                // stack.
                if (idx >= sourcesStart && idx <= sourcesEnd) addAndCompressStack(idx,stack);
                updateAllClients();
            }                           
        }
        else
        {
            super.func_70299_a(slot, stack);
        }        
    }
    
    @Override
    public ItemStack func_70301_a(int slot)
    {
        // The import slot always reads as EMPTY, the export slot as the first non-empty target
        // scanning up from 38, and any index at or past Inv.length as EMPTY.
        ItemStack r=ncf.EMPTY;
        if(slot<Inv.length)
        {
            if(slot==exportSlot)
            {             
                int i=targetsStart;
                while(i<=targetsEnd && ncf.isEmpty(r)) 
                {
                    r=Inv[i];
                    i++;
                }
                
            }
            else if(slot!=importSlot)
            {
                r=Inv[slot];
            } 
        }           
            
        return r;
    }
    
    
  
    @Override
    public int func_70302_i_()
    {
        // Only import and export count here; the container uses getInventorySizeForContainer,
        // which gives 83.
        return 2;
    }

    @Override
    public int getInventorySizeForContainer()
    {
        return Inv.length-2;
    }

    /**
     * True only when the decompression input and all nine outputs, indices 74 to 83, are empty;
     * the scan stops at the first filled slot.
     */
    public boolean isFree()
    {
        boolean r=true;
        int i=decomp;
        
        while(i<=dTargetEnd && r )
        {
            r=ncf.isEmpty(Inv[i]);
            i++;
        }
        
        return r;
    }

    ///////////OTHER/////////////////////////
    public void toggleTrans()
    {
        // Anything in transCheck other than the transNo marker leads to store mode, so each call
        // flips between the two markers.
        setTrans(NVLModuleItemStackHelper.CompareStacks(transNo, Inv[transCheck]));
    }

    private void setTrans(boolean state)
    {
        // Names are reapplied from localized text on every switch, and the marker object itself
        // goes into slot 84 so that CompareStacks against it matches later.
        transNo.func_151001_c(NVLCommonFunctions.getLocalText("BlockCompressor.Store"));
        transYes.func_151001_c(NVLCommonFunctions.getLocalText("BlockCompressor.Transfer"));
        Inv[84] = state ? transYes : transNo;
    }

    public void processPreClick(int slot)
    {         
        if(slot>=0 && slot<Inv.length )
        {    
            // The range check above uses the container index; after the shift the value is matched
            // only against the output range and the input index.
            slot+=containerShift;
            if(slot>=dTargetStart && slot<=dTargetEnd)
            {
                // Clicking a non-empty output empties the decompression input, since extractDecomp
                // fills the outputs without removing the input.
                clearDecomp(slot);
            }
            if(slot==decomp)
            {
                // Clicking a filled decompression input clears the outputs, so taking the input
                // back leaves no outputs behind.
                processDecomp();
            }
        }
        
    }
    
    public void processClick(int slot,ItemStack resultStack)
    {
        slot+=containerShift;
        if(slot<Inv.length && slot>0)
        {
            if (slot >= sourcesStart && slot <= sourcesEnd) addAndCompressStack(slot,resultStack);
            if(slot==decomp)
            {
                extractDecomp(resultStack);
            }
        }
    }
    
    /**
     * Returns the first source slot holding a compressible item with at least its ratio's count,
     * else -1; with a ratio of 9, a slot holding 8 is skipped.
     */
    public int findCompressibleSlot()
    {
        int r=-1; 
        int i= sourcesStart;
        
        while(i<=sourcesEnd && r==-1)
        {
            if(!ncf.isEmpty(Inv[i]))
            {
                int idx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(Inv[i]);
                if(idx>-1)
                {
                    if(NVLBlockCompressor.CompressStacks.getRatio(idx)<=ncf.getCount(Inv[i]))
                        r=i;
                }
            }
            i++;
        }
        return r;
    }
    
    public boolean isCompressible(ItemStack stack)
    {
        return NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack)>-1;
    }
    
    public boolean isCompressed(ItemStack stack)
    {
        return NVLBlockCompressor.CompressStacks.getCompressedIndex(stack)>-1;
    }
    
    private void processDecomp()
    {
        ItemStack stack = Inv[decomp];
        
        if(!ncf.isEmpty(stack)) 
        {
            clearDecompResult();
        }
        
    }

    /**
     * Returns true only when a stack or its compressed output was moved into the targets;
     * resultStack is not read.
     */
    private boolean addAndCompressStack(int slot,ItemStack resultStack)
    {
        boolean r=false;
        
        ItemStack stack=Inv[slot];
        if(!ncf.isEmpty(stack))
        {
            int sidx = NVLBlockCompressor.CompressStacks.getCompressibleIndex(stack);
            if(sidx==-1)                
            {
                r=hasTargetSpace(targetsStart, targetsEnd, stack);
                if(r)
                {
                    addStackToSlots(stack,targetsStart,targetsEnd);
                    // A non-compressible stack that was moved is removed from the source slot.
                    Inv[slot]=ncf.EMPTY;
                }
            }
            else
            {
                int amount=0;
                int tpos=-1,spos=-1;
                
                // Every matching source slot is emptied and its count pooled; tpos becomes the
                // first slot that was empty or matched and spos the first match, while stack still
                // refers to the original object and serves as the item template below.
                for (int i=sourcesStart;i<=sourcesEnd;i++)
                {
                    if(NVLModuleItemStackHelper.CompareStacks(Inv[i], stack))
                    {   
                        if(spos==-1) spos=i;
                        if(tpos==-1) tpos=i;
                        amount+=ncf.getCount(Inv[i]);
                        Inv[i]=ncf.EMPTY;
                    }       
                    if(tpos==-1 && ncf.isEmpty(Inv[i])) tpos=i;
                }
                
                if(tpos>-1) 
                {
                    
                    // compressStack receives the pooled amount; the first element goes to the
                    // targets only when they have room for all of it, and the second is written to
                    // tpos.
                    ItemStack[] result  = NVLBlockCompressor.CompressStacks.compressStack(stack, amount); //COMPRESS
                    if(!ncf.isEmpty(result[0]))
                    {
                        r=hasTargetSpace(targetsStart, targetsEnd, result[0]);
                        if(r)
                        {
                            addStackToSlots(result[0], targetsStart, targetsEnd);
                            Inv[tpos]=result[1]; //THE REST
                        }   
                        else 
                        {
                            // If the compressed output has no room, the whole gathered amount goes
                            // back over the source slots, at most a full stack in each.
                            mergeStacks(stack, amount, sourcesStart, sourcesEnd, false);//can't store
                        }
                    }  
                    else
                    {
                        Inv[tpos]=result[1]; //THE REST    
                    }
                    
                }
                else if(spos>-1)
                {
                    Inv[spos]=stack.func_77946_l();//can't store
                    ncf.setCount(Inv[spos],amount);
                }               
                
            }
        }
        
        return r;        
    }
    
    /**
     * The slots have space when their room together takes the full count: a full stack in each
     * empty slot, plus what the same item's stacks can still take. For example, with max 64, one
     * empty slot and one holding 60, an incoming 68 fits but 69 does not.
     */
    private boolean hasTargetSpace(int start,int end ,ItemStack stack)
    {
        int room=0;
        int i = start;
        while(i<=end)
        {
            if(ncf.isEmpty(Inv[i]))
                room+=stack.func_77976_d();
            else if(NVLModuleItemStackHelper.CompareStacks(Inv[i], stack))
                room+=Inv[i].func_77976_d()-ncf.getCount(Inv[i]);
            i++;
        }
        return room>=ncf.getCount(stack);
    }
    
    private void extractDecomp(ItemStack rStack)
    {
        ItemStack stack = Inv[decomp];
        ItemStack toPlace=ncf.EMPTY;
        int amount =0;
        
        if(!ncf.isEmpty(stack))
        {
            // An input that is not a compressed item leaves the outputs untouched.
            int idx = NVLBlockCompressor.CompressStacks.getCompressedIndex(stack);
            if(idx>-1)
            {
                amount = NVLBlockCompressor.CompressStacks.getRatio(idx)*ncf.getCount(stack);
                toPlace = NVLBlockCompressor.CompressStacks.getCompressible(idx);
                
                
                // Fills the outputs with full stacks of the uncompressed item and the remainder
                // after them; ratio 9 and 10 compressed items give 90, which with max 64 becomes
                // 64 then 26, and the other seven outputs are emptied.
                for(int i=dTargetStart;i<=dTargetEnd;i++)
                {
                    if(amount==0)
                    {                       
                        Inv[i] = ncf.EMPTY;
                    }
                    else
                    {
                        int toPut = toPlace.func_77976_d();
                        if(amount>toPut)
                            amount-=toPut;
                        else
                        {
                            toPut=amount;
                            amount=0;                               
                        }
                        Inv[i]=toPlace.func_77946_l();
                        ncf.setCount(Inv[i], toPut);
                    }
                }
            }
        }
        else if(!ncf.isEmpty(rStack))
        {
            clearDecompResult();
        }
    }
    
    private void clearDecompResult()
    {
        for (int i=dTargetStart;i<=dTargetEnd;i++ )
        {
            Inv[i] = ncf.EMPTY;
        }
    }
    
    private void clearDecomp(int clickedSlot)
    {
        // Only a non-empty output clears the input, so clicking an empty output keeps it.
        if(!ncf.isEmpty(Inv[clickedSlot]))Inv[decomp] = ncf.EMPTY;
    }
    
    /////////////////TICK///////////////////////////////////////

    public void updateEntity()
    {
        // Export runs only on the server side and only every tenth tick: the counter climbs from 0
        // to 9, and the tick that finds 9 resets it and exports.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer())
        {
            if(tickCounter++>8)
            {
                tickCounter=0;
                if (NVLModuleItemStackHelper.CompareStacks(Inv[transCheck], transYes))
                {
                    // Clients are refreshed whenever a neighbour container was found, whatever
                    // amount moved.
                    if(checkNeighbors())
                    {
                       updateAllClients();
                    }                                      
                }                
            }
        }
    }

    private boolean checkNeighbors()
    {
        boolean r = false;
        int i = 73;
        int idx = 0;
        // Scans targets from 73 down to 38, so the highest filled target is exported first; idx
        // stays 0 when all are empty and nothing is exported.
        while (i >= 38 && idx == 0)
        {
            if (!ncf.isEmpty(Inv[i]))
            {
                idx = i;
            }

            i--;
        }
        if (idx > 0)
        {
            TileEntity t = getFirstNeighbourContainer(this);
            if (t != null)
            {
                putStack((IInventory) t, idx, exportAmount);
                r=true;
            }
        }
        return  r;
    }
    
    private void putStack(IInventory tei, int index, int transferAmount)
    {                            
        // Whatever putInventoryStack returns for the target stack and transferAmount is passed as
        // the amount to func_70298_a on that slot.
        func_70298_a(index,NVLModuleItemStackHelper.putInventoryStack(tei, Inv[index], transferAmount) );
    }   
    
     @Override
    public void func_73660_a()
    {
       updateEntity();
    }
}
