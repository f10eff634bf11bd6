// Stand-in for Minecraft 1.12.2's net.minecraft.command.ICommandManager (declares only what the mod calls); not the game's code.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager {
	/** getCommands */
	Map<String, ICommand> func_71555_a();

	/** executeCommand */
	int func_71556_a(ICommandSender sender, String rawCommand);
}
