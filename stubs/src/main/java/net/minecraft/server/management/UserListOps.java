// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListOps (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

/**
 * Keyed by the whole profile, so a lookup needs the same id and name; the game keys ops by id.
 */
public class UserListOps extends UserList<GameProfile, UserListOpsEntry> {
}
