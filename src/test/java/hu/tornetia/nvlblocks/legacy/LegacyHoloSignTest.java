/*
 * Checks the holo sign block on the server world and its client copy. An item clicked into slot 0
 * starts projection, which lights the block, reaches the client's entity and draws particles
 * there, and the item is dropped when the block goes. Slots 1 and 3 toggle sides and slots 5 and 6
 * step the top and bottom, and all of this survives a save and load. Two more tests cover an
 * update sent while the client has no world, and a hopper pull.
 */
package hu.tornetia.nvlblocks.legacy;

import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;
import hu.tornetia.nvlblocks.guis.NVLGuiHoloSign;
import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.renderers.NVLParticleHoloSign;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.LegacyHost;

import static hu.tornetia.nvlblocks.legacy.LegacyPlay.*;
import static org.junit.jupiter.api.Assertions.*;

class LegacyHoloSignTest {
    static final World WORLD = LegacyHost.SERVER_WORLD;
    static final World CLIENT = LegacyHost.CLIENT_WORLD;

    @BeforeAll
    static void start() throws Exception {
        LegacyHost.start();
    }

    static Block sign() {
        return NVLBlockRegistry.NVLHoloSign;
    }

    @Test
    void showsTheItemClickedIntoSlotZeroAndDropsItWhenBroken() {
        BlockPos pos = new BlockPos(30, 64, 0);
        // The client world gets the block first so it has an entity at the same position for the
        // server's update to land on.
        CLIENT.func_175656_a(pos, sign().func_176223_P());
        EntityPlayer p = player(WORLD);
        Container c = placeAndUse(WORLD, pos, sign(), p);
        NVLEntityBHoloSign te = (NVLEntityBHoloSign) WORLD.func_175625_s(pos);
        // The light level follows projection: zero while slot 0 is empty, fifteen once it holds an
        // item.
        assertEquals(0, sign().getLightValue(sign().func_176223_P(), WORLD, pos));

        click(c, 0, p, new ItemStack(Items.field_151045_i));
        assertTrue(te.isProjecting());
        assertEquals(15, sign().getLightValue(sign().func_176223_P(), WORLD, pos));

        // The client's copy got the item and draws it every 21 ticks.
        NVLEntityBHoloSign client = (NVLEntityBHoloSign) CLIENT.func_175625_s(pos);
        assertSame(Items.field_151045_i, client.func_70301_a(0).func_77973_b());
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> tick(CLIENT, 21));
        assertInstanceOf(NVLParticleHoloSign.class, Minecraft.func_71410_x().field_71452_i.particles.get(0));

        // Using the block in the client world opens the sign's screen instead of returning a
        // container.
        placeAndUse(CLIENT, pos, sign(), player(CLIENT));
        assertInstanceOf(NVLGuiHoloSign.class, Minecraft.func_71410_x().field_71462_r);

        // Clearing the block on the server spills the projected item into the world as an item
        // entity.
        WORLD.func_175656_a(pos, null);
        assertTrue(WORLD.entities.stream().anyMatch(e -> e instanceof EntityItem i && i.func_92059_d().func_77973_b() == Items.field_151045_i));
    }

    @Test
    void sidesToggleTopAndBottomStepAndTheStateIsSaved() {
        BlockPos pos = new BlockPos(30, 64, 10);
        EntityPlayer p = player(WORLD);
        Container c = placeAndUse(WORLD, pos, sign(), p);
        NVLEntityBHoloSign te = (NVLEntityBHoloSign) WORLD.func_175625_s(pos);
        assertEquals("Off", te.func_70301_a(1).func_82833_r());

        // Slot 1 is clicked once and slot 3 twice, so one side ends on and the other returns to
        // off, each pane's name tracking its state.
        click(c, 1, p, ItemStack.field_190927_a);
        click(c, 3, p, ItemStack.field_190927_a);
        click(c, 3, p, ItemStack.field_190927_a);
        assertTrue(te.showWest());
        assertEquals("On", te.func_70301_a(1).func_82833_r());
        assertFalse(te.showSouth());
        assertEquals("Off", te.func_70301_a(3).func_82833_r());
        assertFalse(te.showNorth() || te.showEast());

        // The top and bottom step through 0, 1, 2 and wrap: three clicks on slot 6 go 1, 2, then
        // back to 0.
        click(c, 5, p, ItemStack.field_190927_a);
        assertEquals(1, te.showTop());
        click(c, 5, p, ItemStack.field_190927_a);
        assertEquals(2, te.showTop());
        click(c, 6, p, ItemStack.field_190927_a);
        assertEquals(1, te.showBottom());
        click(c, 6, p, ItemStack.field_190927_a);
        click(c, 6, p, ItemStack.field_190927_a);
        assertEquals(0, te.showBottom());
        // The carried stack is taken into slot 0, leaving the player's hand empty.
        click(c, 0, p, new ItemStack(Items.field_151166_bC));
        assertTrue(p.field_71071_by.func_70445_o().func_190926_b());

        // A fresh entity loaded from the written tag must give back the sides, both steps,
        // projection and the pane names.
        NVLEntityBHoloSign loaded = new NVLEntityBHoloSign();
        loaded.func_145839_a(te.func_189515_b(new NBTTagCompound()));
        assertTrue(loaded.showWest() && !loaded.showSouth());
        assertEquals(2, loaded.showTop());
        assertEquals(0, loaded.showBottom());
        assertTrue(loaded.isProjecting());
        assertEquals("On", loaded.func_70301_a(1).func_82833_r());
    }

    @Test
    void anUpdateForAClientWithNoWorldIsDropped() {
        BlockPos pos = new BlockPos(30, 64, 30);
        EntityPlayer p = player(WORLD);
        Container c = placeAndUse(WORLD, pos, sign(), p);
        // The client has left for the title screen while the server still sends the sign's state.
        Minecraft.func_71410_x().field_71441_e = null;
        // The click must still reach the server entity though the client copy can't be updated;
        // finally puts the client world back for the other tests.
        try {
            click(c, 0, p, new ItemStack(Items.field_151045_i));
        } finally {
            Minecraft.func_71410_x().field_71441_e = CLIENT;
        }
        assertTrue(((NVLEntityBHoloSign) WORLD.func_175625_s(pos)).isProjecting());
    }

    @Test
    void aHopperTakesNothingFromTheSign() {
        BlockPos pos = new BlockPos(30, 64, 20);
        // A freshly placed sign already has named panes in its side slots, so the pull has stacks
        // to try.
        placeAndUse(WORLD, pos, sign(), player(WORLD));
        assertTrue(hopperPull((NVLEntityBHoloSign) WORLD.func_175625_s(pos)).func_190926_b(), "the marker panes stay");
    }
}
