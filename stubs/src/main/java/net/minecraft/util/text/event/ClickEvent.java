// Stand-in for Minecraft 1.12.2's ClickEvent: what clicking a chat text does (action and value); not the game's code.
package net.minecraft.util.text.event;

import java.util.Objects;

public class ClickEvent {
	private final ClickEvent.Action action;
	private final String value;

	public ClickEvent(ClickEvent.Action action, String value) {
		this.action = action;
		this.value = value;
	}

	/** getAction */
	public ClickEvent.Action func_150669_a() {
		return action;
	}

	/** getValue: the URL, command, page... */
	public String func_150668_b() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ClickEvent)) {
			return false;
		}
		ClickEvent other = (ClickEvent) o;
		return action == other.action && Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		return 31 * (action == null ? 0 : action.hashCode()) + (value == null ? 0 : value.hashCode());
	}

	@Override
	public String toString() {
		return "ClickEvent{action=" + action + ", value='" + value + "'}";
	}

	public static enum Action {
		OPEN_URL("open_url", true),
		OPEN_FILE("open_file", false),
		RUN_COMMAND("run_command", true),
		SUGGEST_COMMAND("suggest_command", true),
		CHANGE_PAGE("change_page", true);

		private final String canonicalName;
		private final boolean allowedInChat;

		Action(String canonicalName, boolean allowedInChat) {
			this.canonicalName = canonicalName;
			this.allowedInChat = allowedInChat;
		}

		/** shouldAllowInChat */
		public boolean func_150674_a() {
			return allowedInChat;
		}

		/** getCanonicalName, e.g. "run_command" */
		public String func_150673_b() {
			return canonicalName;
		}

		/** getValueByCanonicalName, or null */
		public static ClickEvent.Action func_150672_a(String canonicalName) {
			for (Action a : values()) {
				if (a.canonicalName.equals(canonicalName)) {
					return a;
				}
			}
			return null;
		}
	}
}
