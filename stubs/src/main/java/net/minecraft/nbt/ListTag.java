// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Object> implements Tag {
    public CompoundTag getCompound(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public ListTag copy() {
        ListTag t = new ListTag();
        for (Object o : this) t.add(o instanceof Tag tag ? tag.copy() : o);
        return t;
    }
}
