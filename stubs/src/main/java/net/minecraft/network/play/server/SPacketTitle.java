// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketTitle (declares only what the mod calls); not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class SPacketTitle implements Packet<Object> {
	private final SPacketTitle.Type type;
	private final ITextComponent message;

	public SPacketTitle(SPacketTitle.Type type, ITextComponent message, int fadeIn, int displayTime, int fadeOut) {
		this.type = type;
		this.message = message;
	}

	@Override
	public String toString() {
		return "(title " + type + ") " + TextFormatting.func_110646_a(message.func_150254_d());
	}

	public enum Type {
		/**
		 * The game has five more types.
		 */
		ACTIONBAR;
	}
}
