// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketPlayer (declares only what the mod calls); not the game's code.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketPlayer implements Packet<Object> {
	private final boolean onGround;

	public CPacketPlayer(boolean onGround) {
		this.onGround = onGround;
	}
}
