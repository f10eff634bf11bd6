// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.MouseEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
	public int getDwheel() {
		throw new UnsupportedOperationException("stand-in: MouseEvent.getDwheel");
	}
}
