// Stand-in for the IC2 API, answering as when IC2 is absent; written from the mod's calls, not IC2's code.
package ic2.api.item;

import net.minecraft.item.ItemStack;

/** IC2 is not installed: its item lookup has nothing to give. */
public class IC2Items {
    public static ItemStack getItem(String name) {
        return null;
    }

    public static ItemStack getItem(String name, String variant) {
        return null;
    }
}
