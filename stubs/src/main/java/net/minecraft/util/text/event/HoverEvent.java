// Stand-in for Minecraft 1.12.2's HoverEvent: what hovering over a chat text shows (action and text value); not the game's code.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
	private final HoverEvent.Action action;
	private final ITextComponent value;

	public HoverEvent(HoverEvent.Action action, ITextComponent value) {
		this.action = action;
		this.value = value;
	}

	public static enum Action {
		SHOW_TEXT;
	}
}
