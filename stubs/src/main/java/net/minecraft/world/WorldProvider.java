// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProvider (declares only what the mod calls): which dimension a world is; not the game's code.
package net.minecraft.world;

public class WorldProvider {
	private final int dimension;

	public WorldProvider(int dimension) {
		this.dimension = dimension;
	}

	public int getDimension() {
		return dimension;
	}
}
