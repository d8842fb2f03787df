// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return values.keySet(); }

    public boolean contains(String key) { return values.containsKey(key); }

    /**
     * Besides TAG_COMPOUND this only checks the key is present, where the game also matches the
     * stored tag's type.
     */
    public boolean contains(String key, int type) {
        Object v = values.get(key);
        return type == TAG_COMPOUND ? v instanceof CompoundTag : v != null;
    }

    public void remove(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putString(String key, String v) { values.put(key, v); }

    public void putInt(String key, int v) { values.put(key, v); }

    public void putLong(String key, long v) { values.put(key, v); }

    public void putFloat(String key, float v) { values.put(key, v); }

    public void putDouble(String key, double v) { values.put(key, v); }

    public void putBoolean(String key, boolean v) { values.put(key, v); }

    /**
     * The put methods for strings and numbers store plain Java values, so get gives null for them,
     * unlike the game, which returns the matching tag.
     */
    public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public long getLong(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0; }

    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /**
     * The type is ignored; the game gives an empty list if the element type differs.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

    /** Plain data (as codecs make it) stored as it is: maps become compounds, lists list tags. */
    public static Object fromData(Object data) {
        if (data instanceof Map<?, ?> m) {
            CompoundTag t = new CompoundTag();
            m.forEach((k, v) -> t.values.put((String) k, fromData(v)));
            return t;
        }
        if (data instanceof java.util.List<?> l) {
            ListTag t = new ListTag();
            for (Object o : l) t.add(fromData(o));
            return t;
        }
        return data;
    }

    /** The reverse of fromData. */
    public static Object toData(Object tag) {
        if (tag instanceof CompoundTag c) {
            Map<String, Object> m = new LinkedHashMap<>();
            c.values.forEach((k, v) -> m.put(k, toData(v)));
            return m;
        }
        if (tag instanceof ListTag l) return new java.util.ArrayList<>(l.stream().map(CompoundTag::toData).toList());
        return tag;
    }

    public void putData(String key, Object data) { values.put(key, fromData(data)); }

    public Object getData(String key) { return toData(values.get(key)); }

    @Override
    public CompoundTag copy() {
        CompoundTag t = new CompoundTag();
        values.forEach((k, v) -> t.values.put(k, v instanceof Tag tag ? tag.copy() : v));
        return t;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
