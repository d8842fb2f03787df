/*
 * Draws the sign's display item up to six times, once just outside each face of the block whose
 * direction slot is not off. Each copy is scaled to 0.7 and turned by its slot's state. Rotating
 * slots spin with the game clock.
 */
package hu.tornetia.nvlblocks.forge.blocks.holo_sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.tornetia.nvlblocks.forge.components.interfaces.NVLInterfaceLogger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class NVLHoloSignBlockEntityRenderer implements BlockEntityRenderer<NVLHoloSignBlockEntity>, NVLInterfaceLogger
{
    public NVLHoloSignBlockEntityRenderer(BlockEntityRendererProvider.Context context){}

    @Override
    public void render(NVLHoloSignBlockEntity be, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer,
                       int packedLight, int packedOverlay)
    {
        // Spins 2 degrees per tick, so a full turn takes 180 ticks. For example, game time 100
        // with a partial tick of 0.5 gives (100.5*2)%360 = 201. Without a client level the angle
        // stays 0.
        float angle = Minecraft.getInstance().level != null
                ? (Minecraft.getInstance().level.getGameTime() + partialTick) * 2 % 360
                : 0;
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        ItemStack stack = be.getDisplay();

        // Draws nothing unless there is a display item and at least one direction slot is on.
        if (!stack.isEmpty() && be.isProjecting())
        {
            int idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_WEST);

            // Values of 0 (off) and -1 (unknown item) skip this face.
            if (idx > 0)
            {
                // The push and pop pair keeps each face's translate, scale and rotation from
                // carrying over to the next face.
                poseStack.pushPose();
                // The block centre is at 0.5, so -0.5 on x puts the item one block to the west of
                // the centre.
                poseStack.translate(-0.5f, 0.5f, 0.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }

            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_EAST);

            if (idx > 0)
            {
                poseStack.pushPose();
                poseStack.translate(1.5f, 0.5f, 0.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }

            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_NORTH);

            if (idx > 0)
            {
                poseStack.pushPose();
                poseStack.translate(0.5f, 0.5f, -0.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }

            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_SOUTH);

            if (idx > 0)
            {
                poseStack.pushPose();
                poseStack.translate(0.5f, 0.5f, 1.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }

            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_TOP);

            if (idx > 0)
            {
                poseStack.pushPose();
                poseStack.translate(0.5f, 1.5f, 0.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }

            idx = be.get6StateIndex(NVLHoloSignBlockEntity.SLOT_BOTTOM);

            if (idx > 0)
            {
                poseStack.pushPose();
                poseStack.translate(0.5f, -0.5f, 0.5f);
                poseStack.scale(0.7f, 0.7f, 0.7f);
                rotate(poseStack, idx, angle);
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 1);
                poseStack.popPose();
            }
        }
    }

    /**
     * Applies rotation
     *
     * @param pose PoseStack pose
     * @param idx index
     * @param angle angle
     */
    private void rotate(PoseStack pose, int idx, float angle)
    {
        // Index 2 (east) keeps the default facing. North, south and west turn 270, 180 and 90
        // degrees around Y. Index 5 follows the time-based angle, and any other value adds no
        // rotation.
        switch (idx)
        {
            case 1 -> pose.mulPose(Axis.YP.rotationDegrees(270));
            case 3 -> pose.mulPose(Axis.YP.rotationDegrees(180));
            case 4 -> pose.mulPose(Axis.YP.rotationDegrees(90));
            case 5 ->
            {
                pose.mulPose(Axis.YP.rotationDegrees(angle));
            }
        }
    }
}
