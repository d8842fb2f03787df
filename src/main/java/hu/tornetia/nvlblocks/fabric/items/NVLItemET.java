/*
 * Keeps per-dimension return points on an item stack and teleports the owning player to the point
 * for the current dimension. The points live as one packed string in the et_properties data
 * component. getProperties unpacks that string into an ETPropertiesObj; callers change it through
 * addRecord and write it back with setProperties. The use handler and the tooltip only read it.
 * Only a main-hand use on a world whose field_9236 is false reaches useTeleport. useTeleport
 * checks, in order, that an owner is set, that the owner matches the player's name, and that a
 * record exists for this dimension.
 */
package hu.tornetia.nvlblocks.fabric.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.fabric.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;
import hu.tornetia.nvlblocks.fabric.setup.NVLDataComponentsRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLSoundRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5454;

/**
 * Emergency teleporter card: the terminal records its owner's position per dimension into it, and
 * using it in the main hand brings the owner back to the record of the current dimension.
 */
public class NVLItemET extends NVLItem {

    /**
     * The stored form in the et_properties component: the owner and the records packed as
     * ETPropertiesObj writes them.
     */
    public record ETProperties(String owner, String data) {
        /**
         * Both fields are required strings, so a stored component always round-trips as exactly an
         * owner and one packed data string.
         */
        public static final Codec<ETProperties> CODEC = RecordCodecBuilder.create(builder -> builder.group(
                Codec.STRING.fieldOf("owner").forGetter(ETProperties::owner),
                Codec.STRING.fieldOf("data").forGetter(ETProperties::data)
                ).apply(builder, ETProperties::new));

        /**
         * Returned when the stack has no component. Its empty data string parses to no records:
         * the split yields one empty part, which fails the six-field check.
         */
        public static final ETProperties DEFAULT = new ETProperties("", "");
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1271<class_1799> r;
        if (hand.equals(class_1268.field_5808)) {
            class_1799 stack = user.method_5998(hand);
            if (stack.method_7909() == this && !user.method_37908().field_9236) {
                r = useTeleport(user, stack) ?
                        class_1271.method_22430(stack) :
                        class_1271.method_22431(stack);
            } else {
                r = super.method_7836(world, user, hand);
            }
        } else {
            r = super.method_7836(world, user, hand);
        }
        return r;
    }

    private boolean useTeleport(class_1657 p, class_1799 stack) {
        boolean r = false;
        if (stack != null) {
            if (stack.method_7909() == this) {
                ETPropertiesObj props = getProperties(stack);
                if (!props.owner.isEmpty()) {
                    // The cast relies on method_7836 calling this method only when the world's
                    // field_9236 is false.
                    class_3218 w = (class_3218) p.method_37908();
                    // The match is by exact name string, so a player whose name differs from the
                    // stored owner gets the wrong_person message, even on their own card.
                    if (props.owner.equals(p.method_5477().getString())) {
                        // Only the record whose dimension name equals the current world's name is
                        // used. Records for other dimensions stay on the card but are ignored
                        // here.
                        Rec rec = props.getCoordinatesForDimension(NVLHelperWorld.GetDimensionName(w));
                        if (rec != null) {
                            class_243 tgtPos = new class_243(rec.x, rec.y, rec.z);
                            // The player faces as when the record was made.
                            p.method_5731(new class_5454(w, tgtPos, new class_243(0, 0, 0), rec.yaw, rec.pitch, class_5454.field_52245));
                            // Coordinates are read after the move, so the sound plays at the
                            // destination.
                            p.method_37908().method_8486(p.method_23317(), p.method_23318(), p.method_23321(),
                                    NVLSoundRegistry.ETP_SWING, class_3419.field_15245, 0.5F, 1F, false);
                            p.method_43496(NVLHelperTextUtils.getLTTC("item", "spt.teleport", NVLConfig.MSG_COLOR)
                                    .method_10852(class_2561.method_43470(rec.getCoordString())));
                            r = true;
                            // Sets the player's health to 2 after the teleport
                            p.method_6033(2);
                        } else {
                            p.method_43496(NVLHelperTextUtils.getLTTC("item", "spt.wrong_dimension", NVLConfig.MSG_COLOR));
                        }
                    } else {
                        p.method_43496(NVLHelperTextUtils.getLTTC("item", "spt.wrong_person", NVLConfig.MSG_COLOR));
                    }
                } else {
                    p.method_43496(NVLHelperTextUtils.getLTTC("item", "spt.not_set", NVLConfig.MSG_COLOR));
                }
            } else {
                logLine("useTeleport: wrong item:" + stack);
            }
        } else {
            logLine("useTeleport: stack is NULL");
        }
        return r;
    }

    /**
     * Always builds a fresh object, so entries never pile up across calls. A stack without the
     * component gives an empty owner and no entries. Changes made to the result are not stored
     * until setProperties.
     */
    public static ETPropertiesObj getProperties(class_1799 stack) {
        ETPropertiesObj r = new ETPropertiesObj();
        ETProperties p = stack.method_57825(NVLDataComponentsRegistry.ET_PROPERTIES, ETProperties.DEFAULT);
        r.owner = p.owner();
        r.getFromPacked(p.data());
        return r;
    }

    /**
     * Replaces the whole component. The owner is stored as is, and the entries are packed through
     * getAsString, so the next getProperties reproduces them.
     */
    public static void setProperties(class_1799 stack, ETPropertiesObj props) {
        stack.method_57379(NVLDataComponentsRegistry.ET_PROPERTIES, new ETProperties(props.owner, props.getAsString()));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> components, class_1836 type) {
        super.method_7851(stack, context, components, type);
        ETPropertiesObj props = getProperties(stack);
        if (props.owner.isEmpty()) {
            components.add(NVLHelperTextUtils.getLTTC("item", "spt.not_set", NVLConfig.MSG_COLOR));
        } else {
            components.add(NVLHelperTextUtils.getLTTC("item", "spt.belongs", NVLConfig.MSG_COLOR)
                    .method_10852(class_2561.method_43470(props.owner)));
            props.getCoordinateDisplayList(components);
        }
    }

    /**
     * Records are joined with RECORD_SEP and fields with Rec.SEP, so a dimension name must contain
     * neither or its record is lost on reload.
     */
    public static class ETPropertiesObj {
        /**
         * String.split treats the separator as a regular expression. This character has no special
         * meaning there, so it splits literally.
         */
        private static final String RECORD_SEP = "×";

        public String owner;
        /**
         * addRecord keeps at most one entry per dimension name by replacing in place.
         * getFromPacked appends as it parses, without that check.
         */
        public ArrayList<Rec> entries;

        public ETPropertiesObj() {
            entries = new ArrayList<>();
            owner = "";
        }

        /**
         * Appends to the existing list, so it must run on a fresh object, as getProperties does.
         * Parts that do not have six fields are dropped. A numeric field that does not parse
         * throws NumberFormatException.
         */
        private void getFromPacked(String packed) {
            String[] parts = packed.split(RECORD_SEP);
            for (String part : parts) {
                Rec rec = Rec.getFromString(part);
                if (rec != null) {
                    entries.add(rec);
                }
            }
        }

        /**
         * Replaces the first entry with the same dimension and keeps its position; otherwise it
         * appends. For example, with entries [A, B], a new record for B replaces index 1, while a
         * new record for C becomes index 2.
         */
        public void addRecord(Rec record) {
            int idx = -1;
            for (int i = 0; i < entries.size() && idx == -1; i++) {
                if (entries.get(i).dim.equals(record.dim)) {
                    idx = i;
                    entries.set(i, record);
                }
            }
            if (idx == -1) {
                entries.add(record);
            }
        }

        public void addRecord(double x, double y, double z, float yaw, float pitch, String dim) {
            addRecord(new Rec(x, y, z, yaw, pitch, dim));
        }

        /**
         * Joins the entries with the separator between them and none at the ends. An empty list
         * gives an empty string, which getFromPacked reads back as no entries.
         */
        private String getAsString() {
            StringBuilder r = new StringBuilder();
            if (!entries.isEmpty()) {
                r.append(entries.get(0).getAsString());
                for (int i = 1; i < entries.size(); i++) {
                    r.append(RECORD_SEP).append(entries.get(i).getAsString());
                }
            }
            return r.toString();
        }

        /**
         * Linear search that stops at the first match. Returns null when no entry has that
         * dimension name.
         */
        public Rec getCoordinatesForDimension(String dim) {
            Rec r = null;
            for (int i = 0; i < entries.size() && r == null; i++) {
                Rec test = entries.get(i);
                if (test.dim.equals(dim)) {
                    r = test;
                }
            }
            return r;
        }


        /**
         * Adds one line per entry, in the form "dim: x.y.z", using the truncated coordinates.
         */
        public void getCoordinateDisplayList(List<class_2561> pTooltipTexts) {
            for (Rec r : entries) {
                pTooltipTexts.add(NVLHelperTextUtils.getTC(r.dim + ": " + r.getCoordString(), NVLConfig.MSG_COLOR));
            }
        }
    }

    public static record Rec(double x, double y, double z, float yaw, float pitch, String dim) {
        /**
         * Same as RECORD_SEP: a literal split character, because it has no regex meaning.
         */
        private static final String SEP = "¤";

        /**
         * Uses Java's default number-to-string forms. For example, Rec(1.5, 64.0, -3.25, 90.0f,
         * 0.0f, "d") gives "1.5¤64.0¤-3.25¤90.0¤0.0¤d", which getFromString parses back to an
         * equal record.
         */
        public String getAsString() {
            return x + SEP +
                    y + SEP +
                    z + SEP +
                    yaw + SEP +
                    pitch + SEP +
                    dim;
        }

        /**
         * Needs exactly six parts. A dimension name containing SEP splits into more parts and is
         * rejected. An empty dimension name also fails, because split drops the trailing empty
         * string and leaves five parts.
         */
        public static Rec getFromString(String v) {
            Rec r = null;
            String[] p = v.split(SEP);
            if (p.length == 6) {
                r = new Rec(Double.parseDouble(p[0]),
                        Double.parseDouble(p[1]),
                        Double.parseDouble(p[2]),
                        Float.parseFloat(p[3]),
                        Float.parseFloat(p[4]),
                        p[5]);
            }
            return r;
        }

        /**
         * The int casts truncate toward zero. For example, (-3.7, 64.2, 10.9) gives "-3.64.10".
         * The text is for display only and is never parsed back.
         */
        public String getCoordString() {
            return (int) x + "." + (int) y + "." + (int) z;
        }
    }
}
