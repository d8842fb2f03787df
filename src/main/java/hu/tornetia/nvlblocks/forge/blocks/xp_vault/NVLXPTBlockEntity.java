package hu.tornetia.nvlblocks.forge.blocks.xp_vault;

import hu.tornetia.nvlblocks.forge.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.forge.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.forge.components.network.NVLXPTNetworkMessageToClient;
import hu.tornetia.nvlblocks.forge.components.network.NVLXPTNetworkMessageToServer;
import hu.tornetia.nvlblocks.forge.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.forge.setup.NVLNetworkMessageHandler;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * XP vault: an XP account per player and a common pool. Players move XP between their own
 * experience and the vault through the screen; tokens bring XP in, and breaking the vault turns
 * every account into a token.
 */
public class NVLXPTBlockEntity extends NVLBlockEntityInventory {
    /**
     * The owner a token of the common pool carries.
     */
    public static final String COMMON = "$$$---COMMON---IG(=G8=GI=GI";

    private final TreeMap<String, Long> playerXP = new TreeMap<>();
    private long commonXP = 0;
    /**
     * Set when new figures arrive on the client, cleared by isUpdated.
     */
    private boolean updated = false;

    public NVLXPTBlockEntity(BlockPos pos, BlockState state) {
        super(NVLBlockEntityRegistry.BE_XPT.get(), pos, state);
        createInventory(0);
    }

    @Override
    public AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new NVLXPTMenu(pContainerId, this);
    }

    /**
     * Empty while no account and no common pool holds XP.
     */
    @Override
    public boolean isEmpty() {
        return playerXP.isEmpty() && commonXP == 0;
    }

    public long getPlayerXP(String name) { return playerXP.getOrDefault(name, 0L); }

    public long getCommonXP() { return commonXP; }

    /**
     * Credits a token's XP to its owner's account, or to the common pool for the common owner.
     */
    public void modifyPlayerXP(String owner, long xp) {
        if (owner.equals(COMMON)) commonXP += xp;
        else addToAccount(owner, xp);
        changed();
    }

    private void addToAccount(String owner, long xp) {
        long v = getPlayerXP(owner) + xp;
        if (v == 0) playerXP.remove(owner);
        else playerXP.put(owner, v);
    }

    /**
     * Server side, from the screen: pxp moves from the player's experience into their account
     * (negative: back out of it), cxp likewise into the common pool. Amounts are cut to what the
     * player and the vault hold, and to what the player can still hold.
     */
    public void sentFromClient(Player player, int pxp, long cxp) {
        String name = player.getName().getString();
        long have = Math.min(getHeldXP(player), Integer.MAX_VALUE), room = Integer.MAX_VALUE - have;
        long p = pxp > 0 ? Math.min(pxp, have) : Math.max(pxp, -Math.min(getPlayerXP(name), room));
        long c = cxp > 0 ? Math.min(cxp, have - Math.max(p, 0)) : Math.max(cxp, -Math.min(commonXP, room + p));
        addToAccount(name, p);
        commonXP += c;
        player.giveExperiencePoints((int) -(p + c));
        changed();
    }

    /**
     * The XP the player holds now, as the XP bar shows it: what each level reached took, by the
     * game's XP-per-level rule, and the progress into the next. Spending levels leaves
     * totalExperience as it was.
     */
    public static long getHeldXP(Player player) {
        long xp = Math.round(player.experienceProgress * player.getXpNeededForNextLevel());
        for (int i = 0; i < player.experienceLevel; i++) xp += i >= 30 ? 112 + (i - 30) * 9L : i >= 15 ? 37 + (i - 15) * 5 : 7 + i * 2;
        return xp;
    }

    /**
     * Client side: the accounts as packAccounts wrote them, and the common pool.
     */
    public void sentFromServer(String pxp, long cxp) {
        playerXP.clear();
        unpackAccounts(pxp);
        commonXP = cxp;
        updated = true;
    }

    /**
     * Client side: asks the server to move XP, as sentFromClient reads it.
     */
    public void sendToServer(int pxp, long cxp) {
        NVLNetworkMessageHandler.sendToServer(new NVLXPTNetworkMessageToServer(worldPosition, pxp, cxp));
    }

    public boolean isUpdated() {
        boolean b = updated;
        updated = false;
        return b;
    }

    private void changed() {
        setChanged();
        if (level != null && !level.isClientSide) {
            NVLNetworkMessageHandler.sendToAllClients(new NVLXPTNetworkMessageToClient(worldPosition, packAccounts(), commonXP));
        }
    }

    /**
     * Each account and the common pool become a token, so nothing is lost; the vault is emptied.
     */
    public void dropContents() {
        if (level != null) {
            for (Map.Entry<String, Long> e : playerXP.entrySet()) dropToken(e.getKey(), e.getValue());
            if (commonXP != 0) dropToken(COMMON, commonXP);
        }
        playerXP.clear();
        commonXP = 0;
        setChanged();
    }

    private void dropToken(String owner, long xp) {
        ItemStack token = new ItemStack(NVLItemRegistry.ITEM_XP_TOKEN.get());
        NVLItemXPToken.setProperties(token, new NVLItemXPToken.NVLItemXPTokenProperties(xp, owner));
        Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), token);
    }

    /**
     * "name=xp" pairs joined with ';'.
     */
    private String packAccounts() {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Long> e : playerXP.entrySet()) {
            if (b.length() > 0) b.append(';');
            b.append(e.getKey()).append('=').append(e.getValue());
        }
        return b.toString();
    }

    private void unpackAccounts(String packed) {
        for (String part : packed.split(";")) {
            int i = part.lastIndexOf('=');
            if (i > 0) playerXP.put(part.substring(0, i), Long.parseLong(part.substring(i + 1)));
        }
    }

    @Override
    protected void loadFromNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadFromNBT(tag, registries);
        playerXP.clear();
        unpackAccounts(tag.getString("nvlxpt_p"));
        commonXP = tag.getLong("nvlxpt_c");
        updated = true;
    }

    @Override
    protected void saveToNBT(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveToNBT(tag, registries);
        tag.putString("nvlxpt_p", packAccounts());
        tag.putLong("nvlxpt_c", commonXP);
    }
}
