/*
 * Runs scripted server sessions through StandIn.run for the player commands listed on the class
 * and checks two things: the chat transcript it returns, and the player and level data saved
 * afterwards. Transcript lines start with the receiver in brackets, or [Server] for the console.
 * Several checks match consecutive lines, which pins the order of messages. Every session in a
 * test shares that test's temporary folder, so a second StandIn.run starts from the data the first
 * one saved.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

/** /fly, /god, /gm, /gmforce, /gmforcev, /hunger, /timespeed, /ooc, /oocglobal, /sudo, /vanish. */
class PlayerCommandsTest {
	/**
	 * JUnit creates a fresh empty directory for each test method, so saved player and level data
	 * never leak from one test into another.
	 */
	@TempDir
	Path run;

	/**
	 * Reads the abilities compound from the named player's saved data, so flags such as mayfly,
	 * flying, instabuild and invulnerable are checked as they were saved, not as they are live.
	 */
	private NBTTagCompound abilities(String name) throws Exception {
		return StandIn.playerData(run, name).func_74775_l("abilities");
	}

	/**
	 * The literal is quoted so chat text matches as plain characters, and the limit of -1 keeps
	 * trailing empty pieces, so a match at the very end still counts. For example, "aXbX" split on
	 * "X" gives a, b and an empty piece, so 3 - 1 = 2.
	 */
	private static int count(String out, String line) {
		return out.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	@Test
	void flyTogglesSelfOrTargetAndNamesTheSender() throws Exception {
		// Only Alex is an operator; the bare /fly toggles the sender, a name toggles that player
		// and tells them who did it, and an unknown name only reports the miss.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /fly", "Alex: /fly Bob", "Alex: /fly Nobody");
		assertTrue(out.contains("[Alex] Fliegen ist jetzt aktiviert."), out);
		assertTrue(out.contains("[Bob] Alex hat dir das Fliegen erlaubt."), out);
		assertTrue(out.contains("[Alex] Der Flugmodus von Bob wurde umgeschaltet."), out);
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden."), out);
		assertTrue(abilities("Alex").func_74767_n("mayfly") && abilities("Bob").func_74767_n("flying"));
		// the game sets the abilities from the saved game mode at login: Bob can fly again only once more granted
		out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /fly Bob", "Alex: /fly Bob");
		// Two toggles of Bob in one session first grant and then withdraw flight, and the target's
		// notice of the grant comes before the sender's confirmation.
		assertTrue(out.contains("[Bob] Alex hat dir das Fliegen erlaubt.\n[Alex] Der Flugmodus von Bob wurde umgeschaltet.\n[Bob] Alex hat dir das Fliegen entzogen."), out);
		assertFalse(abilities("Bob").func_74767_n("mayfly"));
	}

	@Test
	void godTogglesEachPlayersOwnState() throws Exception {
		// Each player has their own flag: Alex turns himself on, then Bob; the console's bare /god
		// is refused for lack of a player, while the console's /god Bob turns Bob back off.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /god", "Alex: /god Bob", "Alex: /god Nobody", "/god", "/god Bob");
		assertTrue(out.contains("[Alex] Gottmodus aktiviert.\n[Alex] Gottmodus aktiviert.\n[Alex] Spieler Nobody wurde nicht gefunden.\n"
				+ "[Server] Nur Spieler können diesen Befehl ohne Spielernamen benutzen.\n[Server] Gottmodus deaktiviert."), out);
		assertTrue(abilities("Alex").func_74767_n("invulnerable"));
		assertFalse(abilities("Bob").func_74767_n("invulnerable"));
	}

	@Test
	void gmSetsTheModeOfSelfOrTarget() throws Exception {
		// The target name matches without regard to case (bob finds Bob); a non-number, an
		// out-of-range number and a missing argument each get their own message, and a
		// non-operator fails the permission check.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /gm 1", "Alex: /gm 3 bob", "Alex: /gm x", "Alex: /gm 7", "Alex: /gm",
				"Bob: /gm 1");
		assertTrue(out.contains("[Alex] Alex ist jetzt im Kreativmodus."), out);
		assertTrue(out.contains("[Alex] Bob ist jetzt im Zuschauermodus."), out);
		assertTrue(out.contains("[Alex] Der Spielmodus muss eine Zahl von 0 bis 3 sein.\n[Alex] Ungültiger Spielmodus. Benutze 0, 1, 2 oder 3.\n"
				+ "[Alex] Benutzung: /gm <0-3> [Spielername]\n[Bob] You do not have permission to use this command"), out);
		// Creative mode leaves instabuild saved for Alex, and spectator mode leaves Bob saved as
		// flying.
		assertTrue(abilities("Alex").func_74767_n("instabuild"));
		assertTrue(abilities("Bob").func_74767_n("flying"));
	}

	@Test
	void gmforceHoldsTheModeOnTickDimensionChangeAndLogin() throws Exception {
		String reset = "[Bob] Dein Spielmodus ist auf creative festgelegt und wurde zurückgesetzt.";
		// Bob is bound to creative and then set to survival three times: before a tick, before a
		// move into dimension -1, and before a logout and login. Then come an invalid mode, an
		// unknown player, a missing mode, and survival given with an upper-case name.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /gmforce bob creative", "/gm 0 Bob", "tick", "/gm 0 Bob",
				"tp Bob 0 64 0 -1", "/gm 0 Bob", "leave Bob", "join Bob", "Alex: /gmforce Bob flying", "Alex: /gmforce Nobody creative", "Alex: /gmforce Bob",
				"Alex: /gmforce BOB survival", "/gm 0 Bob", "tick");
		assertTrue(out.contains("[Alex] Bob ist jetzt an den Spielmodus creative gebunden.\n[Bob] Dein Spielmodus ist jetzt auf creative festgelegt."), out);
		// Three resets: one each from the tick, the dimension change and the login; the final /gm
		// 0 and tick add none, because the binding was released by then.
		assertEquals(3, count(out, reset), out);
		// Naming survival releases the binding instead of binding to it, as the two release
		// messages show right after the usage line.
		assertTrue(out.contains("[Alex] Ungültiger Spielmodus: flying\n[Alex] Spieler Nobody wurde nicht gefunden.\n"
				+ "[Alex] Benutzung: <Spielername> <survival|creative|adventure|spectator>\n"
				+ "[Alex] Bob ist nicht mehr an einen Spielmodus gebunden.\n[Bob] Du kannst deinen Spielmodus wieder ändern."), out);
		assertFalse(abilities("Bob").func_74767_n("instabuild"));
	}

	@Test
	void gmforcevAlsoSetsAndResetsTheSkin() throws Exception {
		// Binding through /gmforcev issues a forced cpm setskin for the target; later in the run a
		// skin reset is issued, and a call without a mode still only prints the usage.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /gmforcev bob spectator", "/gm 0 Bob", "tick", "Alex: /gmforcev Bob creative",
				"Alex: /gmforcev Bob");
		assertTrue(out.contains("[command] Server ran /cpm setskin -f Bob UwsB"), out);
		assertTrue(out.contains("[Bob] Dein Spielmodus ist auf spectator festgelegt und wurde zurückgesetzt."), out);
		assertTrue(out.contains("[command] Server ran /cpm setskin -r Bob"), out);
		assertTrue(out.contains("[Alex] Benutzung: <Spielername> <survival|creative|adventure|spectator>"), out);
	}

	@Test
	void hungerHalvesFoodAboveTwo() throws Exception {
		// Alex starts at food level 2, where /hunger refuses to halve.
		StandIn.writePlayerData(run, "Alex", JsonToNBT.func_180713_a("{foodLevel:2}"));
		// Bob is halved by name and again by *, while Alex stays at 2 and is reported as too
		// hungry; two arguments give the usage.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /hunger", "Alex: /hunger Bob", "Alex: /hunger *", "Alex: /hunger Nobody",
				"Alex: /hunger a b");
		assertTrue(out.contains("[Alex] Dein Hunger ist schon zu groß."), out);
		assertTrue(out.contains("[Bob] Alex hat deinen Hunger halbiert.\n[Alex] Der Hunger von Bob wurde halbiert."), out);
		assertTrue(out.contains("[Alex] Der Hunger von Alex ist schon zu groß."), out);
		assertTrue(out.contains("[Alex] Der Hunger aller Spieler wurde halbiert.\n[Alex] Spieler Nobody wurde nicht gefunden.\n"
				+ "[Alex] Benutzung: /hunger [Spielername|*]"), out);
		// 5 follows from the game's default of 20: halved to 10 by name, then to 5 by *.
		assertEquals(5, StandIn.playerData(run, "Bob").func_74762_e("foodLevel"));
		assertEquals(2, StandIn.playerData(run, "Alex").func_74762_e("foodLevel"));
	}

	@Test
	void timespeedMovesTheTimeEvery50Milliseconds() throws Exception {
		// 5x has an unknown unit and 0s a zero length, and both get the same message; no argument
		// gives the usage, then a one-second day runs for two seconds.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /timespeed 5x", "Alex: /timespeed 0s", "Alex: /timespeed", "Alex: /timespeed 1s", "wait 2");
		assertEquals(2, count(out, "[Alex] Ungültige Zeit. Benutze eine Zahl mit s, m oder h, z. B. 30s, 10m oder 1h."), out);
		assertTrue(out.contains("[Alex] Benutzung: /timespeed <Zahl>s|m|h\n[Alex] Ein Tag dauert jetzt 1s."), out);
		// a day a second, 1200 ticks a run: two seconds make about two days, which keep counting
		int dayTime = StandIn.levelData(run).func_74762_e("DayTime");
		// With a 24000-tick day lasting one second and a step every 50 ms, there are 20 steps a
		// second of 24000 / 20 = 1200 ticks each; two seconds give about 48000, and the bounds
		// leave room for timing slack.
		assertTrue(dayTime > 24000 && dayTime < 72000 && dayTime % 1200 == 0, "DayTime " + dayTime);
		// an hour a day makes a third of a tick a run
		StandIn.run(run, "join Alex", "op Alex", "Alex: /timespeed 1h", "wait 1");
		// An hour is 3600 s, or 72000 steps, so each step adds 24000 / 72000 of a tick; the saved
		// DayTime grows only if those fractions add up across steps.
		assertTrue(StandIn.levelData(run).func_74762_e("DayTime") > dayTime, "DayTime " + dayTime);
	}

	@Test
	void oocReachesPlayersWithin20BlocksAndOocglobalEveryone() throws Exception {
		// Bob stands 10 blocks from Alex and Carl stands 30, so /ooc reaches Alex and Bob but not
		// Carl, while /oocglobal reaches all three; either command without text prints its usage.
		String out = StandIn.run(run, "join Alex", "join Bob", "join Carl", "tp Bob 10 64 0", "tp Carl 30 64 0", "Alex: /ooc Hallo ihr", "Bob: /oocglobal an alle",
				"Alex: /ooc", "Alex: /oocglobal");
		assertTrue(out.contains("[Alex] Alex [OOC]: Hallo ihr\n[Bob] Alex [OOC]: Hallo ihr\n[Alex] Bob"), out);
		assertTrue(out.contains("[Alex] Bob [OOCGLOBAL]: an alle\n[Bob] Bob [OOCGLOBAL]: an alle\n[Carl] Bob [OOCGLOBAL]: an alle"), out);
		assertTrue(out.contains("[Alex] Usage: /ooc <message>\n[Alex] Usage: /oocglobal <message>"), out);
	}

	@Test
	void sudoRunsTheCommandAsTheTarget() throws Exception {
		// The rest of the line runs as Bob, so the text appears under Bob's name and heal fails on
		// Bob's own permissions; Alex's confirmation follows in both cases.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /sudo Bob oocglobal ich bin Bob", "Alex: /sudo Bob heal",
				"Alex: /sudo Nobody heal", "Alex: /sudo Bob");
		assertTrue(out.contains("[Alex] Bob [OOCGLOBAL]: ich bin Bob"), out);
		assertTrue(out.contains("[Alex] Bob wurde gezwungen, oocglobal ich bin Bob auszuführen."), out);
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n[Alex] Bob wurde gezwungen, heal auszuführen."), out);
		// An unknown target gets the game's player-not-found text, and a missing command gets the
		// usage.
		assertTrue(out.contains("[Alex] That player cannot be found\n[Alex] Benutzung: /sudo <Spielername> <Befehl>"), out);
	}

	@Test
	void vanishTogglesTheFlagOfSelfOrTarget() throws Exception {
		// No one is an operator here: Alex vanishes himself and then Bob, Carl toggles Bob visible
		// and then invisible again, and an unknown name gets the game's not-found text.
		String out = StandIn.run(run, "join Alex", "join Bob", "join Carl", "Alex: /vanish", "Alex: /vanish Bob", "Carl: /vanish Bob", "Carl: /vanish Bob",
				"Alex: /vanish Nobody");
		assertTrue(out.contains("[command] Server ran /cpm setskin -f Alex UwsB"), out);
		assertTrue(out.contains("[Alex] Du bist jetzt unsichtbar.\n[command] Server ran /cpm setskin -f Bob UwsB"), out);
		assertTrue(out.contains("[Alex] Bob ist jetzt unsichtbar."), out);
		assertTrue(out.contains("[command] Server ran /cpm setskin -r Bob"), out);
		assertTrue(out.contains("[Carl] Bob ist jetzt wieder sichtbar.\n"), out);
		assertTrue(out.contains("[Carl] Bob ist jetzt unsichtbar.\n[Alex] That player cannot be found"), out);
		for (String name : new String[] {"Alex", "Bob"})
			assertTrue(StandIn.playerData(run, name).func_74775_l("ForgeData").func_74767_n("vanished"), name);
		assertFalse(StandIn.playerData(run, "Carl").func_74775_l("ForgeData").func_74767_n("vanished"));
	}
}
