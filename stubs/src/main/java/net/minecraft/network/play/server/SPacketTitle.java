// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketTitle (declares only what the mod calls); not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketTitle implements Packet<Object> {
	public SPacketTitle(SPacketTitle.Type type, ITextComponent message, int fadeIn, int displayTime, int fadeOut) {
	}

	public enum Type {
		ACTIONBAR;
	}
}
