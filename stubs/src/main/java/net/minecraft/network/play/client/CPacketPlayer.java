// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketPlayer: a client's player packet (here without position or look). Not the game's code.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketPlayer implements Packet<Object> {
	private final boolean onGround;

	public CPacketPlayer(boolean onGround) {
		this.onGround = onGround;
	}

	/** isOnGround */
	public boolean func_149465_i() {
		return onGround;
	}

	@Override
	public String toString() {
		return "(player packet) on ground " + onGround;
	}
}
