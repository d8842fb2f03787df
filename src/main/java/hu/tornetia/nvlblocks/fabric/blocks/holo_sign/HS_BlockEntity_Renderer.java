/*
 * Draws the holo sign's display item around the block. For each face slot whose state is above 0,
 * it draws one copy of the stack scaled to 0.7, half a block beyond that face of the unit cube,
 * turned by rotate according to the state. Nothing is drawn when the display slot is empty or no
 * face slot is projecting, and the ROTATE state spins with world time.
 */
package hu.tornetia.nvlblocks.fabric.blocks.holo_sign;

import hu.tornetia.nvlblocks.fabric.components.data_classes.Axis;
import hu.tornetia.nvlblocks.fabric.components.interfaces.NVL_Interface_Logger;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class HS_BlockEntity_Renderer implements class_827<HS_BlockEntity>, NVL_Interface_Logger {
    public HS_BlockEntity_Renderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(HS_BlockEntity be, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Spin angle in degrees: two degrees per tick plus the partial tick, wrapped at 360. For
        // example, time 200 and tickDelta 0.5 give 401 % 360 = 41. The angle is 0 when there is no
        // client world.
        float angle = (class_310.method_1551().field_1687 != null ?
                (class_310.method_1551().field_1687.method_8510() + tickDelta) * 2.0f % 360 :
                0);
        class_918 itemRenderer = class_310.method_1551().method_1480();
        class_1799 stack = be.getDisplay();
        if (!stack.method_7960() && be.isProjecting()) {
            int idx;

            // Slot 2 is the west face, so the item sits at x = -0.5 and is centred on the other
            // two axes. Each push/pop pair keeps one face's transforms from leaking into the next.
            idx = be.get6StateIndex(2);
            // The test idx > 0 skips both OFF (0) and an unrecognised item (-1).
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(-0.5F, 0.5F, 0.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                // Drawn with a fixed light value of 255 instead of this method's light argument.
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }
            // Slot 3, the east face, at x = 1.5.
            idx = be.get6StateIndex(3);
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(1.5F, 0.5F, 0.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }

            // Slot 1, the north face, at z = -0.5.
            idx = be.get6StateIndex(1);
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(0.5F, 0.5F, -0.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }
            // Slot 4, the south face, at z = 1.5.
            idx = be.get6StateIndex(4);
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(0.5F, 0.5F, 1.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }
            // Slot 5, the top, at y = 1.5.
            idx = be.get6StateIndex(5);
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(0.5F, 1.5F, 0.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }
            // Slot 6, the bottom, at y = -0.5.
            idx = be.get6StateIndex(6);
            if (idx > 0) {
                matrices.method_22903();
                matrices.method_46416(0.5F, -0.5F, 0.5F);
                matrices.method_22905(0.7F, 0.7F, 0.7F);
                rotate(matrices, idx, angle);
                itemRenderer.method_23178(stack, class_811.field_4319, 255, overlay, matrices, vertexConsumers, be.method_10997(), 1);
                matrices.method_22909();
            }
        }
    }

    /**
     * Turns the item about the Y axis according to its state: NORTH (1) by 270 degrees, SOUTH (3)
     * by 180, WEST (4) by 90 and ROTATE (5) by the live angle. EAST (2) and any other value add no
     * rotation.
     */
    private void rotate(class_4587 pose, int idx, float angle) {
        switch (idx) {
            case 1:
                pose.method_22907(Axis.YP.rotationDegrees(270));
                break;
            case 3:
                pose.method_22907(Axis.YP.rotationDegrees(180));
                break;
            case 4:
                pose.method_22907(Axis.YP.rotationDegrees(90));
                break;
            case 5:
                pose.method_22907(Axis.YP.rotationDegrees(angle));
                break;
        }
    }
}
