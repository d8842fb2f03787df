package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * NVLBlock class is a common class for all custom blocks in this mod
 */
public abstract class NVLBlock extends Block implements NVLInterfaceLogger
{

    /**
     * Created in the constructor before any name exists. setName later gives it the same registry
     * name as the block.
     */
    public NVLItemBlock myItemBlock;
    private boolean regItemBlock = true;
    private boolean regCreativeTab = true;
    private boolean displayHelp = true;
    /**
     * Stays empty until setName is called.
     */
    private String myName = "";


    /**
     * Constructor method
     * @param mat the material to set for the block
     */
    public NVLBlock(Material mat)
    {
        super(mat);
        // Must exist before setName runs, because setName writes the registry name onto this item
        // block.
        this.myItemBlock = new NVLItemBlock(this);
        // These are defaults only. Subclass constructors run afterwards and may override them; the
        // compressor, for example, calls func_149711_c again with 10.0F.
        this.func_149711_c(2.0F);
        this.func_149752_b(10.0F);
        this.setHarvestLevel("pickaxe", 0);
    }


    /**
     * Sets the name of the block and its item block to the given one.
     * @param name the name of the block
     */
    protected void setName(String name)
    {
        // The block and its item block get one shared name, so both register under the same id.
        this.func_149663_c(name);
        this.setRegistryName(name);
        this.myItemBlock.setRegistryName(name);
        this.myName = name;
    }


    /**
     * Get the name of the block
     * @return String name of the block
     */
    public String getMyName()
    {
        return this.myName;
    }


    /**
     * Sets flag to register the associated item block
     * @param newState the new flag to set
     */
    public void setRegisterItemBlock(boolean newState)
    {
        // These flags are only stored here; this class never reads them itself.
        this.regItemBlock = newState;
    }


    /**
     * Get the flag to register the item block
     * @return boolean value of the flag
     */
    public boolean getRegisterItemBlock()
    {
        return this.regItemBlock;
    }


    /**
     * Sets flag to register the block to the creative tab
     * @param newState flag value
     */
    public void setRegisterCreativeTab(boolean newState)
    {
        this.regCreativeTab = newState;
    }


    /**
     * Get the flag to register the block to the creative tab
     * @return boolean value
     */
    public boolean getRegisterCreativeTab()
    {
        return this.regCreativeTab;
    }


    /**
     * Set visibility status of help
     * @param state the status flag
     */
    public void setDisplayHelp(boolean state)
    {
        this.displayHelp = state;
    }


    /**
     * Returns the value of displayHelp
     * @return boolean value of displayHelp
     */
    public boolean getDisplayHelp()
    {
        return this.displayHelp;
    }
}
