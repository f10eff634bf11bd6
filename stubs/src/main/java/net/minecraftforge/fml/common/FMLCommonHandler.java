// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler (declares only what the mod calls); not Forge's code.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private MinecraftServer server;

	public MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	public void setMinecraftServerInstance(MinecraftServer server) {
		this.server = server;
	}

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}
}
