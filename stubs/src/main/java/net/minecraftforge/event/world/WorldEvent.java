// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.WorldEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.world;

import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
	public static class Load extends WorldEvent {
	}

	public static class Unload extends WorldEvent {
	}
}
