/*
 * Draws the sign's display item as up to six floating copies, one per face slot, each moved one
 * block out from the block's centre and scaled to 0.7. Nothing is drawn while slot 0 is empty or
 * every face slot holds its off item. Each face reads its slot's six-state index from the block
 * entity. That index decides whether the face is drawn, and it also picks a fixed yaw or, for
 * ROTATE, a spinning one.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.data_classes.Axis;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVLInterfaceLogger;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

/**
 * HoloSign Block Entity Renderer
 * Rendering Holo_Sign Block Entity
 */
public class NVLHSBlockEntityRenderer implements class_827<NVLHSBlockEntity>, NVLInterfaceLogger{
    public NVLHSBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(NVLHSBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 buffer, int light, int overlay) {
        // The angle grows 2 degrees per tick, including partialTick, and wraps below 360. For
        // example, a value of 200 with partialTick 0.5 gives 401 % 360 = 41. With no client world
        // the angle stays 0.
        float angle = class_310.method_1551().field_1687 != null ?
                ((class_310.method_1551().field_1687.method_8510() + partialTick) * 2) % 360 : 0;

        class_918 itemRenderer = class_310.method_1551().method_1480();
        class_1799 stack = blockEntity.getDisplay();

        // The isProjecting check skips all six index lookups when no face is active.
        if (!stack.method_7960() && blockEntity.isProjecting()) {
            int idx;
            // West
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_WEST);
            // idx > 0 leaves out OFF (0) and unrecognised items (-1). EAST (2) is still drawn, but
            // unrotated, since rotate has no case for it.
            if (idx > 0) {
                // Push and pop keep this face's translate, scale and rotation out of the next face
                // and out of the caller's stack.
                poseStack.method_22903();
                // Offsets are in block units from the block's corner, so -0.5 on x puts the centre
                // of the copy one block to the west.
                poseStack.method_46416(-0.5f, 0.5f, 0.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                // The light value is fixed at 255 instead of the light argument, so the copy does
                // not follow the block's lighting.
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
            // East
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_EAST);
            if (idx > 0) {
                poseStack.method_22903();
                poseStack.method_46416(1.5f, 0.5f, 0.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
            // North
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_NORTH);
            if (idx > 0) {
                poseStack.method_22903();
                poseStack.method_46416(0.5f, 0.5f, -0.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
            // South
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_SOUTH);
            if (idx > 0) {
                poseStack.method_22903();
                poseStack.method_46416(0.5f, 0.5f, 1.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
            // Top
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_TOP);
            if (idx > 0) {
                poseStack.method_22903();
                poseStack.method_46416(0.5f, 1.5f, 0.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
            // Bottom
            idx = blockEntity.get6StateIndex(NVLHSBlockEntity.SLOT_BOTTOM);
            if (idx > 0) {
                poseStack.method_22903();
                poseStack.method_46416(0.5f, -0.5f, 0.5f);
                poseStack.method_22905(0.7f, 0.7f, 0.7f);
                this.rotate(poseStack, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, poseStack, buffer, blockEntity.method_10997(), 1);
                poseStack.method_22909();
            }
        }
    }

    /**
     * Rotate position of the 2D display according to the slot's six-state item
     *
     * @param pose  PoseStack to perform rotate to
     * @param idx   six-state index of the slot's item
     * @param angle rotation angle in case of ROTATE
     */
    private void rotate(class_4587 pose, int idx, float angle) {
        // Turns about the positive Y axis. Index 2 (EAST) has no case and keeps the item's default
        // facing, while 0 never reaches this method.
        switch (idx) {
            case 1 -> pose.method_22907(Axis.YP.rotationDegrees(270));  // NORTH
            case 3 -> pose.method_22907(Axis.YP.rotationDegrees(180));  // SOUTH
            case 4 -> pose.method_22907(Axis.YP.rotationDegrees(90));   // WEST
            // ROTATE uses the time-based angle from method_3569, so the copy spins continuously.
            case 5 -> pose.method_22907(Axis.YP.rotationDegrees(angle));// ROTATE
        }
    }
}
