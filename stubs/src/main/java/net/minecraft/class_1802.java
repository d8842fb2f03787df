// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

/** Items the mod names. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    /**
     * Only the stack size of one is set; the game's enchanted book is its own item class with a
     * rarity and stored-enchantment defaults.
     */
    public static final class_1792 field_8598 = register("enchanted_book", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8055 = register("lapis_block", new class_1747(class_2246.field_10441, new class_1792.class_1793()));
    public static final class_1792 field_8141 = register("glass_pane", new class_1747(class_2246.field_10285, new class_1792.class_1793()));
    /**
     * Each dye is a plain item here, where the game makes it a dye item that carries its colour.
     */
    public static final class_1792 field_8226 = register("black_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8345 = register("blue_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8099 = register("brown_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8273 = register("light_blue_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8632 = register("cyan_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8298 = register("gray_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8192 = register("yellow_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8408 = register("green_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8851 = register("light_gray_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8131 = register("lime_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8669 = register("magenta_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8492 = register("orange_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8330 = register("pink_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8296 = register("purple_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8264 = register("red_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8446 = register("white_dye", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
