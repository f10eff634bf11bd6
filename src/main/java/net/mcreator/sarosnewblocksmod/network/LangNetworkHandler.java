/*
 * Delivers translated chat lines by sending the translation key, a colour prefix and the arguments
 * over the "langnetwork" channel, so each client resolves the key in its own language.
 * sendTranslationMessage is the entry point: players get a TranslationMessage, while other senders
 * receive text translated on the server. preInit registers the message before any send.
 * TranslationMessage defines the wire format, and TranslationMessageHandler rebuilds the text on
 * the client's main thread and posts it to the local player's chat.
 */
package net.mcreator.sarosnewblocksmod.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class LangNetworkHandler extends ElementsSarosNewBlocksModMod.ModElement {
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("langnetwork");
	/**
	 * Incremented per registration, so the one message registered here gets id 0.
	 */
	private static int packetId = 0;

	public LangNetworkHandler(ElementsSarosNewBlocksModMod instance) {
		super(instance, 393);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
		registerPackets();
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onClientConnected(FMLNetworkEvent.ClientConnectedToServerEvent event) {
	}

	private void registerPackets() {
		INSTANCE.registerMessage(TranslationMessageHandler.class, TranslationMessage.class, packetId++, Side.CLIENT);
	}

	public static void sendTranslationMessage(ICommandSender sender, String key, String color, Object... params) {
		String translatedMessage = new TextComponentTranslation(key, params).func_150260_c();
		// A null or empty colour becomes an empty prefix.
		String colorText = color != null && !color.isEmpty() ? color : "";
		ITextComponent message = new TextComponentString(colorText + translatedMessage);
	
		// Player senders receive the raw key and arguments so translation uses their client's
		// language rather than the server's.
		if (sender instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) sender;
			INSTANCE.sendTo(new TranslationMessage(key, color, params), player);
		} else {
			// Handle message for command block or server console
			sender.func_145747_a(message);
		}
	}

	public static class TranslationMessage implements IMessage {
		private String key;
		private String color;
		private Object[] params;

		public TranslationMessage() {
		}

		public TranslationMessage(String key, String color, Object... params) {
			this.key = key;
			this.color = color;
			this.params = params;
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			// Each string arrives as an int byte length followed by that many UTF-8 bytes; an
			// empty key or colour comes back as an empty string, never null.
			int length = buf.readInt();
			key = buf.readBytes(length).toString(StandardCharsets.UTF_8);
			length = buf.readInt();
			color = buf.readBytes(length).toString(StandardCharsets.UTF_8);
			int paramsLength = buf.readInt();
			// Every parameter needs at least its 4-byte length prefix, so a count above readable
			// bytes / 4 cannot be satisfied and is rejected before the array is allocated; with 12
			// bytes left, at most 3 parameters pass.
			if (paramsLength < 0 || paramsLength > buf.readableBytes() / 4) {
				throw new IndexOutOfBoundsException("Invalid parameter count: " + paramsLength);
			}
			params = new Object[paramsLength];
			for (int i = 0; i < paramsLength; i++) {
				length = buf.readInt();
				// Parameters always decode as Strings, whatever type was sent.
				params[i] = buf.readBytes(length).toString(StandardCharsets.UTF_8);
			}
		}

		@Override
		public void toBytes(ByteBuf buf) {
			// Fields are written in the exact order fromBytes reads them; a null key, colour or
			// parameter is sent as length 0.
			byte[] bytes = key != null ? key.getBytes(StandardCharsets.UTF_8) : new byte[0];
			buf.writeInt(bytes.length);
			buf.writeBytes(bytes);
			bytes = color != null ? color.getBytes(StandardCharsets.UTF_8) : new byte[0];
			buf.writeInt(bytes.length);
			buf.writeBytes(bytes);
			buf.writeInt(params.length);
			for (Object param : params) {
				// Parameters travel as their toString() text, so numbers or components arrive on
				// the client as plain strings.
				bytes = param != null ? param.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
				buf.writeInt(bytes.length);
				buf.writeBytes(bytes);
			}
		}

		public String getKey() {
			return key;
		}

		public String getColor() {
			return color;
		}

		public Object[] getParams() {
			return params;
		}
	}

	public static class TranslationMessageHandler implements IMessageHandler<TranslationMessage, IMessage> {
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(TranslationMessage message, MessageContext ctx) {
			// Message handlers do not run on the client main thread, so the chat work is scheduled
			// onto it.
			Minecraft.func_71410_x().func_152344_a(() -> {
				// An empty key yields empty text, leaving only the colour prefix.
				String translatedMessage = message.getKey() != null && !message.getKey().isEmpty()
						? new TextComponentTranslation(message.getKey(), message.getParams()).func_150260_c()
						: "";
				String colorText = message.getColor() != null && !message.getColor().isEmpty() ? message.getColor() : "";
				ITextComponent textComponent = new TextComponentString(colorText + translatedMessage);
				Minecraft.func_71410_x().field_71439_g.func_145747_a(textComponent);
			});
			return null;
		}
	}
}
