// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketEntityVelocity (declares only what the mod calls); not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class SPacketEntityVelocity implements Packet<Object> {
	private final double motionY;

	public SPacketEntityVelocity(Entity entity) {
		// Keeps only motion y, unscaled.
		this.motionY = entity.field_70181_x;
	}

	@Override
	public String toString() {
		return "(velocity) motion y " + motionY;
	}
}
