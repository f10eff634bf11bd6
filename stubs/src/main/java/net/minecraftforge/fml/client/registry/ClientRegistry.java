// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.registry.ClientRegistry (declares only what the mod calls); not Forge's code.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	/** registerKeyBinding: the binding already answers to its key (its constructor files it, as the game's does); no controls menu lists it here */
	public static void registerKeyBinding(KeyBinding key) {
	}
}
