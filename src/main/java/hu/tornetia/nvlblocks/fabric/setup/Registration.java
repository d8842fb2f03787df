/*
 * Gathers the mod's setup into two static entry points. register calls each common registry in a
 * fixed order and ends with the server network handlers. registerClient adds the client screen
 * handlers, client network handlers, occlusion and block entity renderers. Both only delegate to
 * the registry classes and keep no state of their own.
 */
package hu.tornetia.nvlblocks.fabric.setup;

import hu.tornetia.nvlblocks.fabric.components.NVL_ItemGroup;
import hu.tornetia.nvlblocks.fabric.setup.registries.BlockEntity_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Block_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Item_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Network_Message_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Screen_Handler_Registry;
import hu.tornetia.nvlblocks.fabric.setup.registries.Sound_Registry;

public class Registration {
    public static void register(){
        NVL_ItemGroup.register();
        Item_Registry.Init();
        Block_Registry.registerItemGroupMemberships();
        BlockEntity_Registry.register();
        Screen_Handler_Registry.register();
        Sound_Registry.register();

        // Network handlers are registered only after every content registry above has run.
        Network_Message_Registry.RegisterServerHandlers();
    }

    public static void registerClient() {
        Screen_Handler_Registry.registerClient();

        Network_Message_Registry.RegisterClientHandlers();
        Block_Registry.AddOcclusion();

        BlockEntity_Registry.RegisterRendererClient();
    }
}
