/*
 * Draws the holo sign on the client. When the display slot holds an item and at least one face
 * slot is projecting, the display item is drawn once for each face whose state is not off. Each
 * copy is placed at the centre of the neighbouring block on that side and scaled to 0.7. rotate
 * then turns each copy according to the face's state, and the rotate state makes it spin over
 * time.
 */
package hu.tornetia.nvlblocks.neoforge.blocks.holo_sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.tornetia.nvlblocks.neoforge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignBlockEntityRenderer implements BlockEntityRenderer<NVLHoloSignBlockEntity>, NVLInterfaceLogger {
    public NVLHoloSignBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(NVLHoloSignBlockEntity be, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Spins at 2 degrees per tick. For example, game time 100 with partialTick 0.5 gives
        // (100.5)*2 % 360 = 201 degrees. With no client level the angle is 0.
        float angle = Minecraft.getInstance().level != null ? ((float) Minecraft.getInstance().level.getGameTime() + partialTick) * 2.0F % 360.0F : 0;
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        ItemStack stack = be.getDisplay();
        // Checked once for all six faces. If nothing is displayed or every face is off, nothing is
        // drawn.
        if (!stack.isEmpty() && be.isProjecting()) {
            //west
            int idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_WEST);
            // idx > 0 skips both the off state (0) and an unrecognised item (-1).
            if (idx > 0) {
                // Pushing and popping around each face keeps one face's translate, scale and
                // rotation from adding onto the next face.
                poseStack.pushPose();
                // Offsets are measured from the block's minimum corner, so (-0.5, 0.5, 0.5) is the
                // centre of the block on the negative-X (west) side.
                poseStack.translate(-0.5F, 0.5F, 0.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                // The sign's own packedLight is used, not the light at the neighbouring block
                // where the item appears.
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
            //east
            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_EAST);
            if (idx > 0) {
                poseStack.pushPose();
                poseStack.translate(1.5F, 0.5F, 0.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
            //north
            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_NORTH);
            if (idx > 0) {
                poseStack.pushPose();
                poseStack.translate(0.5F, 0.5F, -0.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
            //south
            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_SOUTH);
            if (idx > 0) {
                poseStack.pushPose();
                poseStack.translate(0.5F, 0.5F, 1.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
            //top
            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_TOP);
            if (idx > 0) {
                poseStack.pushPose();
                poseStack.translate(0.5F, 1.5F, 0.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
            //bottom
            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_BOTTOM);
            if (idx > 0) {
                poseStack.pushPose();
                poseStack.translate(0.5F, -0.5F, 0.5F);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
        }
    }

    /**
     * Sets the yaw from the face's state index, not from its slot. A face set to north gets 270
     * degrees whichever side it is on. East (2) gets no extra rotation, and rotate (5) uses the
     * animated angle.
     */
    private void rotate(PoseStack pose, int idx, float angle) {
        switch (idx) {
            case 1 -> pose.mulPose(Axis.YP.rotationDegrees(270));
            case 3 -> pose.mulPose(Axis.YP.rotationDegrees(180));
            case 4 -> pose.mulPose(Axis.YP.rotationDegrees(90));
            case 5 -> pose.mulPose(Axis.YP.rotationDegrees(angle));
        }
    }
}
