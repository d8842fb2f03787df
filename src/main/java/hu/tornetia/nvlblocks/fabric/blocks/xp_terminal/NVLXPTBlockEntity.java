package hu.tornetia.nvlblocks.fabric.blocks.xp_terminal;

import hu.tornetia.nvlblocks.fabric.components.base_classes.NVLBlockEntityInventory;
import hu.tornetia.nvlblocks.fabric.items.NVLItemXPToken;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageToClient;
import hu.tornetia.nvlblocks.fabric.network.NVLXPTMessageToServer;
import hu.tornetia.nvlblocks.fabric.setup.NVLBlockEntityRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLItemRegistry;
import hu.tornetia.nvlblocks.fabric.setup.NVLNetworkMessageHandler;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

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

    public NVLXPTBlockEntity(class_2338 pos, class_2680 state) {
        super(NVLBlockEntityRegistry.BE_XPT, pos, state);
        createInventory(0);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new NVLXPTScreenHandler(syncId, playerInventory, this);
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
    public void sentFromClient(class_1657 player, int pxp, long cxp) {
        String name = player.method_5477().getString();
        long have = Math.min(getHeldXP(player), Integer.MAX_VALUE), room = Integer.MAX_VALUE - have;
        long p = pxp > 0 ? Math.min(pxp, have) : Math.max(pxp, -Math.min(getPlayerXP(name), room));
        long c = cxp > 0 ? Math.min(cxp, have - Math.max(p, 0)) : Math.max(cxp, -Math.min(commonXP, room + p));
        addToAccount(name, p);
        commonXP += c;
        player.method_7255((int) -(p + c));
        changed();
    }

    /**
     * The XP the player holds now, as the XP bar shows it: what each level reached took, by the
     * game's XP-per-level rule, and the progress into the next. Spending levels leaves
     * field_7495 as it was.
     */
    private static long getHeldXP(class_1657 player) {
        long xp = Math.round(player.field_7510 * player.method_7349());
        for (int i = 0; i < player.field_7520; i++) xp += i >= 30 ? 112 + (i - 30) * 9L : i >= 15 ? 37 + (i - 15) * 5 : 7 + i * 2;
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
        NVLNetworkMessageHandler.sendToServer(new NVLXPTMessageToServer(field_11867, pxp, cxp));
    }

    public boolean isUpdated() {
        boolean b = updated;
        updated = false;
        return b;
    }

    private void changed() {
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            NVLNetworkMessageHandler.sendToAllClients(new NVLXPTMessageToClient(field_11867, packAccounts(), commonXP), (class_3218) field_11863);
        }
    }

    /**
     * Breaking the vault: each account and the common pool become a token, so nothing is lost;
     * the vault is emptied.
     */
    @Override
    public void drops() {
        if (field_11863 != null) {
            for (Map.Entry<String, Long> e : playerXP.entrySet()) dropToken(e.getKey(), e.getValue());
            if (commonXP != 0) dropToken(COMMON, commonXP);
        }
        playerXP.clear();
        commonXP = 0;
        method_5431();
    }

    private void dropToken(String owner, long xp) {
        class_1799 token = new class_1799(NVLItemRegistry.Item_xp_token);
        NVLItemXPToken.setProperties(token, new NVLItemXPToken.NVLItemXPTokenProperties(xp, owner));
        class_1264.method_5449(field_11863, field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260(), token);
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
    protected void loadFromNBT(class_2487 tag, class_7225.class_7874 registryLookup) {
        super.loadFromNBT(tag, registryLookup);
        playerXP.clear();
        unpackAccounts(tag.method_10558("nvlxpt_p"));
        commonXP = tag.method_10537("nvlxpt_c");
        updated = true;
    }

    @Override
    protected void saveToNBT(class_2487 tag, class_7225.class_7874 registryLookup) {
        super.saveToNBT(tag, registryLookup);
        tag.method_10582("nvlxpt_p", packAccounts());
        tag.method_10544("nvlxpt_c", commonXP);
    }
}
