// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketParticles (declares only what the mod calls); not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumParticleTypes;

public class SPacketParticles implements Packet<Object> {
	private final EnumParticleTypes particle;
	private final float x, y, z;
	private final int count;

	public SPacketParticles(EnumParticleTypes particle, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int count, int... arguments) {
		// Drops the flag, offsets, speed and arguments, which the game's packet keeps.
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	@Override
	public String toString() {
		return "(particle " + particle + " x" + count + ") " + x + " " + y + " " + z;
	}
}
