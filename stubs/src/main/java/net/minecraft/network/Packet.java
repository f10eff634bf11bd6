// Stand-in for Minecraft 1.12.2's net.minecraft.network.Packet (declares only what the mod calls); not the game's code.
package net.minecraft.network;

public interface Packet<T> {
}
