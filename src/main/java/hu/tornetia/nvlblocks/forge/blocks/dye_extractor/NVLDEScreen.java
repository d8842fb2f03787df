package hu.tornetia.nvlblocks.forge.blocks.dye_extractor;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLScreen;
import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.forge.setup.NVLConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NVLDEScreen extends NVLScreen<NVLDEMenu> implements NVLInterfaceLogger {

    public NVLDEScreen(NVLDEMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        // Background texture and panel height
        CONTAINER_BACKGROUND = NVLConfig.GetRL("textures/gui/de.png");
        // A height of 200 leaves room for the hotbar row that NVLDEMenu places at y=171.
        imageHeight = 200;
    }
}
