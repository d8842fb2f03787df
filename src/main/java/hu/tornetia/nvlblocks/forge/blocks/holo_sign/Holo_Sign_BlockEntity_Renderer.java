/*
 * Draws the block entity's display item as a floating copy one block out from the centre on each
 * face whose slot is active. Each copy is placed, scaled and turned inside its own pushed pose, so
 * its transforms do not leak into the next face or the caller's stack. Nothing is drawn unless the
 * display slot holds an item and isProjecting finds at least one active slot.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVL_Interface_Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Renders item holograms based on the assigned slot item and BE's state
 * - render based on 6 directions
 * - rotate item if that is selected
 *
 */
public class Holo_Sign_BlockEntity_Renderer implements BlockEntityRenderer<Holo_Sign_BlockEntity>, NVL_Interface_Logger {
    public Holo_Sign_BlockEntity_Renderer(BlockEntityRendererProvider.Context context) {}

    /**
     * The animation angle grows by 2 degrees per tick, and the partial tick smooths it between
     * ticks. For example, at time 100 and partial 0.5 the angle is (100.5 × 2) % 360 = 201. With
     * no client level it stays 0.
     */
    @Override
    public void m_6922_(Holo_Sign_BlockEntity BE, float pPartialTick, @NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        //for animation effect
        float angle = Minecraft.m_91087_().f_91073_ != null ? ((Minecraft.m_91087_().f_91073_.m_46467_() + pPartialTick) * 2) % 360 : 0;

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        //hologram item
        ItemStack stack = BE.getDisplay();

        //render all states
        if(!stack.m_41619_() && BE.isProjecting()) {
            /** Render WEST (-x) **/
            int idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_WEST);
            // Skips OFF (0) and an unmatched slot (-1); any other state draws the item with the
            // rotation that state selects.
            if (idx > 0) {
                pPoseStack.m_85836_();

                // Moves from the block's corner origin to the centre of the neighbouring block on
                // the -x side: half a block along y and z, minus half along x.
                pPoseStack.m_252880_(-.5f, .5f, .5f);
                pPoseStack.m_85841_(.7f, .7f, .7f);
                // Rotation comes after the translate and scale, so the item turns about its own
                // centre rather than about the block's corner.
                rotate(pPoseStack, idx, angle);
                // Uses the FIXED display context with a seed of 1. It reuses this block's packed
                // light and overlay, so each copy takes the light at the sign's own position.
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }

            /** Render EAST (+x) **/
            idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_EAST);
            if (idx > 0) {
                pPoseStack.m_85836_();

                pPoseStack.m_252880_(1.5F, 0.5F, 0.5F);
                pPoseStack.m_85841_(.7f, .7f, .7f);
                rotate(pPoseStack, idx, angle);
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }
            /** Render NORTH (-z) **/
            idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_NORTH);
            if (idx > 0) {
                pPoseStack.m_85836_();

                pPoseStack.m_252880_(.5F, .5F, -.5F);
                pPoseStack.m_85841_(.7f, .7f, .7f);
                rotate(pPoseStack, idx, angle);
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }

            /** Render SOUTH (+z) **/
            idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_SOUTH);
            if (idx > 0) {
                pPoseStack.m_85836_();

                pPoseStack.m_252880_(.5F, .5F, 1.5F);
                pPoseStack.m_85841_(.7f, .7f, .7f);
                rotate(pPoseStack, idx, angle);
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }

            /** Render TOP (+y) **/
            idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_TOP);
            if (idx > 0) {
                pPoseStack.m_85836_();

                pPoseStack.m_252880_(.5F, 1.5F, .5F);
                pPoseStack.m_85841_(.7f, .7f, .7f);
                rotate(pPoseStack, idx, angle);
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }

            /** Render BOTTOM (-y) **/
            idx = BE.get6StateIndex(Holo_Sign_BlockEntity.SLOT_BOTTOM);
            if (idx > 0) {
                pPoseStack.m_85836_();

                // The bottom copy sits half a block below the sign, mirroring TOP at 1.5.
                pPoseStack.m_252880_(0.5F, -0.5f, 0.5F);
                pPoseStack.m_85841_(.7f, .7f, .7f);

                rotate(pPoseStack, idx, angle);

                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, pPoseStack, pBuffer, BE.m_58904_(), 1);

                pPoseStack.m_85849_();
            }
        }
    }

    /**
     * Angles are degrees about a single axis. State 2 needs no turn, so EAST is the item's
     * unrotated facing and the other fixed states are offsets from it. ROTATE is the only state
     * whose angle changes between frames.
     */
    private void rotate(PoseStack pose, int idx, float angle){
        //0-OFF, 1-NORTH, 2-EAST, 3-SOUTH, 4-WEST, 5-ROTATE
        switch (idx) {
            case 1: pose.m_252781_(Axis.f_252436_.m_252977_(270f)); break; //NORTH
            case 3: pose.m_252781_(Axis.f_252436_.m_252977_(180f)); break;//SOUTH
            case 4: pose.m_252781_(Axis.f_252436_.m_252977_(90f)); break; //WEST
            case 5: pose.m_252781_(Axis.f_252436_.m_252977_(angle)); break;//ROTATE
            default: //EAST, nothing to do
        }
    }
}
