/*
 * Sends the server's HUD choice to clients over a dedicated Forge channel. preInit registers one
 * message type that is handled only on the client side. HudToggleMessage carries a single boolean.
 * On arrival, the handler copies that boolean into the static CommandHudc.hideHud on the receiving
 * client.
 */
package net.mcreator.sarosnewblocksmod.network;

import io.netty.buffer.ByteBuf;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.command.CommandHudc;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Tells the clients whether /hud hides the HUD (CommandHudc.hideHud on each client).
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class HudNetworkHandler extends ElementsSarosNewBlocksModMod.ModElement {
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("hudnetwork");
	/**
	 * Discriminator counter for this channel. Each registerMessage call takes the next value, so
	 * the message registered here gets 0.
	 */
	private static int packetId = 0;

	public HudNetworkHandler(ElementsSarosNewBlocksModMod instance) {
		super(instance, 383);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		INSTANCE.registerMessage(HudToggleMessageHandler.class, HudToggleMessage.class, packetId++, Side.CLIENT);
	}

	public static class HudToggleMessage implements IMessage {
		private boolean hideHud;

		/**
		 * SimpleNetworkWrapper creates the message through this no-argument constructor and then
		 * fills it with fromBytes, so it must stay.
		 */
		public HudToggleMessage() {
		}

		public HudToggleMessage(boolean hideHud) {
			this.hideHud = hideHud;
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			// Reads back exactly what toBytes wrote. If a field is added, both methods need it in
			// the same order.
			hideHud = buf.readBoolean();
		}

		@Override
		public void toBytes(ByteBuf buf) {
			buf.writeBoolean(hideHud);
		}
	}

	public static class HudToggleMessageHandler implements IMessageHandler<HudToggleMessage, IMessage> {
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(HudToggleMessage message, MessageContext ctx) {
			// onMessage is called on the network thread, so the write to hideHud is handed over as
			// a lambda rather than done here. Returning null sends no reply.
			Minecraft.func_71410_x().func_152344_a(() -> CommandHudc.hideHud = message.hideHud);
			return null;
		}
	}
}
