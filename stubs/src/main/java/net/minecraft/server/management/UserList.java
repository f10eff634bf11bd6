// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserList (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserList<K, V extends UserListEntry<K>> {
	protected final Map<K, V> values = new LinkedHashMap<>();

	/** getEntry */
	public V func_152683_b(K value) {
		// Expired entries are not dropped first, unlike the game.
		return values.get(value);
	}

	/** addEntry */
	public void func_152687_a(V value) {
		values.put(value.getValue(), value);
	}

	/** removeEntry */
	public void func_152684_c(K value) {
		values.remove(value);
	}
}
