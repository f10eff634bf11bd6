// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.ByteBufUtils (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	/** A string written by writeUTF8String: its byte count as a VarInt, then its UTF-8 bytes. */
	public static String readUTF8String(ByteBuf from) {
		int length = 0;
		// Any length is read; Forge's reader allows at most two length bytes.
		for (int shift = 0;; shift += 7) {
			byte b = from.readByte();
			length |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				break;
		}
		byte[] bytes = new byte[length];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		for (; (length & ~0x7F) != 0; length >>>= 7)
			to.writeByte(length & 0x7F | 0x80);
		to.writeByte(length);
		to.writeBytes(bytes);
	}
}
