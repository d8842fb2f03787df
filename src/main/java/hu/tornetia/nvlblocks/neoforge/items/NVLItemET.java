/*
 * Keeps per-dimension return positions in an item data component and teleports the holder to the
 * position stored for the dimension they stand in. The stored and network form is ETProperties,
 * which holds two strings. getProperties unpacks it into a mutable ETPropertiesObj of Rec entries,
 * and setProperties packs it back, so a change is kept only if it goes through that pair. use acts
 * on the server and checks three things in turn: that the card is bound, that the player is its
 * owner, and that a Rec exists under GetDimensionName of the player's level. The tooltip reads the
 * same unpacked view.
 */
package hu.tornetia.nvlblocks.neoforge.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import hu.tornetia.nvlblocks.neoforge.components.base_classes.NVLItem;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperTextUtils;
import hu.tornetia.nvlblocks.neoforge.components.helpers.NVLHelperWorld;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;
import hu.tornetia.nvlblocks.neoforge.setup.NVLDataComponentRegistry;
import hu.tornetia.nvlblocks.neoforge.setup.NVLSoundRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Emergency teleporter card: the terminal records its owner's position per dimension into it, and
 * using it in the main hand brings the owner back to the record of the current dimension.
 */
public class NVLItemET extends NVLItem {

    /**
     * The stored form: the owner and the records packed as ETPropertiesObj writes them.
     */
    public record ETProperties(String owner, String data) {
        /**
         * Saved under the keys "owner" and "data". Both are plain strings, so all structure lives
         * in the packed data string.
         */
        public static final Codec<ETProperties> CODEC = RecordCodecBuilder.create(builder -> builder.group(
                        Codec.STRING.fieldOf("owner").forGetter(ETProperties::owner),
                        Codec.STRING.fieldOf("data").forGetter(ETProperties::data))
                .apply(builder, ETProperties::new));
        /**
         * Sends owner and then data as UTF-8 strings in that order, so both ends must use the same
         * field order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ETProperties> NETWORK_CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, ETProperties::owner,
                ByteBufCodecs.STRING_UTF8, ETProperties::data,
                ETProperties::new);
        /**
         * An unbound card: an empty owner, and empty data that unpacks to no entries.
         */
        public static final ETProperties DEFAULT = new ETProperties("", "");
    }

    public NVLItemET() {
        // Every new stack gets DEFAULT, so reads find an unbound card rather than a missing
        // component, and a stack holds one card.
        super(new Properties().stacksTo(1).component(NVLDataComponentRegistry.ET_PROPERTIES.get(), ETProperties.DEFAULT));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        InteractionResultHolder<ItemStack> r;
        // Only the main hand on the server teleports; every other case is left to super.
        if (hand.equals(InteractionHand.MAIN_HAND)) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() == this && !player.level().isClientSide) {
                // The cast relies on the isClientSide check just above. A refused teleport returns
                // fail after useTeleport has already sent the player a message.
                r = useTeleport((ServerPlayer) player, stack)
                        ? InteractionResultHolder.pass(stack)
                        : InteractionResultHolder.fail(stack);
            } else {
                r = super.use(level, player, hand);
            }
        } else {
            r = super.use(level, player, hand);
        }
        return r;
    }

    private boolean useTeleport(ServerPlayer p, ItemStack stack) {
        boolean r = false;
        // This is a fresh copy. useTeleport only reads it and never calls setProperties, so using
        // the card changes nothing stored.
        ETPropertiesObj props = getProperties(stack);
        // An empty owner means the card was never bound.
        if (!props.owner.isEmpty()) {
            // An exact, case-sensitive match against the player's name string. Any other player
            // gets the wrong_person message.
            if (props.owner.equals(p.getName().getString())) {
                // At most one target per dimension, looked up by the current dimension's name.
                Rec rec = props.getCoordinatesForDimension(NVLHelperWorld.GetDimensionName(p.level()));
                // A null result means nothing was recorded for this dimension, so the player is
                // told wrong_dimension and stays put.
                if (rec != null) {
                    // The player stays in their current server level, so only the position and the
                    // recorded yaw and pitch change.
                    p.teleportTo(p.serverLevel(), rec.x, rec.y, rec.z, rec.yaw, rec.pitch);
                    // The position is read after the teleport, so the sound plays at the
                    // destination. A null player excludes no listener, so the user hears it too.
                    p.level().playSeededSound(null, p.getX(), p.getY(), p.getZ(),
                            NVLSoundRegistry.ETP_SWING.get(), SoundSource.BLOCKS, 0.5F, 1F, 0);
                    // The message ends with the truncated coordinates, for example "12.64.-3".
                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.teleport", NVLConfig.MSG_COLOR)
                            .append(Component.literal(rec.getCoordString())));
                    r = true;
                    // Sets the player's health to 2 after the teleport
                    p.setHealth(2);
                } else {
                    p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.wrong_dimension", NVLConfig.MSG_COLOR));
                }
            } else {
                p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.wrong_person", NVLConfig.MSG_COLOR));
            }
        } else {
            p.sendSystemMessage(NVLHelperTextUtils.getLTTC("item", "spt.not_set", NVLConfig.MSG_COLOR));
        }
        return r;
    }

    /**
     * Always builds a fresh object; changes to it are stored only by setProperties.
     */
    public static ETPropertiesObj getProperties(ItemStack stack) {
        ETPropertiesObj r = new ETPropertiesObj();
        // A stack without the component falls back to DEFAULT, so owner becomes "" and the unpack
        // below adds nothing.
        ETProperties p = stack.getOrDefault(NVLDataComponentRegistry.ET_PROPERTIES.get(), ETProperties.DEFAULT);
        r.owner = p.owner();
        r.getFromPacked(p.data());
        return r;
    }

    public static void setProperties(ItemStack stack, ETPropertiesObj props) {
        // Replaces the whole component with the owner and every entry packed again, so entries
        // removed from props disappear from the stack.
        stack.set(NVLDataComponentRegistry.ET_PROPERTIES.get(), new ETProperties(props.owner, props.getAsString()));
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // super runs first, so these lines follow whatever NVLItem adds.
        super.appendHoverText(stack, context, tooltip, flag);
        ETPropertiesObj props = getProperties(stack);
        if (props.owner.isEmpty()) {
            tooltip.add(NVLHelperTextUtils.getLTTC("item", "spt.not_set", NVLConfig.MSG_COLOR));
        } else {
            tooltip.add(NVLHelperTextUtils.getLTTC("item", "spt.belongs", NVLConfig.MSG_COLOR).append(Component.literal(props.owner)));
            // Adds one line per entry in stored order, such as "Overworld: 12.64.-3".
            props.getCoordinateDisplayList(tooltip);
        }
    }

    /**
     * Records are joined with RECORD_SEP and fields with Rec.SEP, so a dimension name must contain
     * neither.
     */
    public static class ETPropertiesObj {
        private static final String RECORD_SEP = "×";

        public String owner = "";
        /**
         * Insertion order is kept, and addRecord replaces an entry in its slot, so the tooltip
         * order stays stable across updates.
         */
        public ArrayList<Rec> entries = new ArrayList<>();

        private void getFromPacked(String packed) {
            // Empty data splits into [""], and Rec.getFromString("") yields one part and returns
            // null, so an unbound card ends with no entries. A record whose number fails to parse
            // throws NumberFormatException here instead of being skipped.
            for (String part : packed.split(RECORD_SEP)) {
                Rec rec = Rec.getFromString(part);
                if (rec != null) {
                    entries.add(rec);
                }
            }
        }

        /**
         * Replaces the entry with the same dimension in place, otherwise appends, so there is one
         * entry per dimension.
         */
        public void addRecord(Rec record) {
            int idx = -1;
            // The loop stops at the first match. For example, with entries [Overworld,
            // The_nether], adding a The_nether record sets index 1 and leaves the size at 2.
            for (int i = 0; i < entries.size() && idx == -1; i++) {
                if (entries.get(i).dim.equals(record.dim)) {
                    idx = i;
                    entries.set(i, record);
                }
            }
            // No entry matched, so the dimension is new and goes at the end.
            if (idx == -1) {
                entries.add(record);
            }
        }

        public void addRecord(double x, double y, double z, float yaw, float pitch, String dim) {
            addRecord(new Rec(x, y, z, yaw, pitch, dim));
        }

        /**
         * The inverse of getFromPacked. No entries join to "", which unpacks back to no entries.
         */
        private String getAsString() {
            ArrayList<String> parts = new ArrayList<>();
            for (Rec e : entries) parts.add(e.getAsString());
            return String.join(RECORD_SEP, parts);
        }

        public Rec getCoordinatesForDimension(String dim) {
            for (Rec test : entries) {
                // Dimension names compare exactly and case-sensitively, so "The_nether" and
                // "the_nether" differ. The first match is returned.
                if (test.dim.equals(dim)) return test;
            }
            return null;
        }

        public void getCoordinateDisplayList(List<Component> tooltip) {
            for (Rec r : entries) {
                tooltip.add(NVLHelperTextUtils.getTC(r.dim + ": " + r.getCoordString(), NVLConfig.MSG_COLOR));
            }
        }
    }

    public record Rec(double x, double y, double z, float yaw, float pitch, String dim) {
        private static final String SEP = "¤";

        /**
         * Numbers are written with Java's toString. For example, (1.5, 64.0, -3.0, 90.0F, 0.0F,
         * "Overworld") gives the fields 1.5, 64.0, -3.0, 90.0, 0.0 and Overworld joined by SEP.
         */
        public String getAsString() {
            return x + SEP + y + SEP + z + SEP + yaw + SEP + pitch + SEP + dim;
        }

        /**
         * Parts other than exactly six give null.
         */
        public static Rec getFromString(String v) {
            // split drops trailing empty strings, so a record with an empty dimension name yields
            // five parts and reads back as null.
            String[] p = v.split(SEP);
            return p.length == 6
                    ? new Rec(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]),
                    Float.parseFloat(p[3]), Float.parseFloat(p[4]), p[5])
                    : null;
        }

        public String getCoordString() {
            // The casts truncate toward zero: (12.9, 64.0, -3.7) gives "12.64.-3".
            return (int) x + "." + (int) y + "." + (int) z;
        }
    }
}
