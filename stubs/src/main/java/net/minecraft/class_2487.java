// Stand-in for Minecraft 1.21.1 (intermediary names), written from the mod's calls; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** NbtCompound: named values kept as Java objects (numbers, strings, compounds, lists). */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 l ? l : new class_2499();
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10569(String key, int value) { values.put(key, value); }

    public long method_10537(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public void method_10544(String key, long value) { values.put(key, value); }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_10582(String key, String value) { values.put(key, value); }

    public class_2520 method_10566(String key, class_2520 value) {
        return values.put(key, value) instanceof class_2520 old ? old : null;
    }

    /** The stand-in keeps values it has no tag type for (item components) as they are. */
    public Object get(String key) { return values.get(key); }

    public void put(String key, Object value) { values.put(key, value); }

    public boolean contains(String key) { return values.containsKey(key); }

    @Override
    public String toString() { return values.toString(); }
}
