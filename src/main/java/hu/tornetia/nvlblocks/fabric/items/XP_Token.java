/*
 * XP token item whose stack carries an owner name and an XP amount in NBT. The display-name
 * override reads both values back and shows them.
 */
package hu.tornetia.nvlblocks.fabric.items;

import hu.tornetia.nvlblocks.fabric.components.abstract_classes.NVL_Item_Abstract;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVL_Helper_Text_Utils;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class XP_Token extends NVL_Item_Abstract {


    public static record NVLItemXPTokenProperties(long xp, String owner) {
        /**
         * Gets or creates the stack's compound, writes the owner as a string and the amount as a
         * long, then sets the compound back.
         */
        public static void saveToNBT(class_1799 stack, NVLItemXPTokenProperties props) {
            class_2487 tag = stack.method_7948();
            tag.method_10582("xp_owner", props.owner);
            tag.method_10544("xp_amount", props.xp);
            stack.method_7980(tag);
        }

        /**
         * Both keys must be present; otherwise the result is DEFAULT.
         */
        public static NVLItemXPTokenProperties loadFromNBT(class_1799 stack) {
            NVLItemXPTokenProperties r;
            class_2487 tag = stack.method_7969();
            if (tag != null && tag.method_10545("xp_owner") && tag.method_10545("xp_amount")) {
                r = new NVLItemXPTokenProperties(tag.method_10537("xp_amount"), tag.method_10558("xp_owner"));
            } else {
                r = DEFAULT;
            }
            return r;
        }

        public static final NVLItemXPTokenProperties DEFAULT = new NVLItemXPTokenProperties(0, "");
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        NVLItemXPTokenProperties props = NVLItemXPTokenProperties.loadFromNBT(stack);
        // A token that stores exactly 0 and an empty owner equals DEFAULT, so it shows the plain
        // base name, the same as an untagged stack.
        if (props.equals(NVLItemXPTokenProperties.DEFAULT)) {
            return super.method_7864(stack);
        }
        // The name is the belongs_to text, then either the common text (when the owner equals the
        // fixed marker string) or the owner's name, then the amount in brackets. For example,
        // owner "A" with 250 XP gives the belongs_to text, then "A [250]".
        return NVL_Helper_Text_Utils.getLTTC("item", "xt.belongs_to", 0xA3E1).method_10852(
                (props.owner.equals("$$$---COMMON---IG(=G8=GI=GI") ?
                        NVL_Helper_Text_Utils.getLTT("item", "xt.common") :
                        class_2561.method_43470(props.owner)).method_10852(class_2561.method_43470(" [" + props.xp + "]")));
    }

}
