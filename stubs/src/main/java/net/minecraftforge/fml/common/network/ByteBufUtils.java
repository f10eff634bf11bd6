// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.ByteBufUtils (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
	public static String readUTF8String(ByteBuf from) {
		throw new UnsupportedOperationException("stand-in: ByteBufUtils.readUTF8String");
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		throw new UnsupportedOperationException("stand-in: ByteBufUtils.writeUTF8String");
	}
}
