/*
 * Creates the mod's settings channel and registers PacketSetKamera with its handler under id 0 for
 * client-bound and id 1 for server-bound delivery.
 */
package net.mcreator.sarosnewblocksmod.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {
	public static final SimpleNetworkWrapper INSTANCE = new SimpleNetworkWrapper("sarosnewblocksmod");

	public static void init() {
		INSTANCE.registerMessage(PacketSetKamera.Handler.class, PacketSetKamera.class, 0, Side.CLIENT);
		INSTANCE.registerMessage(PacketSetKamera.Handler.class, PacketSetKamera.class, 1, Side.SERVER);
	}
}
