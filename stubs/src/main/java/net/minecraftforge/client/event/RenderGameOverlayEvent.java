// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderGameOverlayEvent: posted for each element of the in-game overlay a client draws; cancelling Pre leaves it out. Not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	private final RenderGameOverlayEvent.ElementType type;

	public RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType type) {
		this.type = type;
	}

	public RenderGameOverlayEvent.ElementType getType() {
		return type;
	}

	/**
	 * Forge lists many more element types.
	 */
	public enum ElementType {
		CROSSHAIRS,
		HOTBAR;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(RenderGameOverlayEvent.ElementType type) {
			super(type);
		}
	}
}
