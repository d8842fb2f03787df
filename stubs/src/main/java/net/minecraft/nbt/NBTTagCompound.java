// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values: ints, strings and nested tags. */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) { map.put(key, value); }

    public int func_74762_e(String key) { return map.get(key) instanceof Integer i ? i : 0; }

    public void func_74778_a(String key, String value) { map.put(key, value); }

    public String func_74779_i(String key) { return map.get(key) instanceof String s ? s : ""; }

    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

    public boolean func_74764_b(String key) { return map.containsKey(key); }

    public NBTTagCompound func_74775_l(String key) {
        return map.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    /** The list under the key; type 10 means a list of compounds, the only kind kept here. */
    public NBTTagList func_150295_c(String key, int type) {
        return map.get(key) instanceof NBTTagList l ? l : new NBTTagList();
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound r = new NBTTagCompound();
        map.forEach((k, v) -> r.map.put(k, v instanceof NBTBase b ? b.func_74737_b() : v));
        return r;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound c && c.map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
