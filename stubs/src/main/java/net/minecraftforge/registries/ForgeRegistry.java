// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry: a registry of named entries kept in the game's own registry map; not Forge's code.
package net.minecraftforge.registries;

import java.util.Iterator;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final RegistryNamespaced<ResourceLocation, V> backing;

	public ForgeRegistry(RegistryNamespaced<ResourceLocation, V> backing) {
		this.backing = backing;
	}

	@Override
	public V getValue(ResourceLocation location) {
		return backing.func_82594_a(location);
	}

	@Override
	public void register(V value) {
		if (value.getRegistryName() == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		// There is no check for a name already in use, unlike Forge, which throws when a second
		// object is registered under a taken name.
		backing.func_82595_a(value.getRegistryName(), value);
		if (value instanceof ItemBlock)
			Item.field_179220_a.put(((ItemBlock) value).func_179223_d(), (ItemBlock) value);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V value : values)
			register(value);
	}

	@Override
	public Iterator<V> iterator() {
		return backing.iterator();
	}
}
