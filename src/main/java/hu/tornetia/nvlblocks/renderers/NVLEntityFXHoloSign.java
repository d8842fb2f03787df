/*
 * Short-lived client-side effect that draws up to four flat textured panels around a holo sign
 * block. The constructor copies the block position, texture, tint and the four side flags from the
 * sign. The tick method keeps the previous position equal to the current one and removes the
 * effect once its tick counter passes the limit. The draw method ends the caller's tessellator
 * batch, sets additive, depth-write-free GL state, draws each enabled panel as its own batch, then
 * restores the state and restarts a batch with the shared particle texture.
 */
package hu.tornetia.nvlblocks.renderers;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;
import hu.tornetia.nvlblocks.entities.NVLEntityBHoloSign;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class NVLEntityFXHoloSign
	extends EntityFX
	implements NVLInterfaceLogger
{
	private ResourceLocation TEXTURE;
	private float myAlpha = 1.0F;
	/**
	 * Snapshot of the sign's side flags at construction; later changes on the sign are not seen by
	 * this effect.
	 */
	private boolean showNorth,showSouth,showEast,showWest;
	
	public NVLEntityFXHoloSign(NVLEntityBHoloSign e, String location, int colorindex)
	{
		super(e.func_145831_w(), e.field_145851_c, e.field_145848_d, e.field_145849_e, 0.0D, 0.0D, 0.0D);
		func_70105_a(0.08F, 0.08F);
		field_70145_X = true;
		// Lifetime limit checked by the tick method: removal happens on the tick where the
		// counter, read before its increment, has reached 21.
		field_70547_e = 21;
		TEXTURE = new ResourceLocation(location);
	
		// Any index other than 1 to 4, including 0 or negatives, falls through to the all-1.0
		// triple; index 2, for example, gives 0.4, 1.0, 0.4.
		switch (colorindex)
		{
			case 1: func_70538_b(1.0F, 0.4F, 0.4F); break;
			case 2: func_70538_b(0.4F, 1.0F, 0.4F); break;
			case 3: func_70538_b(0.4F, 0.4F, 1.0F); break;
			case 4: func_70538_b(0.4F, 1.0F, 1.0F); break;
			default: func_70538_b(1.0F, 1.0F, 1.0F); break;
		}
		
		showNorth = e.showNorth();
		showEast = e.showEast();
		showWest = e.showWest();
		showSouth = e.showSouth();
	}
	
	@Override
	public void func_70071_h_()
	{
		// Copying current into previous each tick makes the interpolation in the draw method a
		// no-op, so the panels stay fixed at the block position.
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		
		if (field_70546_d++ >= field_70547_e)
			func_70106_y();
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void func_70539_a(Tessellator tessellator, float partialTick, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		// The caller's open batch is finished here so a different texture can be bound; the end of
		// the method reopens one for the caller.
		tessellator.func_78381_a();
		GL11.glPushMatrix();
		
		// myAlpha is never changed after construction
		float alpha = myAlpha;
		double uv_xMin = 0, uv_xMax = 1;
		double uv_yMin = 0, uv_yMax = 1;
		double uv_zMin = 0, uv_zMax = 1;
		
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(TEXTURE);
		GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);		
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		// Source alpha with a factor of 1 adds the panel colour onto what is behind it, and the
		// depth mask is off so overlapping panels do not hide each other.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, 1);
		GL11.glDepthMask(false);		
		
		// Interpolated position minus the camera offset; with previous 10, current 12 and
		// partialTick 0.5 this gives 11 before the offset is subtracted.
		float xx = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTick - field_70556_an);
		float yy = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTick - field_70554_ao);
		float zz = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTick - field_70555_ap);
		GL11.glTranslated(xx, yy, zz);
		
		int brightness = 200;
		
		// Each side draws one unit square in its own batch: east and west sit on the plane x 0.5
		// spanning z 1 to 2 and z -1 to 0, while south and north sit on the plane z 0.5 spanning x
		// 1 to 2 and x -1 to 0.
		if (showEast)
		{
			tessellator.func_78382_b();
			tessellator.func_78380_c(brightness);
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j, alpha);
			tessellator.func_78374_a(0.5D, 0.0F + 0, 1.0F + 0.0D, 0.0D, 1.0D);
			tessellator.func_78374_a(0.5D, 0.0F + 0, 2.0F + 0.0D, 1.0D, 1.0D);
			tessellator.func_78374_a(0.5D, 1.0F + 0, 2.0F + 0.0D, 1.0D, 0.0D);
			tessellator.func_78374_a(0.5D, 1.0F + 0, 1.0F + 0.0D, 0.0D, 0.0D);
			tessellator.func_78381_a();
		}
		if (showWest)
		{
			tessellator.func_78382_b();
			tessellator.func_78380_c(brightness);
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j, alpha);
			tessellator.func_78374_a(0.5D, 0.0F + 0, -1.0F + 0.0D, 1.0D, 1.0D);
			tessellator.func_78374_a(0.5D, 0.0F + 0, 0.0F + 0.0D, 0.0D, 1.0D);
			tessellator.func_78374_a(0.5D, 1.0F + 0, 0.0F + 0.0D, 0.0D, 0.0D);
			tessellator.func_78374_a(0.5D, 1.0F + 0, -1.0F + 0.0D, 1.0D, 0.0D);
			tessellator.func_78381_a();
		}
		
		if (showSouth)
		{
			tessellator.func_78382_b();
			tessellator.func_78380_c(brightness);
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j, alpha);
			tessellator.func_78374_a(1.0F + 0.0D, 0.0F + 0, 0.5D, 1.0D, 1.0D);
			tessellator.func_78374_a(1.0F + 0.0D, 1.0F + 0, 0.5D, 1.0D, 0.0D);
			tessellator.func_78374_a(2.0F + 0.0D, 1.0F + 0, 0.5D, 0.0D, 0.0D);
			tessellator.func_78374_a(2.0F + 0.0D, 0.0F + 0, 0.5D, 0.0D, 1.0D);
			tessellator.func_78381_a();
		}
		if (showNorth)
		{
			tessellator.func_78382_b();
			tessellator.func_78380_c(brightness);
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j, alpha);

			tessellator.func_78374_a(-1.0F + 0.0D, 0.0F + 0, 0.5D, 0.0D, 1.0D);
			tessellator.func_78374_a(-1.0F + 0.0D, 1.0F + 0, 0.5D, 0.0D, 0.0D);
			tessellator.func_78374_a(0.0F + 0.0D, 1.0F + 0, 0.5D, 1.0D, 0.0D);
			tessellator.func_78374_a(0.0F + 0.0D, 0.0F + 0, 0.5D, 1.0D, 1.0D);
			tessellator.func_78381_a();
		}
		
		// The GL state changed above is set back so later draws are unaffected.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		
		GL11.glPopMatrix();
		// The batch is reopened and the shared particle texture rebound, because the caller
		// continues drawing other particles after this one.
		tessellator.func_78382_b();
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(
				new ResourceLocation("textures/particle/particles.png"));
	}	
}
