/*
 * Drives the teleport terminal block and its card on a started Forge host. One host is shared by
 * all tests and the terminal is placed at one fixed position. Each test joins players, puts a card
 * in the main hand and acts through the game-mode use calls. Results are read back from the card's
 * stored properties, the player's message list, the overworld's played sounds, and the player's
 * position and health.
 */
package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.items.NVLItemET;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLSoundRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Issue 10 on Forge: the emergency teleport terminal and its card. */
class ForgeTerminalTest {
    @TempDir
    static Path gameDir;
    static ForgeHost host;
    /**
     * Alice and Bob are placed within one block of this position.
     */
    static final BlockPos TERMINAL = new BlockPos(10, 64, -4);

    @BeforeAll
    static void start() throws Exception {
        // The host must be running before place, because place goes through host.server.
        host = ForgeWorld.start(gameDir);
        ForgeWorld.place(host, TERMINAL, NVLBlockRegistry.NVL_BLOCK_SPT);
    }

    /**
     * Joins a fresh player and sets both rotations, since the card records yaw and pitch along
     * with the position.
     */
    static ServerPlayer at(String name, double x, double y, double z, float yRot, float xRot) {
        ServerPlayer p = host.join(name);
        p.teleportTo(x, y, z);
        p.setYRot(yRot);
        p.setXRot(xRot);
        return p;
    }

    /**
     * Reads the newest message; with no messages the index is -1 and List.get throws.
     */
    static String lastText(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    @Test
    void theTerminalRecordsItsOwnersPlaceOncePerDimension() {
        ServerPlayer alice = at("Alice", 10.7, 64, -3.2, 90, 15);
        ItemStack card = new ItemStack(NVLItemRegistry.ET_ITEMS.get(3).get());
        alice.setItemInHand(InteractionHand.MAIN_HAND, card);
        // The first use with an unclaimed card claims it for the user and stores where she stands.
        ForgeWorld.use(alice, TERMINAL);

        NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(card);
        assertEquals("Alice", props.owner);
        // The record keeps the exact doubles and both rotations under the dimension name.
        assertEquals(new NVLItemET.Rec(10.7, 64, -3.2, 90, 15, "Overworld"), props.getCoordinatesForDimension("Overworld"));
        // The position in the message is truncated toward zero, not floored: -3.2 shows as -3, and
        // 10.7 as 10, followed by the raw translation key with the dimension appended.
        assertEquals(" [10.64.-3]item.nvlblocks.spt.setOverworld", lastText(alice));
        ServerLevel level = host.server.overworld();
        assertEquals(SoundEvents.RESPAWN_ANCHOR_SET_SPAWN, level.soundsPlayed.get(level.soundsPlayed.size() - 1));

        // A second use by the owner in the same dimension replaces the record instead of adding
        // one: one entry, now with x 11.5.
        alice.teleportTo(11.5, 64, -3.5);
        ForgeWorld.use(alice, TERMINAL);
        props = NVLItemET.getProperties(card);
        assertEquals(1, props.entries.size());
        assertEquals(11.5, props.entries.get(0).x());

        ServerPlayer bob = at("Bob", 10.5, 64, -2.5, 0, 0);
        // Bob holds a copy that still names Alice as owner.
        ItemStack taken = card.copy();
        bob.setItemInHand(InteractionHand.MAIN_HAND, taken);
        ForgeWorld.use(bob, TERMINAL);
        // The cast is needed to read the translation key rather than the rendered text.
        assertEquals("item.nvlblocks.spt.wrong_person", ((MutableComponent) bob.messages.get(0)).getKey());
        // Refused: the copy still belongs to Alice and keeps her 11.5 record.
        assertEquals("Alice", NVLItemET.getProperties(taken).owner);
        assertEquals(11.5, NVLItemET.getProperties(taken).entries.get(0).x());
    }

    /**
     * Uses the held item in the air, not on a block, and returns the key of the newest message;
     * the cast assumes that message is a translatable component.
     */
    static String use(ServerPlayer p, ItemStack card) {
        p.setItemInHand(InteractionHand.MAIN_HAND, card);
        p.gameMode.useItem(p, p.level(), card, InteractionHand.MAIN_HAND);
        return ((MutableComponent) p.messages.get(p.messages.size() - 1)).getKey();
    }

    @Test
    void theCardTakesItsOwnerBackOrSaysWhyNot() {
        ItemStack card = new ItemStack(NVLItemRegistry.ET_ITEMS.get(0).get());
        ServerPlayer carol = at("Carol", 0, 64, 0, 0, 0);
        // A card with no owner and no records answers not_set before any owner check.
        assertEquals("item.nvlblocks.spt.not_set", use(carol, card));

        NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(card);
        props.owner = "Carol";
        props.addRecord(100.5, 70, 200.5, 45, -10, "Overworld");
        // The edited properties are written back to the stack before the card is used.
        NVLItemET.setProperties(card, props);

        ServerPlayer dave = at("Dave", 0, 64, 0, 0, 0);
        assertEquals("item.nvlblocks.spt.wrong_person", use(dave, card));

        // Built directly in the Nether with the owner's name: the name matches, but the card has
        // only an Overworld record.
        ServerPlayer inNether = new ServerPlayer(host.server, host.server.getLevel(Level.NETHER), "Carol");
        assertEquals("item.nvlblocks.spt.wrong_dimension", use(inNether, card));

        // The owner in the Overworld is moved to the record's position and rotation.
        assertEquals("item.nvlblocks.spt.teleport", use(carol, card));
        assertEquals(100.5, carol.getX());
        assertEquals(70, carol.getY());
        assertEquals(200.5, carol.getZ());
        assertEquals(45, carol.getYRot());
        assertEquals(-10, carol.getXRot());
        // The teleport leaves her with 2 health.
        assertEquals(2, carol.getHealth());
        ServerLevel level = host.server.overworld();
        assertEquals(NVLSoundRegistry.ETP_SWING.get(), level.soundsPlayed.get(level.soundsPlayed.size() - 1));
    }

    @Test
    void theTooltipListsTheOwnerAndTheRecords() {
        ItemStack card = new ItemStack(NVLItemRegistry.ET_ITEMS.get(0).get());
        List<Component> tooltip = new ArrayList<>();
        // Hover text is built with an empty context and the normal flag.
        card.getItem().appendHoverText(card, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("item.nvlblocks.spt.not_set"), tooltip.stream().map(Component::getString).toList());

        NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(card);
        props.owner = "Erin";
        props.addRecord(1.5, 64, -7.9, 0, 0, "Overworld");
        // Records in any dimension are listed, keyed by the string given here.
        props.addRecord(3, 40, 3, 0, 0, "The_nether");
        NVLItemET.setProperties(card, props);
        tooltip.clear();
        card.getItem().appendHoverText(card, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // The owner line comes first, then one line per record in the order added, with
        // coordinates truncated toward zero: 1.5 gives 1 and -7.9 gives -7.
        assertEquals(List.of("item.nvlblocks.spt.belongsErin", "Overworld: 1.64.-7", "The_nether: 3.40.3"),
                tooltip.stream().map(Component::getString).toList());
    }
}
