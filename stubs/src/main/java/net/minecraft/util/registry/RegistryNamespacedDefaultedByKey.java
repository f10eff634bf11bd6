// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespacedDefaultedByKey: a registry that answers a default object for unknown names; not the game's code.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
	private final K defaultValueKey;

	public RegistryNamespacedDefaultedByKey(K defaultValueKey) {
		this.defaultValueKey = defaultValueKey;
	}

	@Override
	public V func_82594_a(K name) {
		V value = super.func_82594_a(name);
		return value == null ? super.func_82594_a(defaultValueKey) : value;
	}
}
