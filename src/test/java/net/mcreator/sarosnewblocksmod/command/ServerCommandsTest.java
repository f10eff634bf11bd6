/*
 * Checks server administration commands through StandIn sessions, reading results from the
 * transcript and from files in the run folder. For /banip and /unbanip that file is
 * banned-ips.json, and /checkversion reads a config file. /getuuidinfo prints a player's NBT and
 * may copy it to the clipboard. /worldguardsetup issues region commands, and /camlock turns the
 * sender toward a target on updates.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerList;

/** /banip, /unbanip, /checkversion, /getuuidinfo, /worldguardsetup, /camlock. */
class ServerCommandsTest {
	@TempDir
	Path run;

	/**
	 * Parses banned-ips.json with Gson, reading the file fresh on each call.
	 */
	private JsonArray bans() throws Exception {
		return new JsonParser().parse(new String(Files.readAllBytes(run.resolve("banned-ips.json")), StandardCharsets.UTF_8)).getAsJsonArray();
	}

	@Test
	void banipBansTheAddressAndKicks() throws Exception {
		// Bob is banned by his name in lower case and kicked, then cannot rejoin from the same
		// address, while Carl joins from another address; a missing name and an unknown name
		// follow.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob 10.0.0.7", "Alex: /banip bob", "join Bob 10.0.0.7", "join Carl 10.0.0.8", "Alex: /banip",
				"Alex: /banip Nobody");
		assertTrue(out.contains("[Alex] Die IP-Adresse des Spielers wurde gebannt.\n[Bob] disconnected: "), out);
		assertTrue(out.contains("Bob (/10.0.0.7) lost connection: Your IP address is banned from this server. Reason: Banned by an operator."), out);
		assertTrue(out.contains("[Server] Carl joined"), out);
		// Each of the two failure messages is expected twice in a row.
		assertTrue(out.contains("[Alex] Benutzung: /banip <Spielername>\n[Alex] Benutzung: /banip <Spielername>\n"
				+ "[Alex] Der Spieler wurde nicht gefunden oder ist nicht online.\n[Alex] Der Spieler wurde nicht gefunden oder ist nicht online."), out);
		// Exactly one ban is stored: Bob's address, with the expiry "forever".
		JsonObject ban = bans().get(0).getAsJsonObject();
		assertEquals(1, bans().size());
		assertEquals("10.0.0.7", ban.get("ip").getAsString());
		assertEquals("forever", ban.get("expires").getAsString());
	}

	@Test
	void unbanipLiftsTheBanInFileAndServer() throws Exception {
		// Seeds two bans, one complete with a reason and one holding only an address, so Bob's
		// first join is refused with that reason.
		Files.write(run.resolve("banned-ips.json"), ("[{\"ip\":\"10.0.0.7\",\"created\":\"2024-01-01 10:00:00 +0000\",\"source\":\"(Unknown)\",\"expires\":\"forever\","
				+ "\"reason\":\"Spam\"},{\"ip\":\"10.0.0.9\"}]").getBytes(StandardCharsets.UTF_8));
		// In order: an address that is not banned, an unknown name, no argument, lifting Bob's
		// address, Bob joining, then unbanning by his name, which now finds nothing banned.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob 10.0.0.7", "Alex: /unbanip 10.0.0.8", "Alex: /unbanip Nobody", "Alex: /unbanip",
				"Alex: /unbanip 10.0.0.7", "join Bob 10.0.0.7", "Alex: /unbanip bob");
		assertTrue(out.contains("Bob (/10.0.0.7) lost connection: Your IP address is banned from this server. Reason: Spam"), out);
		assertTrue(out.contains("[Alex] Die IP-Adresse 10.0.0.8 ist nicht gebannt.\n[Alex] Zu Nobody wurde keine IP-Adresse gefunden.\n"
				+ "[Alex] Zu Nobody wurde keine IP-Adresse gefunden.\n[Alex] Benutzung: /unbanip <IP-Adresse|Spielername>\n[Alex] /pardon-ip <address>\n"
				+ "[Alex] Die IP-Adresse 10.0.0.7 wurde entbannt.\n"), out);
		// Bob's join must come after the unban message, not before it.
		assertTrue(out.indexOf("[Server] Bob joined the game") > out.indexOf("wurde entbannt."), out);
		assertTrue(out.contains("[Alex] Die IP-Adresse 10.0.0.7 ist nicht gebannt."), out);
		// Only the second seeded entry remains in the file.
		assertEquals(1, bans().size());
		assertEquals("10.0.0.9", bans().get(0).getAsJsonObject().get("ip").getAsString());
	}

	@Test
	void checkversionReadsTheWindowTitle() throws Exception {
		// The first session has no config file yet, so only the missing-file reply is expected.
		String out = StandIn.run(run, "join Alex", "Alex: /checkversion alex");
		assertTrue(out.contains("[Alex] Config file not found."), out);
		Files.createDirectories(run.resolve("config/FancyMenu"));
		// The value comes from the S:customwindowtitle line, with its quotes dropped in the reply,
		// and the player name is echoed as it was typed.
		Files.write(run.resolve("config/FancyMenu/config.txt"), "B:x=true\nS:customwindowtitle='Minewache 2.4'\n".getBytes(StandardCharsets.UTF_8));
		out = StandIn.run(run, "join Alex", "Alex: /checkversion alex", "Alex: /checkversion Nobody", "Alex: /checkversion");
		assertTrue(out.contains("[Alex] alex's modpack version: Minewache 2.4\n[Alex] Player not found or is not online.\n"
				+ "[Alex] Usage: /checkversion <playername>"), out);
	}

	/** Needs a display (the README's test command runs under xvfb-run). */
	@Test
	void getuuidinfoShowsAndCopiesTheEntityNbt() throws Exception {
		// Bob's UUID is the offline-mode one derived from his name, which is what the session
		// assigns to joined players.
		String bob = PlayerList.offlineUUID("Bob").toString();
		// TRUE is accepted in any case and copies the data; clipboard prints what was copied; no
		// is rejected, false only shows the data, an unknown UUID and a malformed one get their
		// own messages, and a missing toggle prints the usage.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "tp Bob 3 70 4", "Alex: /getuuidinfo " + bob + " TRUE", "clipboard",
				"Alex: /getuuidinfo " + bob + " no", "Alex: /getuuidinfo " + bob + " false", "Alex: /getuuidinfo 00000000-0000-0000-0000-000000000000 true",
				"Alex: /getuuidinfo zzz true", "Alex: /getuuidinfo " + bob);
		// The expected start of Bob's NBT: the teleported position, default rotation, dimension 0
		// and full health.
		String nbt = "{Pos:[3.0d,70.0d,4.0d],Rotation:[0.0f,0.0f],OnGround:0b,Dimension:0,UUID:\"" + bob + "\",Health:20.0f,";
		assertTrue(out.contains("[Alex] Entity name with UUID " + bob + ": Bob\n[Alex] NBT data copied to clipboard: " + nbt), out);
		assertTrue(out.contains("[clipboard] " + nbt), out);
		assertTrue(out.contains("[Alex] Invalid toggle value. Use 'true' or 'false'."), out);
		assertTrue(out.contains("[Alex] Copy to clipboard is disabled. NBT data: " + nbt), out);
		assertTrue(out.contains("[Alex] No entity found with UUID: 00000000-0000-0000-0000-000000000000\n[Alex] Invalid UUID format: zzz\n"
				+ "[Alex] /getuuidinfo <uuid> Copy Clopboard: <true/false>"), out);
		// a server without a display has no clipboard: the NBT is shown all the same
		out = StandIn.runWith(run, new ArrayList<>(Arrays.asList("-Djava.awt.headless=true")), "join Alex", "op Alex", "join Bob", "Alex: /getuuidinfo " + bob + " true");
		assertTrue(out.contains("[Alex] Copy to clipboard is disabled. NBT data: {Pos:[3.0d,70.0d,4.0d]"), out);
	}

	@Test
	void worldguardsetupRunsTheRegionCommands() throws Exception {
		// Each /rg command is expected as run by the sender, followed by the success message; no
		// region name gives the usage.
		String out = StandIn.run(run, "join Alex", "Alex: /worldguardsetup Markt", "Alex: /worldguardsetup");
		for (String rg : new String[] {"create Markt", "setpriority Markt 2", "flag Markt block-break -g member allow", "flag Markt block-place -g member allow",
				"flag Markt interact none", "flag Markt use none"})
			assertTrue(out.contains("[command] Alex ran /rg " + rg + " (not part of the stand-in)"), out);
		assertTrue(out.contains("[Alex] WorldGuard Region 'Markt' erfolgreich erstellt und konfiguriert.\n[Alex] Verwendung: /worldguardsetup <regionname>"), out);
	}

	@Test
	void camlockTurnsThePlayerTowardItsTargetEachUpdate() throws Exception {
		// No target is found at first. With Bob about six blocks away, the lock picks him, and one
		// tick after he moves Alex is turned toward him. Bob cannot stop a lock he does not hold.
		// After Alex stops, Bob's last move turns Alex no more.
		String out = StandIn.run(run, "join Alex", "Alex: /camlock", "join Bob", "tp Bob 0.5 64 6.5", "look Alex 0 0", "Alex: /camlock", "tp Bob 5.5 64 5.5",
				"tick", "Bob: /camlock stop", "Alex: /camlock stop", "tp Bob 0.5 64 -5", "tick");
		assertTrue(out.contains("[Alex] No entity found.\n"), out);
		assertTrue(out.contains("[Alex] Target locked: Bob (UUID: " + PlayerList.offlineUUID("Bob") + ")\n[Bob] You are not using camlock.\n[Alex] Camera lock stopped."), out);
		NBTTagList rotation = StandIn.playerData(run, "Alex").func_150295_c("Rotation", 5);
		// From the join spot 0.5, 0.5 to Bob at 5.5, 5.5, dx = 5 and dz = 5, and the game's yaw
		// atan2(-dx, dz) gives -45; the stop keeps it from turning to 180 toward Bob's final
		// place.
		assertEquals(-45.0F, rotation.func_150308_e(0), 0.01F);
	}
}
