/*
 * Draws a short-lived, glowing hologram sign made of flat textured squares placed around a
 * holo-sign block entity. The constructor copies the entity's position, texture name and per-face
 * display settings once, so later changes on the entity show up only in particles created
 * afterwards. The tick method ages the particle and expires it after about twenty ticks. The
 * render method, called every frame, binds the texture, switches to additive blending without
 * depth writes, moves to the particle origin and draws one block-sized quad for each enabled
 * setting. A matrix push and pop bracket all of this drawing.
 */
package hu.tornetia.nvlblocks.renderers;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class NVLParticleHoloSign extends Particle implements NVLInterfaceLogger {

    /**
     * Alpha written into every vertex; nothing in this class changes it from fully opaque.
     */
    private float myAlpha=1f;
    /**
     * Texture bound at the start of every render call, built once from the location string.
     */
    private ResourceLocation TEXTURE;
    private boolean showNorth;
    private boolean showSouth;
    private boolean showEast;
    private boolean showWest;
    /**
     * Unlike the four side flags, top and bottom are modes: 1 draws a quad in the plane z = 0.5, 2
     * draws one in the plane x = 0.5, and any other value draws nothing.
     */
    private int showTop;
    private int showBottom;

    public NVLParticleHoloSign(NVLEntityBHoloSign e,String location) {
        // The particle sits at the block's integer corner, not its centre, which is why the quads
        // below span offsets 0 to 1 and use 0.5 for their middle plane.
        super(e.func_145831_w(), e.func_174877_v().func_177958_n(), e.func_174877_v().func_177956_o(), e.func_174877_v().func_177952_p(), 0.0D, 0.0D, 0.0D);
        this.func_187115_a(0.02F, 0.02F);
        // Lifetime checked by the tick method; see there for how many ticks the particle actually
        // lasts.
        this.field_70547_e = 20;
        this.func_70538_b(1.0f, 1.0f, 1.0f);
        // No collision and zero motion keep the sign fixed at the block corner.
        this.field_190017_n = false;
        this.field_187129_i = 0.0D;
        this.field_187130_j = 0.0D;
        this.field_187131_k = 0.0D;
        // location must contain a colon: "modid:textures/sign.png" splits into domain "modid" and
        // path "textures/sign.png". Without a colon, nameparts[1] throws
        // ArrayIndexOutOfBoundsException, and any text after a second colon is dropped.
        String[] nameparts=location.split(":");
        TEXTURE=new ResourceLocation(nameparts[0],nameparts[1]);
        // Face settings are copied here; the particle never reads the entity again.
        this.showNorth = e.showNorth();
        this.showEast=e.showEast();
        this.showWest=e.showWest();
        this.showSouth=e.showSouth();
        this.showTop=e.showTop();
        this.showBottom=e.showBottom();
    }

    @Override
    public int func_70537_b() {
        // Layer 3 keeps the particle out of the shared-atlas batches, so the render method can
        // bind its own texture and start its own quad batches.
        return 3;
    }

    public void func_189213_a()
    {
        // The post-increment compares the old age. With a max age of 20 the check fails at ages 0
        // to 19 and expires the particle on the tick where the age was 20, which is its 21st tick.
        if (field_70546_d++ >= field_70547_e)
        {
            this.func_187112_i();
        }
    }

    /**
     * The quads are laid out on world axes rather than turned toward the camera, so the
     * view-rotation arguments play no part.
     */
    @Override
    public void func_180434_a(BufferBuilder buf, Entity entity, float partialTick, float rX, float rZ, float rYZ, float rXY, float rXZ) {

        // Pushed here and popped at the end so the translation below does not carry into drawing
        // that follows.
        GL11.glPushMatrix();

        float alpha = this.myAlpha;

        double uv_xMin = 0d;
        double uv_xMax = 1d;
        double uv_yMin = 0d;
        double uv_yMax = 1d;
        double uv_zMin = 0d;
        double uv_zMax = 1d;

        // Constant light values for every vertex, so the sign's brightness does not depend on the
        // light around the block.
        int bHigh = 0;
        int bLow = 240;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        // Wrap mode is stored on the bound texture object, so it stays set for this texture after
        // the call returns.
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);

        // Culling off lets each single-sided quad be seen from both sides.
        GL11.glDisable(GL11.GL_CULL_FACE); // Normal rendering tricks.
        GL11.glEnable(GL11.GL_BLEND);
        // SRC_ALPHA, ONE adds the texture colour onto what is already drawn, giving a see-through
        // glow where black texels add nothing.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        // Depth writes are off so overlapping translucent quads do not hide one another.
        GL11.glDepthMask(false);

        // Translate from the camera position to the particle position; quads below are drawn relative to it.
        float xx = (float) (this.field_187126_f - this.field_70556_an);
        float yy = (float) (this.field_187127_g - this.field_70554_ao);
        float zz = (float) (this.field_187128_h - this.field_70555_ap);

        GL11.glTranslated(xx, yy, zz);

        // Used only to flush. Each face begins its own batch on buf and ends it with draw, so
        // batches never nest, and a disabled face issues no begin/draw pair.
        Tessellator tessellator = Tessellator.func_178181_a();

        // Mode 1 is the square directly above the block, spanning x 0 to 1 and y 1 to 2. v runs
        // from max at y 1 to min at y 2, so the texture stands upright.
        if(showTop==1){
            // Mode 7 is GL_QUADS. The vertex format carries position, texture, colour and
            // lightmap, and each vertex below must supply them in that order before endVertex.
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0, 1, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0, 2, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(1, 2, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(1, 1, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Same square above the block, turned a quarter: plane x = 0.5, spanning z 0 to 1, with u
        // growing toward +Z.
        if(showTop==2){
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0.5D, 1, 0)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 1, 1)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 2, 1)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 2, 0)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Bottom modes mirror the top ones one block lower, spanning y -1 to 0 directly under the
        // block.
        if(showBottom==1){
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0, -1, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow).func_181675_d();

            buf.func_181662_b(0, 0, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow).func_181675_d();

            buf.func_181662_b(1, 0, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow).func_181675_d();

            buf.func_181662_b(1, -1, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow).func_181675_d();

            tessellator.func_78381_a();
        }

        if(showBottom==2){
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0.5D, -1, 0)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, -1, 1)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 0, 1)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 0, 0)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Side quads are each one block high (y 0 to 1) and sit beside the block. This one lies in
        // the plane x = 0.5, spans z 1 to 2, and has u growing toward +Z.
        if(showEast) {
            // East
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0.5D, 0, 1)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 0, 2)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 1, 2)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 1, 1)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Same plane, spanning z -1 to 0, with u growing toward -Z, the mirror of the +Z quad's
        // mapping.
        if(showWest) {
            // West
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(0.5D, 0, -1)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();
            buf.func_181662_b(0.5D, 0, 0)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 1, 0)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0.5D, 1, -1)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Plane z = 0.5, spanning x 1 to 2, with u growing toward lower x.
        if(showSouth) {

            // South
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(1, 0, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(1, 1, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(2, 1, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(2, 0, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }



        // Plane z = 0.5, spanning x -1 to 0, with u growing toward +X.
        if(showNorth) {
            // North
            buf.func_181668_a(7, DefaultVertexFormats.field_181704_d);
            buf.func_181662_b(-1, 0, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(-1, 1, 0.5D)
                    .func_187315_a(uv_xMin, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0, 1, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMin)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            buf.func_181662_b(0, 0, 0.5D)
                    .func_187315_a(uv_xMax, uv_yMax)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, alpha)
                    .func_187314_a(bHigh, bLow)
                    .func_181675_d();

            tessellator.func_78381_a();
        }

        // Puts back the depth, blend and cull settings changed above before the matrix pop; the
        // texture binding and wrap mode stay as set.
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        // Re-enable cull face.

        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();

    }
}
