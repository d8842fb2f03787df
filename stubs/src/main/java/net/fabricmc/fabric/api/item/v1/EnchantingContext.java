// Stand-in for the Fabric loader / Fabric API, written from the mod's calls; not their code.
package net.fabricmc.fabric.api.item.v1;

public enum EnchantingContext {
    PRIMARY, ACCEPTABLE
}
