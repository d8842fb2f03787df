// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

import java.util.Set;

/** The vanilla enchantments the tests name. */
public class Enchantments {
    /**
     * Each enchantment goes into a built-in registry when this class loads; in the game,
     * enchantments are data-driven registry contents.
     */
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", Enchantment.forItems(Set.of(Items.DIAMOND_SWORD)));
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", new Enchantment(s -> s.isDamageableItem()));
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", Enchantment.forItems(Set.of(Items.DIAMOND_PICKAXE)));

    private static ResourceKey<Enchantment> register(String name, Enchantment e) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Registry.register(BuiltInRegistries.ENCHANTMENT, id, e);
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
