/*
 * Tests the navigation commands on a small stone road laid out before each scripted session. A
 * config file names stone as the road block, and play lays the road plus a lone stone block. Each
 * test adds targets with /naviadd and starts routes with /navi or /navicords. Progress is read
 * from action-bar lines and END_ROD particles in the transcript, and ticks drive the periodic
 * route checks.
 */
package net.mcreator.sarosnewblocksmod.navi.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class NaviTest {
	@TempDir
	Path run;

	/** Stone is the road (config NaviItems); the road runs from 0 63 0 east to 6 63 0, then south to 6 63 2. */
	@BeforeEach
	void roadConfig() throws Exception {
		Files.createDirectories(run.resolve("config"));
		// The config must exist before the session starts; NaviItems in the navi block lists the
		// block ids that count as road.
		Files.write(run.resolve("config/minewache.cfg"), "navi {\n    S:NaviItems=minecraft:stone\n}\n".getBytes(StandardCharsets.UTF_8));
	}

	private String play(String... lines) throws Exception {
		// 9 63 9 is stone but touches no other road, so a target above it has no route.
		List<String> all = new ArrayList<>(Arrays.asList("join Alex", "setblock 6 63 1 stone", "setblock 6 63 2 stone", "setblock 9 63 9 stone"));
		// Lays x 0 to 6 along z 0. Together with 6 63 1 and 6 63 2 this forms an L of nine road
		// blocks.
		for (int x = 0; x <= 6; x++)
			all.add("setblock " + x + " 63 0 stone");
		all.addAll(Arrays.asList(lines));
		return StandIn.run(run, all.toArray(new String[0]));
	}

	private static int count(String out, String text) {
		// Pattern.quote makes brackets and parentheses literal, and limit -1 keeps trailing empty
		// pieces so every match is counted.
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	void naviLeadsAlongTheRoadToTheTarget() throws Exception {
		// From 0 64 0 the route holds all nine road blocks, hence "Ziel in 9 Metern"; from 2 64 0,
		// seven remain. The split of tick 9 and tick shows the check comes only on the tenth tick.
		String out = play("Alex: /naviadd home 6 64 2", "tp Alex 0 64 0", "Alex: /navi home", "tick 10", "tp Alex 2 64 0", "tick 9", "tick", "tp Alex 2 64 5",
				"tick 10", "tp Alex 5 64 0", "tick 10", "tick 10");
		String[] steps = out.split("\\[Alex\\] \\(action bar\\) ");
		// Five pieces: the text before the first action-bar message, then one piece per action-bar
		// message.
		assertEquals(5, steps.length, out);
		// Nine particles, one per road block of the L, are drawn when the route starts.
		assertEquals(9, count(steps[0], "[Alex] (particle END_ROD x1) "), out);
		assertTrue(steps[0].contains("[Alex] (particle END_ROD x1) 0.5 65.0 0.5") && steps[0].contains("[Alex] (particle END_ROD x1) 6.5 65.0 2.5"), out);
		assertTrue(steps[1].startsWith("Ziel in 9 Metern") && count(steps[1], "(particle") == 7, out);
		assertTrue(steps[2].startsWith("Ziel in 7 Metern") && count(steps[2], "(particle") == 7, out);
		assertTrue(steps[3].startsWith("Du hast die Route verlassen!"), out);
		assertTrue(steps[4].startsWith("Ziel Erreicht!") && count(steps[4], "(particle") == 0, out);
	}

	@Test
	void naviNeedsARoadAKnownNameAndAWay() throws Exception {
		// Alex first stands at 0 64 5, off the road. The later lines run from 0 64 0: an unknown
		// name, zero and two arguments, the unreachable island, a target at the spot itself, and a
		// console call.
		String out = play("Alex: /naviadd home 6 64 2", "Alex: /naviadd island 9 64 9", "Alex: /naviadd here 0 64 0", "tp Alex 0 64 5", "Alex: /navi home",
				"tp Alex 0 64 0", "Alex: /navi nowhere", "Alex: /navi", "Alex: /navi home extra", "Alex: /navi island", "Alex: /navi here", "/navi home", "tick 10");
		assertTrue(out.contains("[Alex] (action bar) Du musst auf einer Straße stehen!"), out);
		assertTrue(out.contains("[Alex] No coordinates found for name: nowhere"), out);
		// Both the empty call and the call with an extra argument get the usage text.
		assertEquals(2, count(out, "[Alex] Usage: /navi <name>"), out);
		assertTrue(out.contains("[Alex] (action bar) Keine Route!"), out);
		assertTrue(out.contains("[Alex] (action bar) Du bist bereits am Ziel!"), out);
		assertTrue(out.contains("[Server] You do not have permission to use this command"), out);
		// Only the target "here" was kept (as the code leaves it), and the next check finds Alex there.
		assertTrue(out.contains("[Alex] (action bar) Ziel Erreicht!") && !out.contains("Ziel in"), out);
	}

	@Test
	void navicordsLeadsToCoordinatesAndNavistopEndsIt() throws Exception {
		// The /navistop calls are made with nothing running, right after a running route, and
		// twice after /navi home. The tick after a stop must print no distance.
		String out = play("tp Alex 0 64 0", "Alex: /navicords 6 64", "Alex: /navicords a b c", "Alex: /navistop", "Alex: /navicords 6 64 2", "tick 10",
				"Alex: /navistop", "Alex: /navistop", "tick 10", "Alex: /navicords 6 64 2", "tp Alex 0 64 5", "Alex: /navicords 6 64 2", "/navicords 6 64 2",
				"tp Alex 0 64 0", "Alex: /naviadd home 6 64 2", "Alex: /navi home", "Alex: /navistop", "Alex: /navistop");
		assertTrue(out.contains("[Alex] Usage: /navicords <x> <y> <z>"), out);
		assertTrue(out.contains("[Alex] Ungültige Cords"), out);
		assertEquals(3, count(out, "[Alex] Keine laufende Navigation gefunden!"), out);
		// Only one periodic check ran while a route was active.
		assertEquals(1, count(out, "[Alex] (action bar) Ziel in 9 Metern"), out);
		// Two stops ended a running route: the /navicords route and the /navi home route.
		assertEquals(2, count(out, "[Alex] (title ACTIONBAR) Navigation abgebrochen!"), out);
		assertTrue(out.contains("[Alex] (action bar) Du musst auf einer Straße stehen!"), out);
		assertTrue(out.contains("[Server] You do not have permission to use this command"), out);
	}

	@Test
	void navigationEndsWhenThePlayerRespawnsOrLeaves() throws Exception {
		// Each route is ended by death and respawn, or by leaving and rejoining, before the next
		// ten ticks run.
		String out = play("Alex: /naviadd home 6 64 2", "tp Alex 0 64 0", "Alex: /navi home", "kill Alex", "tick 10", "Alex: /navicords 6 64 2", "kill Alex",
				"tick 10", "Alex: /navi home", "Alex: /navicords 6 64 2", "leave Alex", "join Alex", "tick 10");
		assertFalse(out.contains("Ziel in"), out);
	}
}
