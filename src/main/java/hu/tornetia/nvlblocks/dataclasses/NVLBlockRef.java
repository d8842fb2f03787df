/*
 * Wraps a block reference with both an object and an int ID. Since legacy starts false and the
 * shown code never changes it, only the non-legacy branches run.
 */
package hu.tornetia.nvlblocks.dataclasses;

import net.minecraft.block.Block;

/**
 * Class to hold block references for futurecompatibility
 *
 */
public class NVLBlockRef {
    private Boolean legacy = false;//Only for backwards compatibility
    public int ID = 0;
    
    public Block block = null;
    public int meta;
    
    public NVLBlockRef() {
    }
    public NVLBlockRef(Block b) {
        if (legacy) {
            if (b == null) this.ID = 0;
        } else {
            // Only this branch runs, so the ID stays 0.
            this.block = b;
        }
    }
    public NVLBlockRef(int id) {
        if (legacy) {
            this.ID = id;
        } else {
            // The given id is dropped here, leaving both ID 0 and block null.
            this.block = null;
        }
    }    
    public static NVLBlockRef getRef(final Block b)  {
        final NVLBlockRef r = new NVLBlockRef(b);
        return r;
    }
    
    public Boolean equalsTo(NVLBlockRef b) {
        Boolean r;
        if (legacy) {
            r = (this.ID == b.ID);
        } else {
            // The blocks are compared by reference, not by content.
            r = (this.block == b.block);
        }
        return r;
    }
    
    /**
     * Compares only the ID field, whatever the legacy setting.
     */
    public Boolean equalsTo(int b) {
        Boolean r;
        r = (this.ID == b);
        return r;
    }
    
    public Boolean equalsTo(final Block b) {
        Boolean r;
        r = (this.block == b);
        return r;
    }
    
    @Override
    public String toString() {
        return "ID:"+this.ID+",Object:"+this.block;
    }
}
