package hu.tornetia.nvlblocks.components.interfaces;

/**
 * Base functions interface for Blocks.
 */
public interface NVLInterfaceBlockBaseFunctions {
    /**
     * A creative tab regisztralasa
     *
     * @param b value
     */
    public void setRegisterCreativeTab(boolean b);

    /**
     * A creative tabot lehet e regisztralni
     *
     * @return boolean
     */
    public boolean getRegisterCreativeTab();
}
