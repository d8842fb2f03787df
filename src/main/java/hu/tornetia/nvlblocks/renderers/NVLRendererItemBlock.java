/*
 * Item renderer that draws an inventory item by handing a stored tile entity to the tile entity
 * renderer dispatcher. One tile entity is captured at construction and reused for every stack and
 * every render type.
 */
package hu.tornetia.nvlblocks.renderers;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class NVLRendererItemBlock
	implements IItemRenderer
{
	 private TileEntity e;

	 public NVLRendererItemBlock(TileEntity entity)
	 {
	        e = entity;
	 }
	 // handle every render type
	 @Override
	 public boolean handleRenderType(ItemStack item, ItemRenderType type)
	 { return true; }
	 
	 // always use the render helper
	 @Override
	 public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	 { return true; }
	 
	 // render the item through the tile entity's renderer
	 @Override
	 public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	 {
		 	GL11.glPushMatrix();
		 	// The tile entity is drawn at the origin with a partial tick of 0, so placement comes
		 	// only from the matrix the caller has set up; the push and pop keep the renderer's
		 	// matrix changes from leaking out.
		 	TileEntityRendererDispatcher.field_147556_a.func_147549_a(e, 0.0, 0.0, 0.0, 0.0f);       
		 	GL11.glPopMatrix();
	 }
}
