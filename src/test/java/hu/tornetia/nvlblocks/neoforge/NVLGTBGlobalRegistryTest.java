/*
 * Checks that the group teleport beacon registry writes each entry as one semicolon-separated line
 * under the game folder named by the stubs.gameDir property, and that loadData reads the entries
 * back after the in-memory list has been emptied.
 */
package hu.tornetia.nvlblocks.neoforge;

import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTBGlobalRegistry;
import hu.tornetia.nvlblocks.neoforge.blocks.group_teleport_beacon.NVLGTEntry;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class NVLGTBGlobalRegistryTest {

    @TempDir
    Path gameDir;

    @Test
    void savedEntryIsWrittenAndReadBack() throws Exception {
        // The property must be set before the first updateEntry call so that the CSV lands in the
        // JUnit temporary folder.
        System.setProperty("stubs.gameDir", gameDir.toString());

        NVLGTBGlobalRegistry.updateEntry("A", "Base", new BlockPos(10, 64, -5), "Overworld");

        Path csv = gameDir.resolve("config/NVL/GTB-Instances.csv");
        assertEquals(List.of("A;Base;10;64;-5;Overworld"), Files.readAllLines(csv));

        // The private static entries list is cleared by reflection, so the later
        // getEntryFromID("A") can only succeed again if loadData reads the file.
        var entries = NVLGTBGlobalRegistry.class.getDeclaredField("entries");
        entries.setAccessible(true);
        ((List<?>) entries.get(null)).clear();
        assertNull(NVLGTBGlobalRegistry.getEntryFromID("A"));

        NVLGTBGlobalRegistry.loadData();

        NVLGTEntry e = NVLGTBGlobalRegistry.getEntryFromID("A");
        assertEquals("Base", e.name);
        assertEquals(new BlockPos(10, 64, -5), e.pos);
        assertEquals("Overworld", e.dimension);

        // An id is matched as written, not as a pattern.
        NVLGTBGlobalRegistry.updateEntry("20260101000000000Bob+", "Shop", null, "Overworld");
        assertEquals("Shop", NVLGTBGlobalRegistry.getEntryFromID("20260101000000000Bob+").name);

        // An entry with no dimension still has its six fields when read back.
        NVLGTBGlobalRegistry.updateEntry("B", "Ship", null, "");
        NVLGTBGlobalRegistry.loadData();
        assertEquals("Ship", NVLGTBGlobalRegistry.getEntryFromID("B").name);
    }
}
