// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListEntry (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

public class UserListEntry<T> {
	private final T value;

	public UserListEntry(T value) {
		this.value = value;
	}

	T getValue() {
		return value;
	}
}
