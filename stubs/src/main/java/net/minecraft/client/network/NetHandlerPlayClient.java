// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient: the client end of a player's connection (no socket). Not the game's code.
package net.minecraft.client.network;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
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

	/** handleWindowItems: the stacks of the container that opened on the server go into the open screen's container by slot index; a
	 * slot that it lacks fails as in the game: the error is printed and the screen closed. */
	public void windowItems(List<ItemStack> stacks) {
		Minecraft mc = Minecraft.func_71410_x();
		// The game picks the container by window id, not by the open screen.
		if (!(mc.field_71462_r instanceof GuiContainer))
			return;
		try {
			((GuiContainer) mc.field_71462_r).field_147002_h.func_190896_a(stacks);
		} catch (IndexOutOfBoundsException e) {
			System.out.println("[" + serverPlayer.func_70005_c_() + "] (client error) " + e);
			mc.func_147108_a(null);
		}
	}
}
