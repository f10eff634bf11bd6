// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.MouseEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
	private final int dwheel;

	/** A turn of the mouse wheel (120 a notch, up positive), as the client posts it. */
	public MouseEvent(int dwheel) {
		this.dwheel = dwheel;
	}

	public int getDwheel() {
		return dwheel;
	}
}
