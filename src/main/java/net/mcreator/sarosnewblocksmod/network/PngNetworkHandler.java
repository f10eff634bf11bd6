/*
 * Sends a named byte array from server to client over "png_channel", where the client saves it as
 * a file in a maps folder under its game directory. The message encodes the name as a UTF-8 string
 * via ByteBufUtils, then an int length and the raw bytes. The handler performs the file write on
 * the client's main thread.
 */
package net.mcreator.sarosnewblocksmod.network;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class PngNetworkHandler extends ElementsSarosNewBlocksModMod.ModElement {

	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("png_channel");

	public PngNetworkHandler(ElementsSarosNewBlocksModMod instance) {
		super(instance, 396);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		registerMessages();
	}

	public static void registerMessages() {
		// Client-bound only, id 0 on this channel.
		INSTANCE.registerMessage(PngPacketHandler.class, PngPacket.class, 0, Side.CLIENT);
	}

	public static class PngPacket implements IMessage {
		private String filename;
		private byte[] data;

		public PngPacket() {
		}

		public PngPacket(String filename, byte[] data) {
			this.filename = filename;
			this.data = data;
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			filename = ByteBufUtils.readUTF8String(buf);
			int length = buf.readInt();
			// A negative length, or one beyond the bytes left, fails before an array of that size
			// is allocated.
			if (length < 0 || length > buf.readableBytes()) {
				throw new IndexOutOfBoundsException("Invalid data length: " + length);
			}
			data = new byte[length];
			buf.readBytes(data);
		}

		@Override
		public void toBytes(ByteBuf buf) {
			ByteBufUtils.writeUTF8String(buf, filename);
			buf.writeInt(data.length);
			buf.writeBytes(data);
		}
	}

	public static class PngPacketHandler implements IMessageHandler<PngPacket, IMessage> {
		@Override
		public IMessage onMessage(PngPacket message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(() -> {
				try {
					File gameDir = Minecraft.func_71410_x().field_71412_D;
					File mapsDir = new File(gameDir, "maps");
					if (!mapsDir.exists()) {
						mapsDir.mkdirs();
					}

					// Appending the separator to the directory path stops a sibling folder from
					// passing the prefix test: maps/../maps2/a.png resolves into maps2, which does
					// not start with the maps path plus separator.
					File file = new File(mapsDir, message.filename);
					// Refuse file names that point outside the maps directory
					if (!file.getCanonicalPath().startsWith(mapsDir.getCanonicalPath() + File.separator)) {
						return;
					}
					// Files.write with no options creates the file or overwrites an existing one.
					Files.write(file.toPath(), message.data);
				} catch (IOException e) {
					// I/O errors are only printed; the server gets no reply either way.
					e.printStackTrace();
				}
			});
			return null;
		}
	}
}
