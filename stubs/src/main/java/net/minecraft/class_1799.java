// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;

/** ItemStack: an item, a count, damage and data components. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public int method_7914() { return method_7909().maxCount; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.damage == b.damage && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T v = method_57824(type);
        return v != null ? v : fallback;
    }

    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }

    /** Enchantable: takes damage and has no enchantment yet. */
    public boolean method_7923() { return method_7909().maxDamage > 0 && !method_7942(); }

    public boolean method_7942() { return !method_57825(class_9334.field_49633, class_9304.field_49385).method_57543(); }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9331<class_9304> type = class_1890.componentFor(this);
        method_57379(type, method_57825(type, class_9304.field_49385).with(enchantment, level));
    }

    /** Fabric API's check: may this enchantment go on this stack. */
    public boolean canBeEnchantedWith(class_6880<class_1887> enchantment, EnchantingContext context) {
        // The context is ignored here, whereas the game's Fabric API check weighs an enchantment's
        // primary items in the enchanting-table context.
        return enchantment.value().method_8192(this);
    }

    public int method_7919() { return damage; }

    /** Wears the stack; it breaks (one is used up) when its damage reaches the item's maximum. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Entity and slot are ignored: unlike the game, no Unbreaking reduction applies, a
        // creative-mode player's stack is still worn and no break notice is sent.
        int max = method_7909().maxDamage;
        if (max <= 0 || method_7960()) return;
        damage += amount;
        if (damage >= max) {
            count--;
            damage = 0;
        }
    }

    /** Saves the stack into prefix: item id, count, damage and each component (through its codec if it has one). */
    public class_2520 method_57376(class_7225.class_7874 lookup, class_2487 prefix) {
        // Damage gets its own key and components go in as a Java map, where the game stores damage
        // as a component and writes every component as NBT.
        prefix.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        prefix.method_10569("count", count);
        prefix.method_10569("damage", damage);
        Map<String, Object> saved = new LinkedHashMap<>();
        components.forEach((type, value) -> saved.put(class_7923.field_49658.method_10221(type).toString(), encode(type, value)));
        prefix.put("components", saved);
        return prefix;
    }

    @SuppressWarnings("unchecked")
    public static Optional<class_1799> method_57360(class_7225.class_7874 lookup, class_2520 nbt) {
        if (!(nbt instanceof class_2487 tag) || !tag.contains("id")) return Optional.empty();
        String[] id = tag.method_10558("id").split(":", 2);
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(id[0], id[1]));
        if (item == null) return Optional.empty();
        class_1799 stack = new class_1799(item, tag.method_10550("count"));
        stack.damage = tag.method_10550("damage");
        if (tag.get("components") instanceof Map<?, ?> saved) {
            saved.forEach((key, value) -> {
                String[] k = ((String) key).split(":", 2);
                class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.method_10223(class_2960.method_60655(k[0], k[1]));
                if (type != null) stack.components.put(type, type.codec() != null ? type.codec().decode(value) : value);
            });
        }
        return Optional.of(stack);
    }

    @SuppressWarnings("unchecked")
    private static Object encode(class_9331<?> type, Object value) {
        return type.codec() != null ? ((class_9331<Object>) type).codec().encode(value) : value;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()) + (components.isEmpty() ? "" : " " + components.values());
    }
}
