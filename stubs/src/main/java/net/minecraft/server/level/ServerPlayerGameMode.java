// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** What a player's clicks do on the server. */
public class ServerPlayerGameMode {
    /**
     * A right click on a block: the block takes the item first, else its plain use runs, else the
     * item's use on the block.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        ItemInteractionResult r = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
        if (r.result().consumesAction()) return r.result();
        if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult u = state.useWithoutItem(level, player, hit);
            if (u.consumesAction()) return u;
        }
        ItemStack held = player.getItemInHand(hand);
        return held.isEmpty() ? InteractionResult.PASS : held.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    /** A right click in the air with the item in hand. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> r = stack.getItem().use(level, player, hand);
        player.setItemInHand(hand, r.getObject());
        return r.getResult();
    }
}
