// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.WorldEvent: a world is loaded (the server's at start, a client's when it joins or changes dimension) or unloaded. Not Forge's code.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
	private final World world;

	public WorldEvent(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public static class Load extends WorldEvent {
		public Load(World world) {
			super(world);
		}
	}

	public static class Unload extends WorldEvent {
		public Unload(World world) {
			super(world);
		}
	}
}
