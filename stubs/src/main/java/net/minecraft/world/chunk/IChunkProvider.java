// Stand-in for Minecraft 1.12.2's net.minecraft.world.chunk.IChunkProvider (declares only what the mod calls); not the game's code.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
