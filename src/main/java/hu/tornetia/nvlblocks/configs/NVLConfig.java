/*
 * Holds the mod's global constants and a shared registry of compressible stack pairs. fillLists
 * fills that registry with source and compressed pairs, each with a ratio of 9 or 4. It must run
 * before any lookup in CompressStacks can find these entries. Pairs from the ic2 mod are added
 * only when that mod is loaded.
 */
package hu.tornetia.nvlblocks.configs;

import hu.tornetia.nvlblocks.common.dataclasses.NVLCompressStacks;

import ic2.api.item.IC2Items;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;

/**
 * Global config variables
 *
 */
public class NVLConfig {

    /**
     * Used elsewhere in lowercased form to build asset paths, so it gives the folder under
     * /assets/ that config files are read from.
     */
    public static final String MODID = "nvlblocks";
    public static final String VERSION = "1.12.2.2491.1.0";
    
    //Constants
    public static final String NETWORKCHANNELNAME       = "NVLWDExt171015581";//Name of the network message channel
    /**
     * Shared range value for the shipyard, kept here so each user reads one number.
     */
    public static final int SHIPYARDRANGE               = 50;                 //Shipyard range

    /**
     * The four turn values form the consecutive range 0 to 3, one per compass letter.
     */
    public static final int TURN_S =  0;
    public static final int TURN_W =  1;
    public static final int TURN_N =  2;
    public static final int TURN_E =  3;
    
    //Objects
    public static final NVLCompressStacks CompressStacks    = new NVLCompressStacks();
    
    /**
     * Fills in the compressible stack lists
     */
    public static void fillLists() {
        //Add items to CompressStacks 
        CompressStacks.addStacks(new ItemStack(Items.field_151042_j),new ItemStack(Blocks.field_150339_S),9);
        // Each call pairs a source stack with its compressed form, and the third argument is the
        // ratio: 9 for these first pairs and 4 for some later ones.
        CompressStacks.addStacks(new ItemStack(Items.field_151043_k),new ItemStack(Blocks.field_150340_R),9);
        CompressStacks.addStacks(new ItemStack(Items.field_151045_i),new ItemStack(Blocks.field_150484_ah),9);
        CompressStacks.addStacks(new ItemStack(Items.field_151137_ax),new ItemStack(Blocks.field_150451_bX),9);
        // The metadata 4 in this source stack singles out one variant of that item, so only that
        // variant is registered.
        CompressStacks.addStacks(new ItemStack(Items.field_151100_aR,1,4),new ItemStack(Blocks.field_150368_y),9);
        CompressStacks.addStacks(new ItemStack(Items.field_151118_aC),new ItemStack(Blocks.field_150336_V),4);
        CompressStacks.addStacks(new ItemStack(Items.field_151114_aO),new ItemStack(Blocks.field_150426_aN),4);
        // This pair uses the overload that takes two blocks instead of two stacks.
        CompressStacks.addStacks(Blocks.field_150354_m, Blocks.field_150322_A,4);
        CompressStacks.addStacks(new ItemStack(Items.field_151128_bU),new ItemStack(Blocks.field_150371_ca),4);
        CompressStacks.addStacks(new ItemStack(Items.field_151130_bT),new ItemStack(Blocks.field_150385_bj),4);
        CompressStacks.addStacks(new ItemStack(Items.field_151044_h),new ItemStack(Blocks.field_150402_ci),9);
        CompressStacks.addStacks(new ItemStack(Items.field_151166_bC),new ItemStack(Blocks.field_150475_bE),9);
        // IC2Items is called only inside this guard, so without the ic2 mod none of these lookups
        // run and no ic2 pairs are registered.
        if (Loader.isModLoaded("ic2")) {
            // Each ic2 pair maps an ingot to its storage block at ratio 9.
            CompressStacks.addStacks(IC2Items.getItem("ingot","bronze"),IC2Items.getItem("resource","bronze_block"),9);
            CompressStacks.addStacks(IC2Items.getItem("ingot","copper"),IC2Items.getItem("resource","copper_block"),9);
            CompressStacks.addStacks(IC2Items.getItem("ingot","lead"),IC2Items.getItem("resource","lead_block"),9);
            CompressStacks.addStacks(IC2Items.getItem("ingot","steel"),IC2Items.getItem("resource","steel_block"),9);
            CompressStacks.addStacks(IC2Items.getItem("ingot","tin"),IC2Items.getItem("resource","tin_block"),9);
        }
    }
    
}
