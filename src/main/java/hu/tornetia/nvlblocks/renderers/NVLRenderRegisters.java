/*
 * Binds an inventory model to each block and item held in the two registry lists, building each
 * model location from the entry's getMyName() under the nvlblocks domain with the inventory
 * variant. Both methods read the client's ItemModelMesher, and entries added to the lists after a
 * method runs get no model from it.
 */
package hu.tornetia.nvlblocks.renderers;

import hu.tornetia.nvlblocks.registries.NVLBlockRegistry;
import hu.tornetia.nvlblocks.registries.NVLItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class NVLRenderRegisters {
    
    /**
     * A blokkok inventory modelljeinek regisztralasa (metadata 0, "nvlblocks:nev" modell).
     */
    public static void registerBlockRenderer() {
               
        // Fetched once and reused for every block in the loop.
        ItemModelMesher customBlockRenderer = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        for(int i = 0; i < NVLBlockRegistry.NVLBlockList.size(); i++) {
            // Only metadata 0 is mapped, and the block name is used without the lowercasing
            // applied to items.
            customBlockRenderer.func_178086_a(
                Item.func_150898_a(NVLBlockRegistry.NVLBlockList.get(i)),
                0,
                new ModelResourceLocation(
                        "nvlblocks:" + NVLBlockRegistry.NVLBlockList.get(i).getMyName(),
                        "inventory"
                )
            );
        }
        
    }
    
    /**
     * Az itemek inventory modelljeinek regisztralasa, kisbetusitett nevvel.
     */
    public static void registerItemRenderer() {
        
        ItemModelMesher customItemRenderer = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        for(int i = 0; i < NVLItemRegistry.NVLItemList.size(); i++) {
            // The name is lowercased first, so an item named RedGem maps to nvlblocks:redgem with
            // the inventory variant.
            customItemRenderer.func_178086_a(
                NVLItemRegistry.NVLItemList.get(i),
                0,
                new ModelResourceLocation(
                        "nvlblocks:" + NVLItemRegistry.NVLItemList.get(i).getMyName().toLowerCase(),
                        "inventory"
                )
            );
        }
        
    }
    
}
