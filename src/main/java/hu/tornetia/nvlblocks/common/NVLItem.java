package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * NVLItem class is a common class for all custom items in this mod
 */
public abstract class NVLItem extends Item implements NVLInterfaceLogger
{
    /**
     * Stays empty until setItemName is called.
     */
    private String itemName = "";
    /**
     * These flags are only stored here; this class never reads them itself.
     */
    private boolean regCreativeTab = true;
    private boolean displayHelp = true;


    /**
     * Sets the name of the item to the given one.
     * @param name the name of the item
     */
    protected void setItemName(String name)
    {
        // The field is set first, so getMyName matches the name given to both calls below.
        this.itemName = name;
        this.func_77655_b(this.itemName);
        this.setRegistryName(this.itemName);
    }


    /**
     * Get the name of the item
     * @return String name of the item
     */
    public String getMyName()
    {
        return this.itemName;
    }


    /**
     * Sets flag to register the item to the creative tab
     * @param newState flag value
     */
    public void setRegisterCreativeTab(boolean newState)
    {
        this.regCreativeTab = newState;
    }


    /**
     * Get the flag to register the item to the creative tab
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


    public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag)
    {
        // "\247" is the section sign Minecraft uses for formatting codes, followed here by code 2.
        // The localized "name" text comes after it.
        list.add( "\247" + "2" + getLocalTextNoClass("name") );
    }
}
