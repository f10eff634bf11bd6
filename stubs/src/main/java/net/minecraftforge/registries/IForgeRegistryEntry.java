// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry (declares only what the mod calls); not Forge's code.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
	ResourceLocation getRegistryName();

	public class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		public ResourceLocation getRegistryName() {
			return registryName;
		}

		/** A name without a domain takes the id of the mod being loaded, as Forge does. */
		public T setRegistryName(String name) {
			return setRegistryName(name.indexOf(':') < 0 ? new ResourceLocation(Loader.activeModId(), name) : new ResourceLocation(name));
		}

		@SuppressWarnings("unchecked")
		public T setRegistryName(ResourceLocation location) {
			if (registryName != null)
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + location + " Old: " + registryName);
			registryName = location;
			return (T) this;
		}
	}
}
