// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient: the client end of a player's connection (no socket). Not the game's code.
package net.minecraft.client.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient {
	private final EntityPlayerMP serverPlayer;

	public NetHandlerPlayClient(EntityPlayerMP serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	/** sendPacket */
	public void func_147297_a(Packet<?> packet) {
		throw new UnsupportedOperationException("stand-in: NetHandlerPlayClient.func_147297_a");
	}
}
