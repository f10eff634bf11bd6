// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.registry.ClientRegistry (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) {
		throw new UnsupportedOperationException("stand-in: ClientRegistry.registerKeyBinding");
	}
}
