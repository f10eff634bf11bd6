// Stand-in for Minecraft 1.12.2's net.minecraft.command.PlayerNotFoundException (declares only what the mod calls); not the game's code.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
	private static final long serialVersionUID = 1L;

	public PlayerNotFoundException(String message, Object... replacements) {
		super(message, replacements);
	}
}
