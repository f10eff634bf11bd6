// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry (declares only what the mod calls); not Forge's code.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}
}
