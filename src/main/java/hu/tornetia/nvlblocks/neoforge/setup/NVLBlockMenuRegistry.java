/*
 * Registers one menu type per block that opens a container screen, and binds each type to its
 * screen class on the client. IMenuTypeExtension.create takes a factory that also receives the
 * extra data sent when the menu opens, so the client menu is built from that data. register must
 * run on the mod bus for the holders to resolve, while registerScreens handles a client-side
 * event.
 */
package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.automated_compactor.NVLACScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor.NVLDEMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.dye_extractor.NVLDEScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table.NVLETTMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.enchantment_transfer_table.NVLETTScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTScreen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each menu type is registered under its block's id; the client builds its copy from the block
 * position the server sends.
 */
public class NVLBlockMenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, NVLConfig.MOD_ID);

    /**
     * Each path matches the block's id in NVLBlockRegistry, for example nvl_block_gtb.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<NVLGTBMenu>> MENU_GTB = MENUS.register("nvl_block_gtb", () -> IMenuTypeExtension.create(NVLGTBMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NVLHoloSignMenu>> MENU_HS = MENUS.register("nvl_block_hs", () -> IMenuTypeExtension.create(NVLHoloSignMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NVLXPTMenu>> MENU_XPT = MENUS.register("nvl_block_xpt", () -> IMenuTypeExtension.create(NVLXPTMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<NVLACMenu>> MENU_AC = MENUS.register("nvl_block_ac", () -> IMenuTypeExtension.create(NVLACMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NVLDEMenu>> MENU_DE = MENUS.register("nvl_block_de", () -> IMenuTypeExtension.create(NVLDEMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<NVLETTMenu>> MENU_ETT = MENUS.register("nvl_block_ett", () -> IMenuTypeExtension.create(NVLETTMenu::new));

    public static void register(IEventBus bus) {
        // Without this call none of the MENU_ holders resolve, and registerScreens would fail on
        // MENU_*.get().
        MENUS.register(bus);
    }

    /**
     * Calls get() on every holder, so it must run after MENUS has been registered. All six menu
     * types get a screen here. Registration order does not matter, so XPT coming last is harmless.
     */
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(MENU_GTB.get(), NVLGTBScreen::new);
        event.register(MENU_HS.get(), NVLHoloSignScreen::new);
        event.register(MENU_AC.get(), NVLACScreen::new);
        event.register(MENU_DE.get(), NVLDEScreen::new);
        event.register(MENU_ETT.get(), NVLETTScreen::new);
        event.register(MENU_XPT.get(), NVLXPTScreen::new);
    }
}
