// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistry (declares only what the mod calls); not the game's code.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
	V getValue(ResourceLocation location);

	void register(V value);

	void registerAll(V... values);
}
