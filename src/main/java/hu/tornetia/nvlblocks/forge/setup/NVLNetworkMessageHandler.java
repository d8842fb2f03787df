/*
 * Owns the mod's single network channel and the four message types that travel over it, a
 * server-bound and a client-bound message for each of two features. The channel is built
 * statically, while init, run during common setup, attaches encoder, decoder and main-thread
 * handler for each type. The two send helpers then route any registered message either to the
 * server or to every connected client.
 */
package hu.tornetia.nvlblocks.forge.setup;

import hu.tornetia.nvlblocks.forge.components.network.NVLGTBNetworkMessageToClient;
import hu.tornetia.nvlblocks.forge.components.network.NVLGTBNetworkMessageToServer;
import hu.tornetia.nvlblocks.forge.components.network.NVLXPTNetworkMessageToClient;
import hu.tornetia.nvlblocks.forge.components.network.NVLXPTNetworkMessageToServer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class NVLNetworkMessageHandler
{
   /**
    * Both sides must carry the same number; the exact-match tests below refuse a connection whose
    * peer reports any other value.
    */
   private static final int PROTOCOL_VERSION = 767;

   /**
    * Named nvlblocks:main, so the channel id sits in the mod namespace like its other resources.
    */
   public static final SimpleChannel INSTANCE =
            ChannelBuilder
               .named(ResourceLocation.fromNamespaceAndPath(NVLConfig.MOD_ID, "main"))
               .networkProtocolVersion(PROTOCOL_VERSION)
               .serverAcceptedVersions(Channel.VersionTest.exact(PROTOCOL_VERSION))
               .clientAcceptedVersions(Channel.VersionTest.exact(PROTOCOL_VERSION))
               .simpleChannel();

   public static void init()
   {
      // Message ids follow registration order, so client and server must run this same sequence;
      // each decoder is the message's buffer constructor and each handler runs on the game thread
      // rather than the network thread.
      INSTANCE.messageBuilder(NVLXPTNetworkMessageToServer.class, NetworkDirection.PLAY_TO_SERVER)
         .encoder(NVLXPTNetworkMessageToServer::encode)
         .decoder(NVLXPTNetworkMessageToServer::new)
         .consumerMainThread(NVLXPTNetworkMessageToServer::handler)
         .add();

      INSTANCE.messageBuilder(NVLXPTNetworkMessageToClient.class, NetworkDirection.PLAY_TO_CLIENT)
         .encoder(NVLXPTNetworkMessageToClient::encode)
         .decoder(NVLXPTNetworkMessageToClient::new)
         .consumerMainThread(NVLXPTNetworkMessageToClient::handler)
         .add();

      INSTANCE.messageBuilder(NVLGTBNetworkMessageToServer.class, NetworkDirection.PLAY_TO_SERVER)
         .encoder(NVLGTBNetworkMessageToServer::encode)
         .decoder(NVLGTBNetworkMessageToServer::new)
         .consumerMainThread(NVLGTBNetworkMessageToServer::handleServer)
         .add();

      INSTANCE.messageBuilder(NVLGTBNetworkMessageToClient.class, NetworkDirection.PLAY_TO_CLIENT)
         .encoder(NVLGTBNetworkMessageToClient::encode)
         .decoder(NVLGTBNetworkMessageToClient::new)
         .consumerMainThread(NVLGTBNetworkMessageToClient::handlerClient)
         .add();
   }

   /**
    * For use on the client; the message must be one of the classes registered in init.
    */
   public static void sendToServer(final Object p_msg)
   {
      INSTANCE.send(p_msg, PacketDistributor.SERVER.noArg());
   }

   /**
    * Broadcasts to every player currently connected to the server.
    */
   public static void sendToAllClients(final Object p_msg)
   {
      INSTANCE.send(p_msg, PacketDistributor.ALL.noArg());
   }
}
