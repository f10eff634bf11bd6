// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderGameOverlayEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	public RenderGameOverlayEvent.ElementType getType() {
		throw new UnsupportedOperationException("stand-in: RenderGameOverlayEvent.getType");
	}

	public enum ElementType {
		CROSSHAIRS,
		HOTBAR;
	}

	public static class Pre extends RenderGameOverlayEvent {
	}
}
