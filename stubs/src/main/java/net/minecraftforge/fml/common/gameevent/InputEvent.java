// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.gameevent.InputEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
	public static class KeyInputEvent extends InputEvent {
	}
}
