package hu.tornetia.nvlblocks.fabric.setup.registries;

import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_Network_Msg_Handler_Client;
import hu.tornetia.nvlblocks.fabric.blocks.group_teleport_beacon.GTB_Network_Msg_Handler_Server;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.XPT_Network_Msg_Handler_Client;
import hu.tornetia.nvlblocks.fabric.blocks.xp_terminal.XPT_Network_Msg_Handler_Server;

public class Network_Message_Registry {
    /**
     * Runs from the common register() path, so server handlers exist on both sides.
     */
    public static void RegisterServerHandlers(){
        XPT_Network_Msg_Handler_Server.registerServerHandler();
        GTB_Network_Msg_Handler_Server.registerServerHandler();
    }

    public static void RegisterClientHandlers(){
        XPT_Network_Msg_Handler_Client.registerClientHandler();
        GTB_Network_Msg_Handler_Client.registerClientHandler();
    }
}
