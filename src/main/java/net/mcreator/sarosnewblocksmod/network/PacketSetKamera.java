/*
 * Carries one client video setting, chosen by name, with its value: a float for field of view or
 * gamma, or an int for render distance. On receipt the handler applies it to the running client's
 * GameSettings on the main thread.
 */
package net.mcreator.sarosnewblocksmod.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSetKamera implements IMessage {

	private String setting;
	private float floatValue;
	private int intValue;

	public PacketSetKamera() {
	}

	/**
	 * Only the value matching the name is sent; the other value field stays 0.
	 */
	public PacketSetKamera(String setting, float floatValue) {
		this.setting = setting;
		this.floatValue = floatValue;
	}

	public PacketSetKamera(String setting, int intValue) {
		this.setting = setting;
		this.intValue = intValue;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The setting name is prefixed with its byte length
		this.setting = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
		// The name alone decides what follows it: a float for fov and gamma, an int for
		// renderdistance, nothing for any other name; toBytes makes the same choice so the reader
		// stays aligned.
		if (this.setting.equals("fov") || this.setting.equals("gamma")) {
			this.floatValue = buf.readFloat();
		} else if (this.setting.equals("renderdistance")) {
			this.intValue = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// For "fov" with 70.0 this writes length 3, the three name bytes and a 4-byte float, 11
		// bytes in all.
		byte[] settingBytes = this.setting.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(settingBytes.length);
		buf.writeBytes(settingBytes);
		if (this.setting.equals("fov") || this.setting.equals("gamma")) {
			buf.writeFloat(this.floatValue);
		} else if (this.setting.equals("renderdistance")) {
			buf.writeInt(this.intValue);
		}
	}

	public static class Handler implements IMessageHandler<PacketSetKamera, IMessage> {
		@Override
		public IMessage onMessage(PacketSetKamera message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(() -> {
				GameSettings settings = Minecraft.func_71410_x().field_71474_y;
				// Unknown setting names leave the settings untouched.
				if (message.setting.equals("fov"))
					settings.field_74334_X = message.floatValue;
				else if (message.setting.equals("gamma"))
					settings.field_74333_Y = message.floatValue;
				else if (message.setting.equals("renderdistance"))
					settings.field_151451_c = message.intValue;
			});
			return null;
		}
	}
}
