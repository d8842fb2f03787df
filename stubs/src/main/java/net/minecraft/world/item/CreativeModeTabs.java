// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", Items.IRON_INGOT);
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", Items.CRAFTING_TABLE);

    /**
     * The tab goes into the registry as soon as this class loads; the game only makes the keys
     * here and registers the tabs in a separate bootstrap step.
     */
    private static ResourceKey<CreativeModeTab> register(String name, Item icon) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id, CreativeModeTab.builder()
                .icon(() -> new ItemStack(icon)).title(Component.translatable("itemGroup." + name)).build());
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }

    public static List<CreativeModeTab> allTabs() {
        List<CreativeModeTab> r = new ArrayList<>();
        BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(r::add);
        return r;
    }
}
