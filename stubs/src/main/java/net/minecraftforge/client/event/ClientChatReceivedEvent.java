// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.ClientChatReceivedEvent: posted on a client for each chat line it receives; cancelling hides the line. Not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {
	private ITextComponent message;

	/**
	 * Forge's constructor also takes a ChatType.
	 */
	public ClientChatReceivedEvent(ITextComponent message) {
		this.message = message;
	}

	public ITextComponent getMessage() {
		return message;
	}
}
