/*
 * Registers a client key binding and, each client tick while the local player passes the
 * func_175149_v check, sets that player's vertical motion to a downward speed scaled from
 * func_75093_a while the key is held, clears any downward motion once it is released, and sends a
 * CPacketPlayer after either change. A one-boolean KeyBindingPressedMessage is registered for the
 * server side, and its handler applies the same rule to the sending player and then pushes that
 * player's velocity back to the client.
 */
package net.mcreator.sarosnewblocksmod.keybind;

import io.netty.buffer.ByteBuf;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class KeyBindingFlyDown extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Assigned only in the client-side init; onClientTick reads it without a null check.
	 */
	private KeyBinding keys;

	public KeyBindingFlyDown(ElementsSarosNewBlocksModMod instance) {
		super(instance, 323);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// preInit runs before init, so the message is registered before any key or tick handler
		// exists; Side.SERVER makes the handler run where the message is received, on the server.
		this.elements.addNetworkMessage(KeyBindingFlyDown.KeyBindingPressedMessageHandler.class, KeyBindingFlyDown.KeyBindingPressedMessage.class,
				Side.SERVER);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void init(FMLInitializationEvent event) {
		this.keys = new KeyBinding("GM 3 Fly Down", 34, "Minewache Mod");
		ClientRegistry.registerKeyBinding(this.keys);
		// Subscribing after the binding is assigned keeps onClientTick from seeing a null keys
		// field.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onClientTick(TickEvent.ClientTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g != null && mc.field_71439_g.func_175149_v()) {
			if (this.keys.func_151470_d()) {
				float spectatorSpeed = mc.field_71439_g.field_71075_bZ.func_75093_a();
				// The float is negated, then widened by the double multiply; a value of 0.1 from
				// func_75093_a gives a motion of -0.25.
				double motionY = -spectatorSpeed * 2.5;
				mc.field_71439_g.field_70181_x = motionY;
				mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayer(mc.field_71439_g.field_70122_E));
			} else if (mc.field_71439_g.field_70181_x < 0.0) {
				mc.field_71439_g.field_70181_x = 0.0;
				mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayer(mc.field_71439_g.field_70122_E));
			}
		}
	}

	public static class KeyBindingPressedMessage implements IMessage {
		public boolean isPressed;

		public KeyBindingPressedMessage() {
		}

		public KeyBindingPressedMessage(boolean isPressed) {
			this.isPressed = isPressed;
		}

		@Override
		public void toBytes(ByteBuf buf) {
			buf.writeBoolean(this.isPressed);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			this.isPressed = buf.readBoolean();
		}
	}

	public static class KeyBindingPressedMessageHandler implements IMessageHandler<KeyBindingFlyDown.KeyBindingPressedMessage, IMessage> {
		@Override
		public IMessage onMessage(KeyBindingFlyDown.KeyBindingPressedMessage message, MessageContext context) {
			// The update runs as a lambda handed to func_152344_a on the sender's world instead of
			// inside the handler call.
			context.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
				EntityPlayerMP entity = context.getServerHandler().field_147369_b;
				if (entity.func_175149_v()) {
					if (message.isPressed) {
						float spectatorSpeed = entity.field_71075_bZ.func_75093_a();
						double motionY = -spectatorSpeed * 2.5;
						entity.field_70181_x = motionY;
					} else if (entity.field_70181_x < 0.0) {
						entity.field_70181_x = 0.0;
					}
					// The client gets the motion, sent whenever the check passes, even if neither branch changed it.
					entity.field_71135_a.func_147359_a(new SPacketEntityVelocity(entity));
				}

			});
			// Returning null sends no reply message.
			return null;
		}
	}
}
