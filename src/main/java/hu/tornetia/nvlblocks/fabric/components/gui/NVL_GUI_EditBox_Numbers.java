package hu.tornetia.nvlblocks.fabric.components.gui;

import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import java.math.BigInteger;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

import org.apache.commons.lang3.ArrayUtils;

public class NVL_GUI_EditBox_Numbers extends class_342 implements NVL_Interface_Logger {
    protected boolean editable = true;
    final private static char[] CHARS={'0','1','2','3','4','5','6','7','8','9'};
    public NVL_GUI_EditBox_Numbers(class_327 pFont, int pX, int pY, int pWidth, int pHeight, class_2561 pMessage)
    {
        super(pFont,pX,pY,pWidth,pHeight,null,pMessage);
        method_1890(s -> s.chars().allMatch(c -> ArrayUtils.contains(CHARS, (char) c)));
    }

    /**
     * Only the characters 0-9 get through, so a minus sign or decimal point can never be typed.
     */
    @Override
    public boolean method_25400(char pCodePoint, int pModifiers) {
        boolean r=false;
        if(editable)
            if(ArrayUtils.contains(CHARS,pCodePoint))
                r=super.method_25400(pCodePoint, pModifiers);
        return r;
    }

    /**
     * This does not call super, so the flag only gates typed characters in method_25400.
     */
    @Override
    public void method_1888(boolean editable) {
        this.editable=editable;
    }
    /**
     * Empty text reads as 0, a number past what a long holds as the largest long; otherwise the
     * text holds only digits, as its filter lets no other text in (typed, pasted or set).
     */
    public long getValue(){
        return method_1882().isEmpty() ? 0L : new BigInteger(method_1882()).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue();
    }
    public void setValue(long l) {method_1852(String.valueOf(l));}
}
