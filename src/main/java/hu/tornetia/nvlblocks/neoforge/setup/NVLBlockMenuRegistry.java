package hu.tornetia.nvlblocks.neoforge.setup;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignMenu;
import hu.tornetia.nvlblocks.neoforge.blocks.holo_sign.NVLHoloSignScreen;
import hu.tornetia.nvlblocks.neoforge.blocks.xp_vault.NVLXPTMenu;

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

    public static final DeferredHolder<MenuType<?>, MenuType<NVLGTBMenu>> MENU_GTB = MENUS.register("nvl_block_gtb", () -> IMenuTypeExtension.create(NVLGTBMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NVLHoloSignMenu>> MENU_HS = MENUS.register("nvl_block_hs", () -> IMenuTypeExtension.create(NVLHoloSignMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<NVLXPTMenu>> MENU_XPT = MENUS.register("nvl_block_xpt", () -> IMenuTypeExtension.create(NVLXPTMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }

    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(MENU_GTB.get(), NVLGTBScreen::new);
        event.register(MENU_HS.get(), NVLHoloSignScreen::new);
    }
}
