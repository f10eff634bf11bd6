/*
 * Tests /110, the emergency call. Each accepted call is stored as a row in the polizei table and
 * sent only to players holding a rank in the job named by policeJobName. The caller is shown under
 * the name from their registered ID, or as Anonym without one, and the place is the caller's block
 * position.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.server.management.PlayerList;

class CommandNotrufTest {
	@TempDir
	Path run;

	@Test
	void emergencyCallIsStoredAndReachesThePoliceJobOnly() throws Exception {
		MySQL db = new MySQL();
		// The extra config lines name Wache as the police job, so Bob's Wache rank receives calls
		// and Carl's Polizei rank does not.
		db.config(run, "police {", " S:policeJobName=Wache", "}");
		String out = db.runCounting(run, "join Alex", "join Bob", "join Carl", "op Alex", "Alex: /job addrank Wache Streife Bob", "Alex: /job addrank Polizei Chef Carl",
				"Carl: /110 Einbruch im Haus", "Alex: /registerid Alex Muster 05.03.2001 1.8 m", "tp Alex 10 70 -5", "Alex: /110 Unfall", "Alex: /110 noch einer", "Bob: /110",
				"/110 Hilfe", "wait 1");
		// An unregistered caller is shown as Anonym, and ids count from 1 in the order of the
		// calls.
		assertTrue(out.contains("[Carl] Dein Notruf wurde an die Polizei gesendet unter Anonym \n[Bob] Notruf 110 von Anonym  ID: 1 - Infos: Einbruch im Haus - Ort: X=0 Y=64 Z=0\n"), out);
		assertTrue(out.contains("[Alex] Dein Notruf wurde an die Polizei gesendet unter Alex Muster\n[Bob] Notruf 110 von Alex Muster ID: 2 - Infos: Unfall - Ort: X=10 Y=70 Z=-5\n"), out);
		// A second call within the cooldown is refused with the seconds left. Either 299 or 300 is
		// accepted, because a second may tick over between the two calls. An empty /110 asks for a
		// message.
		assertTrue(out.matches("(?s).*\\[Alex\\] Du kannst erst in (299|300) Sekunden einen neuen Notruf senden!\n\\[Bob\\] Bitte gib eine Nachricht ein\\.\n"
				+ "\\[Server\\] Dieser Befehl kann nur von einem Spieler ausgef\\?hrt werden\\.\n.*"), out);
		// Only the two accepted calls reach a police player.
		assertEquals(2, out.split("Notruf 110 von", -1).length - 1, out);
		// no bot runs, so no Discord message; each call closes its connection (the counting one and at most one more are open)
		assertTrue(!out.contains("Exception") && !out.contains("nicht gesendet") && out.matches("(?s).*\nconnections: [12]\n"), out);
		// Rows store the caller's UUID, not the name shown in the message.
		assertEquals("1|" + PlayerList.offlineUUID("Carl") + "|Einbruch im Haus|null|X=0 Y=64 Z=0|null|null|null|true\n2|" + PlayerList.offlineUUID("Alex")
				+ "|Unfall|null|X=10 Y=70 Z=-5|null|null|null|true\n", db.rows("SELECT * FROM polizei ORDER BY id"));
	}

	/**
	 * Points DatabaseName at a different database so that storing the call fails, and checks that
	 * the caller is told it was not sent.
	 */
	@Test
	void anEmergencyCallTheDatabaseCannotTakeSaysSo() throws Exception {
		new MySQL().config(run);
		Path cfg = run.resolve("config/minewache.cfg");
		// Replaces only the DatabaseName entry that config wrote and keeps the rest of the file.
		Files.write(cfg, new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8).replace("DatabaseName=" + MySQL.DATABASE, "DatabaseName=fehlt").getBytes(StandardCharsets.UTF_8));
		String out = StandIn.run(run, "join Alex", "Alex: /110 Unfall");
		assertTrue(out.contains("[Alex] Dein Notruf konnte nicht gesendet werden!\n"), out);
	}
}
