// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandException (declares only what the mod calls); not the game's code.
package net.minecraft.command;

public class CommandException extends Exception {
	private static final long serialVersionUID = 1L;

	private final Object[] errorObjects;

	public CommandException(String message, Object... args) {
		super(message);
		this.errorObjects = args;
	}

	public Object[] func_74844_a() {
		return this.errorObjects;
	}
}
