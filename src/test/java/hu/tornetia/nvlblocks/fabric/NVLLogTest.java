/*
 * Checks that the mod's logger writes under logs/NVL in the game folder and picks its file by
 * side: nvlblocks_C.txt on the client, nvlblocks_S.txt on the server. Each line is stamped
 * "[yyyy.MM.dd, HH:mm:ss.SSS] Source: text".
 */
package hu.tornetia.nvlblocks.fabric;

import hu.tornetia.nvlblocks.fabric.setup.NVLConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NVLLogTest {
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        gameDir = FabricTestGame.start();
    }

    @Test
    void loggerWritesLogsNVLInTheGameFolderBySide() throws Exception {
        Path client = gameDir.resolve("logs/NVL/nvlblocks_C.txt");
        assertTrue(Files.readAllLines(client).stream().anyMatch(l ->
                l.matches("\\[\\d{4}\\.\\d\\d\\.\\d\\d, \\d\\d:\\d\\d:\\d\\d\\.\\d{3}] TabRegistry: Registering Item Group")));

        // The side is switched through this system property for this one call only. The finally
        // puts CLIENT back even if logging throws, so later tests in the same JVM keep logging to
        // the client file.
        System.setProperty("stubs.fabric.env", "SERVER");
        try {
            NVLConfig.nvlLogger.logLine("Test", "on the server");
        } finally {
            System.setProperty("stubs.fabric.env", "CLIENT");
        }
        // getLast requires the server line to be the file's newest one, and the next check shows
        // it never reached the client file.
        assertTrue(Files.readAllLines(gameDir.resolve("logs/NVL/nvlblocks_S.txt")).getLast().endsWith("] Test: on the server"));
        assertTrue(Files.readAllLines(client).stream().noneMatch(l -> l.contains("on the server")));
    }
}
