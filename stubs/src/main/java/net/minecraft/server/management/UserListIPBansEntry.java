// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListIPBansEntry (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

public class UserListIPBansEntry extends UserListEntry<String> {
	public UserListIPBansEntry(String ip) {
		super(ip);
	}
}
