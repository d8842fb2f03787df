// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Enchantments and their levels on a stack; saved as {"ns:id": level}. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    /**
     * Only the plain id-to-level map is read and written; the game's enchantments also carry a
     * tooltip visibility flag, which its codec and equals take into account.
     */
    public static final Codec<ItemEnchantments> CODEC = Codec.of(ItemEnchantments::toData, ItemEnchantments::fromData);

    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

    private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public int getLevel(Holder<Enchantment> e) { return enchantments.getInt(e); }

    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return enchantments.object2IntEntrySet(); }

    public int size() { return enchantments.size(); }

    public boolean isEmpty() { return enchantments.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments); }

    @Override
    public int hashCode() { return enchantments.hashCode(); }

    private static Object toData(ItemEnchantments e) {
        Map<String, Object> r = new LinkedHashMap<>();
        e.enchantments.forEach((h, l) -> r.put(h.getKey().location().toString(), l));
        return r;
    }

    private static ItemEnchantments fromData(Object data) {
        Mutable m = new Mutable(EMPTY);
        ((Map<?, ?>) data).forEach((k, v) -> {
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse((String) k));
            m.set(BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(key), ((Number) v).intValue());
        });
        return m.toImmutable();
    }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

        public Mutable(ItemEnchantments from) {
            enchantments = new Object2IntLinkedOpenHashMap<>(from.enchantments);
        }

        public void set(Holder<Enchantment> e, int level) {
            // No upper limit applies here; the game caps a level at 255 when it is stored.
            if (level <= 0) enchantments.removeInt(e);
            else enchantments.put(e, level);
        }

        /** Keeps the higher of the two levels. */
        public void upgrade(Holder<Enchantment> e, int level) {
            // Uncapped here too; the game caps the new level at 255 before it keeps the higher of
            // the two.
            if (level > 0) enchantments.put(e, Math.max(enchantments.getInt(e), level));
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(enchantments); }
    }
}
