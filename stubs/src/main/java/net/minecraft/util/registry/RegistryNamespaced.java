// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespaced: objects by name, in registration order; not the game's code.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	protected final Map<K, V> registryObjects = new LinkedHashMap<>();
	private final Map<V, K> inverseObjectRegistry = new IdentityHashMap<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();

	/** register: with a number, as the game's enchantments are */
	public void func_177775_a(int id, K key, V value) {
		func_82595_a(key, value);
		ids.put(value, id);
	}

	/** getIDForObject: -1 for an object registered without a number */
	public int func_148757_b(V value) {
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	/** putObject */
	public void func_82595_a(K key, V value) {
		registryObjects.put(key, value);
		inverseObjectRegistry.put(value, key);
	}

	/** getObject */
	public V func_82594_a(K name) {
		return registryObjects.get(name);
	}

	/** containsKey */
	public boolean func_148741_d(K key) {
		return registryObjects.containsKey(key);
	}

	/** getKeys */
	public Set<K> func_148742_b() {
		return Collections.unmodifiableSet(registryObjects.keySet());
	}

	/** getNameForObject */
	public K func_177774_c(V value) {
		return inverseObjectRegistry.get(value);
	}

	public Iterator<V> iterator() {
		// Every object, in registration order; the game walks only numbered objects, in number
		// order.
		return Collections.unmodifiableCollection(registryObjects.values()).iterator();
	}
}
