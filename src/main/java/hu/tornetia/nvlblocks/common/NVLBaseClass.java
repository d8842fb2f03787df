/*
 * Empty class that gives subclasses whatever NVLInterfaceLogger provides.
 */
package hu.tornetia.nvlblocks.common;

import hu.tornetia.nvlblocks.common.interfaces.NVLInterfaceLogger;

public class NVLBaseClass implements NVLInterfaceLogger
{
}
