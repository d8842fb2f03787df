// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    /**
     * Any tag is added here; the game's list logs a warning and drops a tag whose type differs
     * from its elements'.
     */
    public void func_74742_a(NBTBase tag) { list.add(tag); }

    public int func_74745_c() { return list.size(); }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList r = new NBTTagList();
        list.forEach(t -> r.list.add(t.func_74737_b()));
        return r;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList l && l.list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
