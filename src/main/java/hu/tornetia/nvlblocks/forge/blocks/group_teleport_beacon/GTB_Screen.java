package hu.tornetia.nvlblocks.forge.blocks.group_teleport_beacon;

import hu.tornetia.nvlblocks.forge.components.abstract_classes.NVL_Screen_Abstract;
import hu.tornetia.nvlblocks.forge.components.gui.NVL_GUI_Button;
import hu.tornetia.nvlblocks.forge.components.helpers.NVL_Helper_Text_Utils;
import hu.tornetia.nvlblocks.forge.setup.NVL_Config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class GTB_Screen extends NVL_Screen_Abstract<GTB_Menu> {
    private NVL_GUI_Button BtnSubmit;
    private EditBox NameEdit;
    /**
     * Counts render calls, not game ticks. loadValues runs on every 42nd call and resets it to 0.
     */
    private int tick=0;
    private final Player player;

    public GTB_Screen(GTB_Menu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        player = pPlayerInventory.f_35978_;
        CONTAINER_BACKGROUND = NVL_Config.GetRL("textures/gui/gtb.png");
        f_97727_ = 36;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int top = this.f_97736_;
        int left = this.f_97735_;
        BtnSubmit = new NVL_GUI_Button(3,left + 146, top + 8, 100, 20, NVL_Helper_Text_Utils.getLTT("gui", "gtb.save"), this::clicked);
        m_142416_(BtnSubmit);
        NameEdit = new EditBox(f_96547_, left+8,top+8,130,20,Component.m_237119_());
        NameEdit.m_94144_(((GTB_BlockEntity) BE).getGroupName());
        m_142416_(NameEdit);
    }

    /**
     * Both widgets are disabled before the screen closes, so nothing more is sent from this
     * screen.
     */
    public void clicked(Button button){
        ((GTB_BlockEntity) BE).sendToServer(NameEdit.m_94155_());
        NameEdit.m_94144_("");
        NameEdit.f_93623_=false;
        BtnSubmit.f_93623_=false;
        closeScreen();
    }

    /**
     * Widgets are re-enabled and refilled only once the block entity reports isUpdated(). The
     * counter restarts either way.
     */
    private void loadValues(){
        if(((GTB_BlockEntity) BE).isUpdated()) {
            NameEdit.m_94144_(((GTB_BlockEntity) BE).getGroupName());
            NameEdit.f_93623_=true;
            BtnSubmit.f_93623_=true;
        }
        tick = 0;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if(tick++>40){ loadValues(); }
        // Recomputed every frame: Submit stays inactive while the edit box is inactive or empty,
        // whatever loadValues set.
        BtnSubmit.f_93623_ = NameEdit.f_93623_ && !NameEdit.m_94155_().isEmpty();
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);

    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Key code 256 closes the screen, but the key is still passed on below.
        if(pKeyCode==256){ closeScreen(); }
        // The edit box is offered the key first. The superclass sees it only when both edit-box
        // checks return false.
        return NameEdit.m_7933_(pKeyCode, pScanCode, pModifiers) || NameEdit.m_94204_() || super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    private void closeScreen(){ m_7379_(); player.m_6915_(); }
}
