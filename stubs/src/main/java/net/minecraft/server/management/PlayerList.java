// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList: who is online, operators and IP bans (a banned IP cannot join); it loads a player's saved data when it joins and writes world/playerdata/<uuid>.dat when it leaves. Not the game's code.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
	private final UserListOps ops = new UserListOps();
	private final UserListIPBans bannedIPs;

	public PlayerList(MinecraftServer server) {
		this.server = server;
		this.bannedIPs = new UserListIPBans(server.func_71209_f("banned-ips.json"));
	}

	/** The offline-mode id of a name, as a server without an account server gives it. */
	public static UUID offlineUUID(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A player joins (unless its IP is banned: then null): its saved data is read, it enters its world, its client connects, then the login event. */
	public EntityPlayerMP join(String name, String ip) throws IOException {
		UserListIPBansEntry ban = bannedIPs.func_152683_b(ip);
		if (ban != null) {
			System.out.println(name + " (/" + ip + ") lost connection: Your IP address is banned from this server. Reason: " + ban.func_73686_f());
			return null;
		}
		GameProfile profile = new GameProfile(offlineUUID(name), name);
		server.func_152358_ax().func_152649_a(profile);
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), profile, new PlayerInteractionManager(), ip);
		// A fixed position, not the world's spawn as in the game; saved data read next overrides
		// it.
		player.func_70107_b(0.5D, 64.0D, 0.5D);
		File data = playerDataFile(profile.getId());
		if (data.exists())
			player.func_70020_e(CompressedStreamTools.func_74796_a(new FileInputStream(data)));
		WorldServer world = server.func_71218_a(player.field_71093_bK);
		world.func_72838_d(player);
		playerEntityList.add(player);
		Minecraft.func_71410_x().connect(player, new WorldClient(world));
		func_148539_a(yellow(new TextComponentTranslation("multiplayer.player.joined", name)));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** playerLoggedOut: the logout event, then the player's data is written and it leaves its world */
	public void func_72367_e(EntityPlayerMP player) {
		if (!playerEntityList.contains(player))
			return;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		func_72391_b(player);
		player.field_70170_p.field_72996_f.remove(player);
		playerEntityList.remove(player);
		Minecraft.func_71410_x().disconnect(player);
		func_148539_a(yellow(new TextComponentTranslation("multiplayer.player.left", player.func_70005_c_())));
	}

	/** recreatePlayerEntity: respawn at the spawn point with full health and food. The game makes a new player equal to the old
	 * (same entity id) that keeps only Forge's PlayerPersisted data; the stand-in keeps the object and its inventory. */
	public EntityPlayerMP func_72368_a(EntityPlayerMP player, int dimension, boolean conqueredEnd) {
		player.getEntityData().func_150296_c().removeIf(key -> !key.equals("PlayerPersisted"));
		player.func_70606_j(player.func_110138_aP());
		player.func_71024_bL().func_75114_a(20);
		player.field_70170_p.field_72996_f.remove(player);
		// A fixed position, not the bed or the world's spawn as the game uses.
		player.func_70107_b(0.5D, 64.0D, 0.5D);
		WorldServer world = server.func_71218_a(dimension);
		world.func_72838_d(player);
		Minecraft.func_71410_x().changeWorld(player, new WorldClient(world));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	/** writePlayerData */
	public void func_72391_b(EntityPlayerMP player) {
		try {
			// Unlike the game, this writes the file in place, with no temporary file, and fires no
			// Forge saving event.
			CompressedStreamTools.func_74799_a(player.func_189511_e(new NBTTagCompound()), new FileOutputStream(playerDataFile(player.func_110124_au())));
		} catch (IOException e) {
			System.err.println("Failed to save player data for " + player.func_70005_c_() + ": " + e);
		}
	}

	private File playerDataFile(UUID id) {
		return new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "playerdata/" + id + ".dat");
	}

	/** sendMessage: to every player and the server's log */
	public void func_148539_a(ITextComponent component) {
		server.func_145747_a(component);
		for (EntityPlayerMP player : new ArrayList<>(playerEntityList))
			player.func_145747_a(component);
	}

	/** addOp */
	public void func_152605_a(GameProfile profile) {
		// Always level 4 here; the game takes the server's op permission level.
		ops.func_152687_a(new UserListOpsEntry(profile, 4));
	}

	/** getOppedPlayers */
	public UserListOps func_152603_m() {
		return ops;
	}

	/** getPlayerByUsername */
	public EntityPlayerMP func_152612_a(String username) {
		for (EntityPlayerMP player : playerEntityList)
			if (player.func_70005_c_().equalsIgnoreCase(username))
				return player;
		return null;
	}

	/** getPlayerByUUID */
	public EntityPlayerMP func_177451_a(UUID id) {
		for (EntityPlayerMP player : playerEntityList)
			if (player.func_110124_au().equals(id))
				return player;
		return null;
	}

	/** getPlayers */
	public List<EntityPlayerMP> func_181057_v() {
		return playerEntityList;
	}

	/** getBannedIPs */
	public UserListIPBans func_72363_f() {
		return bannedIPs;
	}

	/** getOnlinePlayerNames */
	public String[] func_72369_d() {
		return playerEntityList.stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
	}

	private static ITextComponent yellow(ITextComponent component) {
		component.func_150256_b().func_150238_a(TextFormatting.YELLOW);
		return component;
	}
}
