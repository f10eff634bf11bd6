// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListOpsEntry (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry extends UserListEntry<GameProfile> {
	private final int permissionLevel;

	public UserListOpsEntry(GameProfile player, int permissionLevel) {
		super(player);
		this.permissionLevel = permissionLevel;
	}

	/** getPermissionLevel */
	public int func_152644_a() {
		return permissionLevel;
	}
}
