// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    /** The chat lines this player got. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    public void sendSystemMessage(Component message) { messages.add(message); }

    /** A chat or action-bar message to this player; both are kept with the others. */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    public boolean isCreative() { return false; }

    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        // This uses a fixed 4.5 reach and a 1.62 eye height, measured to the block's centre. The
        // game uses the player's block-interaction range attribute and the distance to the block's
        // box.
        double d = 4.5 + distance;
        return pos.distToCenterSqr(getX(), getY() + 1.62, getZ()) < d * d;
    }

    /** Opens a menu; a client-side player opens none. */
    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    /** Opens a menu and hands the block's position to the client's copy of it. */
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider); }

    /**
     * This leaves no menu open, while the game's player falls back to its own inventory menu
     * rather than null.
     */
    public void closeContainer() { containerMenu = null; }

    public void giveExperiencePoints(int xp) {
        experienceProgress += (float) xp / getXpNeededForNextLevel();
        totalExperience = Math.max(0, totalExperience + xp);
        while (experienceProgress < 0) {
            float f = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                experienceLevel--;
                experienceProgress = 1 + f / getXpNeededForNextLevel();
            } else {
                experienceLevel = 0;
                experienceProgress = 0;
            }
        }
        while (experienceProgress >= 1) {
            experienceProgress = (experienceProgress - 1) * getXpNeededForNextLevel();
            experienceLevel++;
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    public int getXpNeededForNextLevel() {
        return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }
}
