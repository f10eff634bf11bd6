// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.FMLNetworkEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent<T> extends Event {
	public static class ClientConnectedToServerEvent extends FMLNetworkEvent<Object> {
	}
}
