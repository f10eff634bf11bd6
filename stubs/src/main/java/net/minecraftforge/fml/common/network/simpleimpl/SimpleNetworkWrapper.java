// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: hands each message through toBytes/fromBytes to the handler on the receiving side, in this process. Not Forge's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Messages never leave this process: each one is written with toBytes, read into a new instance
 * and passed to the receiving side's handler at once on the calling thread, whereas Forge sends it
 * over a network channel and handles it later.
 */
public class SimpleNetworkWrapper {
	private final String channelName;
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * The discriminator is ignored and handlers are keyed by message class, unlike Forge, which
	 * writes the discriminator as the packet's id byte.
	 */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			Constructor<? extends IMessageHandler<REQ, REPLY>> constructor = messageHandler.getDeclaredConstructor();
			constructor.setAccessible(true);
			handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) constructor.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not make the handler " + messageHandler + " of channel " + channelName, e);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		deliver(message, Side.CLIENT, player);
	}

	public void sendToAll(IMessage message) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		for (EntityPlayerMP player : server.func_184103_al().func_181057_v())
			sendTo(message, player);
	}

	/** sendToServer: from the active client to its player on the server */
	public void sendToServer(IMessage message) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		deliver(message, Side.SERVER, server.func_184103_al().func_177451_a(Minecraft.func_71410_x().field_71439_g.func_110124_au()));
	}

	/** The message as the other side reads it, then its handler there; a reply goes back the other way. */
	private void deliver(IMessage message, Side side, EntityPlayerMP player) {
		IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, new HashMap<>()).get(message.getClass());
		if (handler == null) {
			System.err.println("[network] channel " + channelName + " has no " + side + " handler for " + message.getClass().getName());
			return;
		}
		IMessage received;
		try {
			ByteBuf buf = Unpooled.buffer();
			message.toBytes(buf);
			Constructor<? extends IMessage> constructor = message.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			received = constructor.newInstance();
			received.fromBytes(buf);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		MessageContext context = new MessageContext(player.field_71135_a, side);
		IMessage[] reply = new IMessage[1];
		if (side == Side.CLIENT)
			Minecraft.func_71410_x().runAs(player, () -> reply[0] = handler.onMessage(received, context));
		else
			reply[0] = handler.onMessage(received, context);
		if (reply[0] != null)
			deliver(reply[0], side == Side.CLIENT ? Side.SERVER : Side.CLIENT, player);
	}
}
