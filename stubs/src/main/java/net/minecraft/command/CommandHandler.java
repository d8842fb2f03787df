// Stand-in for Minecraft 1.12.2 (MCP class names, SRG members), written from the mod's calls; not the game's code.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** The server's commands by name; a typed line runs the one it names with the words after it. */
public class CommandHandler {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new HashMap<>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs "/name args..."; returns 1 when a command of that name ran, else 0. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null)
            return 0;
        command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
