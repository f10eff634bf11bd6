/*
 * Checks the navigation commands that keep named coordinates in config/minewache/navicords.txt,
 * one "name;x y z" line per entry. /naviadd refuses a name already used, coordinates that are no
 * numbers, and the wrong argument count. /naviremove rewrites the file without the named line, and
 * /navi then no longer finds it.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class NaviaddTest {
	@TempDir
	Path run;

	@Test
	void naviaddStoresNamedCoordinatesOnce() throws Exception {
		// Alex is not made an operator here, yet his calls run; the console's call is refused for
		// lack of permission.
		String out = StandIn.run(run, "join Alex", "Alex: /naviadd home 6 64 2", "Alex: /naviadd home 1 2 3", "Alex: /naviadd shop -5 70 12",
				"Alex: /naviadd bad x 1 1", "Alex: /naviadd home 1 2", "/naviadd con 1 2 3");
		// Splitting with limit -1 counts every success message, so exactly two adds went through;
		// "home" keeps its first coordinates.
		assertEquals(2, out.split("\\[Alex\\] Koordinaten erfolgreich gespeichert!", -1).length - 1, out);
		assertTrue(out.contains("[Alex] Ein Koordinatensatz mit diesem Namen existiert bereits!"), out);
		assertTrue(out.contains("[Alex] Koordinaten müssen Zahlen sein!"), out);
		assertTrue(out.contains("[Alex] Ungültige Argumente! Verwendung: /naviadd <name> <x> <y> <z>"), out);
		assertTrue(out.contains("[Server] You do not have permission to use this command"), out);
		assertEquals(Arrays.asList("home;6 64 2", "shop;-5 70 12"), Files.readAllLines(run.resolve("config/minewache/navicords.txt")));
	}

	@Test
	void naviremoveDeletesTheNamedLine() throws Exception {
		// The first /naviremove runs before the file exists; the last /navi shows that "home" is
		// really gone.
		String out = StandIn.run(run, "join Alex", "Alex: /naviremove home", "Alex: /naviadd home 6 64 2", "Alex: /naviadd shop 1 2 3",
				"Alex: /naviremove home", "Alex: /naviremove home", "Alex: /naviremove", "Alex: /navi home");
		assertTrue(out.contains("[Alex] Die Datei existiert nicht!"), out);
		assertTrue(out.contains("[Alex] Eintrag erfolgreich entfernt!"), out);
		assertTrue(out.contains("[Alex] Kein Eintrag mit diesem Namen gefunden!"), out);
		assertTrue(out.contains("[Alex] Ungültige Argumente! Verwendung: /naviremove <name>"), out);
		assertTrue(out.contains("[Alex] No coordinates found for name: home"), out);
		assertEquals(Arrays.asList("shop;1 2 3"), Files.readAllLines(run.resolve("config/minewache/navicords.txt")));
	}
}
