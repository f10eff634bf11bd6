// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListIPBans (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import java.net.SocketAddress;

public class UserListIPBans extends UserList<String, UserListIPBansEntry> {
	/** getBanEntry */
	public UserListIPBansEntry func_152709_b(SocketAddress address) {
		throw new UnsupportedOperationException("stand-in: UserListIPBans.func_152709_b");
	}
}
