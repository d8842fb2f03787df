package hu.tornetia.nvlblocks.forge.components.gui;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import java.math.BigInteger;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * A text box that takes digits only.
 */
public class NVLEditBoxNumbers extends EditBox implements NVLInterfaceLogger {

    public NVLEditBoxNumbers(Font pFont, int pX, int pY, int pWidth, int pHeight, Component pMessage) {
        super(pFont, pX, pY, pWidth, pHeight, pMessage);
        setFilter(s -> s.chars().allMatch(c -> c >= '0' && c <= '9'));
    }

    @Override
    public boolean charTyped(char pCodePoint, int pModifiers) {
        return pCodePoint >= '0' && pCodePoint <= '9' && super.charTyped(pCodePoint, pModifiers);
    }

    /**
     * Empty text reads as 0, a number past what a long holds as the largest long.
     */
    public long getNumber() {
        return getValue().isEmpty() ? 0L : new BigInteger(getValue()).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue();
    }
}
