// Stand-in for Minecraft 1.12.2's HoverEvent: what hovering over a chat text shows (action and text value); not the game's code.
package net.minecraft.util.text.event;

import java.util.Objects;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
	private final HoverEvent.Action action;
	private final ITextComponent value;

	public HoverEvent(HoverEvent.Action action, ITextComponent value) {
		this.action = action;
		this.value = value;
	}

	/** getAction */
	public HoverEvent.Action func_150701_a() {
		return action;
	}

	/** getValue: the text shown (or the item/entity description). */
	public ITextComponent func_150702_b() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof HoverEvent)) {
			return false;
		}
		HoverEvent other = (HoverEvent) o;
		return action == other.action && Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		return 31 * (action == null ? 0 : action.hashCode()) + (value == null ? 0 : value.hashCode());
	}

	@Override
	public String toString() {
		return "HoverEvent{action=" + action + ", value='" + value + "'}";
	}

	public static enum Action {
		SHOW_TEXT("show_text", true),
		SHOW_ITEM("show_item", true),
		SHOW_ENTITY("show_entity", true);

		private final String canonicalName;
		private final boolean allowedInChat;

		Action(String canonicalName, boolean allowedInChat) {
			this.canonicalName = canonicalName;
			this.allowedInChat = allowedInChat;
		}

		/** shouldAllowInChat */
		public boolean func_150686_a() {
			return allowedInChat;
		}

		/** getCanonicalName, e.g. "show_text" */
		public String func_150685_b() {
			return canonicalName;
		}

		/** getValueByCanonicalName, or null */
		public static HoverEvent.Action func_150684_a(String canonicalName) {
			for (Action a : values()) {
				if (a.canonicalName.equals(canonicalName)) {
					return a;
				}
			}
			return null;
		}
	}
}
