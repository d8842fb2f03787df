// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final Component displayName;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Supplier<ItemStack> icon, Component displayName) {
        this.iconGenerator = icon;
        this.displayName = displayName;
    }

    public static Builder builder() { return new Builder(); }

    /**
     * This stub calls the icon supplier on every call, so each call can give a new stack; the
     * game's tab builds its icon once and keeps it.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }

    public Component getDisplayName() { return displayName; }

    /** What the tab shows, as the last contents event filled it. */
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private Component title = Component.empty();

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(icon, title); }
    }
}
