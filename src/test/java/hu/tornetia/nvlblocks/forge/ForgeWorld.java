package hu.tornetia.nvlblocks.forge;

import hu.tornetia.nvlblocks.forge.setup.NVLBlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.ForgeHost;

import java.nio.file.Path;

/** The Forge program started as the game starts it, and what a player does in its world. */
final class ForgeWorld {
    static ForgeHost start(Path gameDir) throws Exception {
        System.setProperty("stubs.gameDir", gameDir.toString());
        return ForgeHost.start();
    }

    /** A player standing next to pos, holding stack. */
    static ServerPlayer player(ForgeHost host, String name, BlockPos pos, ItemStack held) {
        ServerPlayer p = host.join(name);
        p.teleportTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5);
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        return p;
    }

    /** The player of this client (its server side), standing next to pos with empty hands. */
    static ServerPlayer self(ForgeHost host, BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer p = mc.player == null ? host.join("Me") : host.server.getPlayerList().getPlayers().stream()
                .filter(s -> s.getName().getString().equals(mc.player.getName().getString())).findFirst().orElseThrow();
        p.teleportTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5);
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        return p;
    }

    static void place(ForgeHost host, BlockPos pos, NVLBlockRegistry.NVLBlockEntry entry) {
        host.server.overworld().setBlockAndUpdate(pos, ((Block) entry.block.get()).defaultBlockState());
    }

    /** A right click on the block with what the player holds. */
    static void use(ServerPlayer player, BlockPos pos) {
        player.gameMode.useItemOn(player, player.level(), player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    static void ticks(ForgeHost host, int n) {
        for (int i = 0; i < n; i++) host.server.tickServer(() -> true);
    }
}
