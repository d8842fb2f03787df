/*
 * Tests the emergency teleport terminal and its card in two worlds on one server, an overworld and
 * a nether, each with the terminal at the same position. Two players are shared by all tests. The
 * terminal is used through the test game with a card in hand. Tests then read the card's owner and
 * records, its tooltip lines, and each player's last message, all compared as untranslated keys
 * with any added text joined on. Card stacks are made fresh in each test.
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.items.NVLItemET;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The emergency teleport terminal records its owner's places on the card, and the card brings them back. */
class NVLEmergencyTeleportTest {
    static final class_2338 TERMINAL = new class_2338(0, 64, 0);
    static class_3218 world, nether;
    static class_3222 steve, alex;

    @BeforeAll
    static void start() throws Exception {
        FabricTestGame.start();
        MinecraftServer server = new MinecraftServer();
        world = new class_3218(server, FabricTestGame.OVERWORLD);
        // Records made in this world are labelled "The_nether", from the path of this id with its
        // first letter raised.
        nether = new class_3218(server, new class_2874(class_2960.method_60655("minecraft", "the_nether")));
        for (class_3218 w : List.of(world, nether)) w.method_8652(TERMINAL, NVLBlockRegistry.NVL_Block_SPT.method_9564(), 3);
        steve = new class_3222(world, "Steve");
        alex = new class_3222(world, "Alex");
    }

    static void moveTo(class_3222 player, class_3218 to, double x, double y, double z, float yaw, float pitch) {
        // Puts the player at the exact position and rotation in the given world, with zero
        // velocity.
        player.method_5731(new class_5454(to, new class_243(x, y, z), new class_243(0, 0, 0), yaw, pitch, class_5454.field_52245));
    }

    static String said(class_3222 player) {
        // Text of the newest message the player got.
        return player.messages.getLast().getString();
    }

    static boolean useCard(class_3222 player, class_1799 card) {
        // Puts the card in the given hand, then calls the item's use for that same hand; returns
        // true only for the one result the tests treat as a teleport.
        player.method_6122(class_1268.field_5808, card);
        return card.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808).result() == class_1269.field_5811;
    }

    static List<String> tooltip(class_1799 card) {
        List<class_2561> lines = new ArrayList<>();
        // Builds the tooltip with null for the context arguments and flattens each line to its
        // text.
        card.method_7909().method_7851(card, null, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void theTerminalRecordsOnePlacePerDimensionForTheCardsOwnerOnly() {
        // A new card from ET_ITEMS index 10 has no owner and shows only the not-set line.
        class_1799 card = new class_1799(NVLItemRegistry.ET_ITEMS.get(10));
        assertEquals(List.of("item.nvlblocks.spt.not_set"), tooltip(card));
        moveTo(steve, world, 3, 64, 3, 0, 0);
        FabricTestGame.use(steve, world, TERMINAL, card);
        // A second use in the same dimension replaces the first record instead of adding one.
        moveTo(steve, world, 10.7, 65, -3.2, 90, 15);
        FabricTestGame.use(steve, world, TERMINAL, card);
        // The message prints each coordinate cut toward zero: 10.7 becomes 10, and -3.2 becomes
        // -3, not -4.
        assertEquals(" [10.65.-3]item.nvlblocks.spt.setOverworld", said(steve));
        moveTo(steve, nether, -8, 40, 2.5, 180, 0);
        FabricTestGame.use(steve, nether, TERMINAL, card);

        NVLItemET.ETPropertiesObj props = NVLItemET.getProperties(card);
        assertEquals("Steve", props.owner);
        // Records keep the exact position and rotation; only the shown text is truncated, so -8,
        // 40, 2.5 shows as -8.40.2.
        assertEquals(List.of(new NVLItemET.Rec(10.7, 65, -3.2, 90, 15, "Overworld"), new NVLItemET.Rec(-8, 40, 2.5, 180, 0, "The_nether")), props.entries);
        assertEquals(List.of("item.nvlblocks.spt.belongsSteve", "Overworld: 10.65.-3", "The_nether: -8.40.2"), tooltip(card));

        // Alex using the terminal with Steve's card is refused, and no record changes.
        FabricTestGame.use(alex, world, TERMINAL, card);
        assertEquals("item.nvlblocks.spt.wrong_person", said(alex));
        assertEquals(props.entries, NVLItemET.getProperties(card).entries);
    }

    @Test
    void theCardTakesItsOwnerBackToThisDimensionsRecordOrSaysWhyNot() {
        class_1799 card = new class_1799(NVLItemRegistry.ET_ITEMS.getFirst());
        moveTo(steve, world, 100, 70, 100, 45, -20);
        FabricTestGame.use(steve, world, TERMINAL, card);
        moveTo(steve, world, -500, 64, 900, 0, 0);
        // Sets Steve's method_6033 value to 20 so the change caused by the teleport can be
        // measured.
        steve.method_6033(20);

        assertTrue(useCard(steve, card));
        // The card restores the recorded yaw and pitch as well as the coordinates.
        assertEquals(List.of(100.0, 70.0, 100.0, 45f, -20f), List.of(steve.method_23317(), steve.method_23318(), steve.method_23321(), steve.method_36454(), steve.method_36455()));
        assertEquals("item.nvlblocks.spt.teleport100.70.100", said(steve));
        // After the teleport that value reads 2, down from 20.
        assertEquals(2f, steve.method_6032());

        // A fresh card with no record does not teleport.
        assertFalse(useCard(steve, new class_1799(NVLItemRegistry.ET_ITEMS.getFirst())));
        assertEquals("item.nvlblocks.spt.not_set", said(steve));
        alex.method_6033(20);
        // Only the owner can use the card; Alex's value stays at 20, as checked below.
        assertFalse(useCard(alex, card));
        assertEquals("item.nvlblocks.spt.wrong_person", said(alex));
        moveTo(steve, nether, 0, 64, 0, 0, 0);
        // The card holds only an overworld record, so in the nether Steve is refused and stays at
        // x 0.
        assertFalse(useCard(steve, card));
        assertEquals("item.nvlblocks.spt.wrong_dimension", said(steve));
        assertEquals(List.of(20f, 0.0), List.of(alex.method_6032(), steve.method_23317()));
    }
}
