/*
 * Runs the game with MySQL switched off in the config and drives every MySQL-backed job: money,
 * eco, both ID registrations, the 110 call, the bank deposit and the garage buttons. It expects
 * each job to print its "not available" message instead of acting. The messages must appear as one
 * block in a fixed order. No table may exist afterwards. It then calls AusweisGlobal's three
 * methods directly and expects their warning strings.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Area E's jobs with MySQL switched off in the config: they say so and touch no database. */
class MySQLOffTest {
	@TempDir
	Path run;

	@Test
	void withMySQLOffEachJobSaysSoAndStoresNothing() throws Exception {
		// Created before the run so that its SHOW TABLES result can be checked once the game has
		// stopped.
		MySQL db = new MySQL();
		Files.createDirectories(run.resolve("config"));
		// Host and database name come from MySQL's own constants, so the config differs from a
		// working setup only in UseMySQL.
		Files.write(run.resolve("config/minewache.cfg"), ("mysql {\n B:UseMySQL=false\n S:Host=" + MySQL.HOST + "\n S:DatabaseName=" + MySQL.DATABASE + "\n}\n"
				+ "paycheck {\n I:payCheckInterval=1\n}\n").getBytes(StandardCharsets.UTF_8));
		// p and key are joined into console "button" lines: the job name, a block position and an
		// item stack given as id, count and NBT. The garage key's VehicleId is EconomyTest.BOB.
		String p = "button Alex net.mcreator.sarosnewblocksmod.procedure.Procedure", key = " minecraft:stone 1 {VehicleId:\"" + EconomyTest.BOB + "\",display:{Name:\"Car keys\"}}";
		// SLF4J lines are stripped because they could fall between the messages that the block
		// assertion below expects to be adjacent.
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /money", "/eco add Alex 5", "/eco set Alex 5", "/eco remove Alex 5", "/eco get Alex",
				"Alex: /registerausweis Alex Muster 05.03.2001 1,80 w", "Bob: /registerid Bob Beispiel 01.12.1990 1.75 m", "Alex: /110 Hilfe", "tick 3",
				p + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_50 3", p + "GarageSave 5 64 5" + key, p + "Ausparken 5 64 5" + key).replaceAll("SLF4J: .*\n", "");
		assertTrue(out.contains("Achtung: MySQL ist nicht aktiviert. Einige Funktionen stehen moeglicherweise nicht zur Verfuegung."), out);
		// The -1 limit keeps trailing empty pieces, so the piece count minus one is the number of
		// occurrences even when the message ends the output. Exactly two are expected.
		assertEquals(2, out.split("Warning: Economy system not available. MySQL is not enabled.", -1).length - 1, out);
		String eco = "[Server] Diese Funktion ist ohne MySQL nicht verfügbar. Bitte aktiviere MySQL in der Konfiguration.\n";
		// Reading the block in order: /money answers Alex, the four console /eco commands each get
		// the server line, then Alex's and Bob's ID registrations are refused, then the 110
		// warning appears. The deposit screen still holds the three notes, and the garage screen
		// still holds the key.
		assertTrue(out.contains("[Alex] MySQL nicht verbunden, Befehlsfunktion deaktiviert\n" + eco + eco + eco + eco
				+ "[Alex] MySQL nicht verbunden, Befehlsfunktion deaktiviert\n[Bob] MySQL nicht verbunden, Befehlsfunktion deaktiviert\n"
				+ "Warning: MySQL is not enabled, data not saved to MySQL.\nAchtung: MySQL ist nicht aktiviert. Einige Funktionen stehen moeglicherweise nicht zur Verfuegung.\n"
				+ "Alex's screen (closed): slot 0 3xsaros_new_blocks_mod:euro_50@0\nAlex's screen: slot 0 1xminecraft:stone@0"), out);
		// None of the success words (received, emergency call, parked) nor any exception may
		// appear.
		assertFalse(out.contains("erhalten") || out.contains("Notruf") || out.contains("geparkt") || out.contains("Exception"), out);
		assertEquals("", db.rows("SHOW TABLES"));
		// AusweisGlobal is called inside this test JVM, where the config is not read, so the
		// static flag is set directly.
		Dateiverwaltung.useMySQL = false;
		assertEquals("Warning: MySQL ist nicht aktiviert, Ausweis nicht in MySQL gespeichert.", AusweisGlobal.addAusweis("u", "A", "B", "01.01.2000", "1", "m"));
		assertEquals("Warning: MySQL ist nicht aktiviert, Ausweis nicht in MySQL gelöscht.", AusweisGlobal.removeAusweis("u"));
		assertEquals("Warning: MySQL ist nicht aktiviert, Ausweisdaten können nicht abgerufen werden.", AusweisGlobal.getAusweisInfo("u"));
	}
}
