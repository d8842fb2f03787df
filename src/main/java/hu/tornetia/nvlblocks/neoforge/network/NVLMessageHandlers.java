/*
 * Receives the four mod payloads and dispatches them to block entities. Server-bound handlers
 * reach their target through the sender's currently open container menu, so a packet has no effect
 * unless that player has the matching menu open. Client-bound handlers look up the block entity by
 * the packet's position in the client level. Every failed lookup is only logged, and nothing is
 * sent back.
 */
package hu.tornetia.nvlblocks.neoforge.network;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTBlockEntity;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTMenu;
import hu.tornetia.nvlblocks.neoforge.setup.NVLConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class NVLMessageHandlers {
    //<editor-fold desc="MarkerRegion - Logging">
    private static void logStatic(String msg) {
        // Every logStatic call logs under the same fixed tag.
        NVLConfig.nvlLogger.logLine("NVLXPTMessageHandlers", msg);
    }
    //</editor-fold>

    //<editor-fold desc="MarkerRegion - XPT Handlers">
    public static void handleServerPacket(NVLXPTNetworkMessageToServer data, final IPayloadContext context) {
        // For a server-bound packet the context player is the player who sent it.
        Player Sender = context.player();
        AbstractContainerMenu c = Sender.containerMenu;
        // pxp and cxp are forwarded as received; the block entity comes from the menu's be field,
        // not from the packet's position.
        if (c instanceof NVLXPTMenu) ((NVLXPTBlockEntity)((NVLXPTMenu) c).be).sentFromClient(Sender, data.pxp(), data.cxp());
        else logStatic("handleServerPacket: Menu is not the correct instance type or NULL");
    }

    public static void handleClientPacket(NVLXPTNetworkMessageToClient data, final IPayloadContext context) {
        // Calls the client-only method only after a client-side check, so the Minecraft client
        // class is touched only on the client.
        if (context.player().level().isClientSide())  handleClient(data, context);
    }

    /**
     * Uses the level from Minecraft.getInstance rather than the context player's level to find the
     * block entity.
     */
    @OnlyIn(Dist.CLIENT)
    private static void handleClient(NVLXPTNetworkMessageToClient data, final IPayloadContext context) {
        if (context.player().level().isClientSide){
            Level world = Minecraft.getInstance().level;
            if (world != null) {
                // If the position holds no block entity on the client, or holds one of another
                // type, the update is dropped with a log line.
                BlockEntity be = world.getBlockEntity(data.p());
                if (be instanceof NVLXPTBlockEntity){
                    ((NVLXPTBlockEntity)be).sentFromServer(data.pxp(),data.cxp());
                } else logStatic("handleClientPacket: Menu is NULL or not the correct instance");
            } else logStatic("handleClientPacket: World is NULL");
        }
    }
    //</editor-fold>

    //<editor-fold desc="MarkerRegion - GTB Handlers">
    public static void handleGTBServerPacket(NVLGTBNetworkMessageToServer data, final IPayloadContext context) {
        Player Sender = context.player();
        AbstractContainerMenu c = Sender.containerMenu;
        // The pattern binding gives typed access to the menu; the cast to ServerPlayer relies on
        // this handler running on the server side.
        if (c instanceof NVLGTBMenu gtbm) {
            ((NVLGTBBlockEntity) gtbm.be).sentFromClient((ServerPlayer) Sender, data.groupName());
        }
        else NVLConfig.nvlLogger.logLine("handleGTBServerPacket", "handleServer: Menu is not the correct instance type or NULL");
    }

    public static void handleGTBClientPacket(NVLGTBNetworkMessageToClient data, final IPayloadContext context) {
        // The same client-side gate as the XP handler keeps the client-only lookup off the server.
        if (context.player().level().isClientSide())  handleGTBClient(data);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleGTBClient(NVLGTBNetworkMessageToClient data) {
        // A null client level, for example when no world is loaded, is logged and the payload is
        // ignored.
        Level world = Minecraft.getInstance().level;
        if (world != null) {
            BlockEntity be = world.getBlockEntity(data.pos());
            if (be instanceof NVLGTBBlockEntity) ((NVLGTBBlockEntity) be).sentFromServer(data.groupName());
            else  NVLConfig.nvlLogger.logLine("handleGTBClient", "Menu is NULL or not the correct instance");
        } else  NVLConfig.nvlLogger.logLine("handleGTBClient", "World is NULL");
    }
    //</editor-fold>
}
