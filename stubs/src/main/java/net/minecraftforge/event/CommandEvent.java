// Stand-in for Forge 1.12.2's net.minecraftforge.event.CommandEvent: posted before a command runs; cancelling it stops the command. Not Forge's code.
package net.minecraftforge.event;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Event;

public class CommandEvent extends Event {
	private final ICommand command;
	private final ICommandSender sender;
	private String[] parameters;

	public CommandEvent(ICommand command, ICommandSender sender, String[] parameters) {
		this.command = command;
		this.sender = sender;
		this.parameters = parameters;
	}

	public ICommand getCommand() {
		return command;
	}

	public ICommandSender getSender() {
		return sender;
	}

	public String[] getParameters() {
		return parameters;
	}
}
