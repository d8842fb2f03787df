/*
 * Adds no members and inherits every hook from NVLCommonProxy unchanged.
 */
package hu.tornetia.nvlblocks.proxies;

public class NVLServerProxy extends NVLCommonProxy {

}
