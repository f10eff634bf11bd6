// Stand-in for Minecraft 1.12.2's net.minecraft.world.chunk.Chunk (declares only what the mod calls); the stand-in's worlds keep no chunks.
package net.minecraft.world.chunk;

public class Chunk {
	/** markDirty: nothing to save separately */
	public void func_76630_e() {
	}
}
