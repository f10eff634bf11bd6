// Stand-in for Minecraft 1.12.2's ClickEvent: what clicking a chat text does (action and value); not the game's code.
package net.minecraft.util.text.event;

public class ClickEvent {
	private final ClickEvent.Action action;
	private final String value;

	public ClickEvent(ClickEvent.Action action, String value) {
		this.action = action;
		this.value = value;
	}

	/** getValue: the URL, command, page... */
	public String func_150668_b() {
		return value;
	}

	public static enum Action {
		RUN_COMMAND, SUGGEST_COMMAND;
	}
}
