// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer: the server end of a player's connection (no socket: the client is in this process). Not the game's code.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class NetHandlerPlayServer {
	/** player */
	public EntityPlayerMP field_147369_b;
	private final MinecraftServer server;

	public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
		this.server = server;
		this.field_147369_b = player;
	}

	/** sendPacket: the player's client gets the packet, printed on one line */
	public void func_147359_a(Packet<?> packet) {
		System.out.println("[" + field_147369_b.func_70005_c_() + "] " + packet);
	}

	/** processPlayer: the player is on the ground as its client says; printed with the player's vertical motion */
	public void func_147347_a(CPacketPlayer packet) {
		field_147369_b.field_70122_E = packet.func_149465_i();
		System.out.println("[" + field_147369_b.func_70005_c_() + " to server] " + packet + ", motion y " + field_147369_b.field_70181_x);
	}

	/** setPlayerLocation */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		// The game also sends the client a position packet; this only moves the player.
		field_147369_b.func_70080_a(x, y, z, yaw, pitch);
	}

	/** disconnect: the player leaves with the reason shown */
	public void func_194028_b(ITextComponent component) {
		System.out.println("[" + field_147369_b.func_70005_c_() + "] disconnected: " + component.func_150260_c());
		server.func_184103_al().func_72367_e(field_147369_b);
	}
}
