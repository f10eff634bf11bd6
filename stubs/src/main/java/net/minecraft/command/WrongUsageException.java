// Stand-in for Minecraft 1.12.2's net.minecraft.command.WrongUsageException (declares only what the mod calls); not the game's code.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... args) {
		super(message, args);
	}

	private static final long serialVersionUID = 1L;
}
