/*
 * Draws the terminal block entity's model at its block each frame, binding the model texture and
 * applying a fixed placement.
 */
package hu.tornetia.nvlblocks.renderers;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.entities.NVLEntitySPTerminal;
import hu.tornetia.nvlblocks.models.NVLModelSPTerminal;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class NVLRendererEntitySPTerminal extends TileEntitySpecialRenderer<NVLEntitySPTerminal> implements NVLInterfaceLogger {

    private NVLModelSPTerminal terminal;
    private ResourceLocation texture = new ResourceLocation("nvlblocks:textures/models/spterminal.png");

    public NVLRendererEntitySPTerminal(){
        terminal = new NVLModelSPTerminal();
    }

    public void render(NVLEntitySPTerminal e, double x, double y, double z, float scale, int destroyStage) {
        renderMe(x,y,z);
    }

    /**
     * All three entry points route to renderMe and ignore tick, break stage, scale and alpha, so
     * the model is drawn the same every frame.
     */
    @Override
    public void func_192841_a(NVLEntitySPTerminal te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        renderMe(x,y,z);
    }

    public void renderTileEntityAt(NVLEntitySPTerminal e,double x,double y,double z,float scale,int destroyStage) {
        renderMe(x,y,z);
    }

    private void renderMe(double x,double y,double z){

        GL11.glPushMatrix();
            GL11.glTranslated(x + 0.5D, y + 1.0D, z + 0.5D);
            // Moves the origin to the block's top centre and turns the model half a turn about Z,
            // which flips it upside down and mirrors X.
            GL11.glRotated(180.0D, 0.0D, 0.0D, 1.0D);

            this.func_147499_a(texture);
            // No entity is passed; the last argument, 1/16, scales model units so that sixteen
            // make one block.
            terminal.func_78088_a(null, 0, -0.1f, 0f, 0.0f, 1f, 1f / 16f);

        GL11.glPopMatrix();
    }
}
