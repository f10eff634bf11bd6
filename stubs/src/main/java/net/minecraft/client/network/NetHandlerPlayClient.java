// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient: the client end of a player's connection (no socket). Not the game's code.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketPlayer;

public class NetHandlerPlayClient {
	private final EntityPlayerMP serverPlayer;

	public NetHandlerPlayClient(EntityPlayerMP serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	/** sendPacket: the server end handles the player packet. Nothing moves in the stand-in, so the client's vertical motion goes
	 * with it to the server player, as the move it stands for would. */
	public void func_147297_a(Packet<?> packet) {
		serverPlayer.field_70181_x = Minecraft.func_71410_x().field_71439_g.field_70181_x;
		serverPlayer.field_71135_a.func_147347_a((CPacketPlayer) packet);
	}
}
