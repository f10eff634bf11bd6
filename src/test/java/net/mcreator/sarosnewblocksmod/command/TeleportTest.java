/*
 * Checks operator teleports: /tpall and /tphere bring players to the sender, and /tpoffline moves
 * the sender to where an offline player's saved data puts them, with the dimension included each
 * time.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class TeleportTest {
	@TempDir
	Path run;

	@Test
	void tpallBringsEveryOtherPlayerToTheOperator() throws Exception {
		// Bob is sent to dimension -1 first, so /tpall must also bring players across dimensions;
		// every other player receives Alex's exact position, angles and dimension.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "join Cara", "dim Bob -1", "tp Alex 12.5 80 -7.5", "look Alex 45 20", "Bob: /tpall", "Alex: /tpall",
				"pos Bob", "pos Cara", "/tpall");
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
		assertTrue(out.contains("[Bob] Du wurdest zu Alex teleportiert.\n[Cara] Du wurdest zu Alex teleportiert.\n[Alex] Alle Spieler wurden zu dir teleportiert."), out);
		assertTrue(out.contains("[pos] Bob 12.5 80.0 -7.5 yaw 45.0 pitch 20.0 dim 0\n[pos] Cara 12.5 80.0 -7.5 yaw 45.0 pitch 20.0 dim 0"), out);
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl benutzen."), out);
	}

	@Test
	void tphereBringsOnePlayerToTheSendersBlock() throws Exception {
		// Alex stands at 3.7, 70.2, -3.3, which floors to 3, 70, -4; Bob keeps his own angles and
		// comes from dimension 1 to dimension 0.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "tp Alex 3.7 70.2 -3.3", "look Bob 10 5", "dim Bob 1", "Alex: /tphere Bob", "pos Bob",
				"Alex: /tphere Nobody", "Alex: /tphere", "Bob: /tphere Alex", "/tphere Bob");
		assertTrue(out.contains("[Alex] Bob wurde zu dir teleportiert.\n[pos] Bob 3.0 70.0 -4.0 yaw 10.0 pitch 5.0 dim 0"), out);
		// An unknown name, a missing name and a non-operator come in that order.
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden.\n[Alex] Benutzung: /tphere <Spielername>\n[Bob] You do not have permission"), out);
		// the console has no place to bring a player to
		assertTrue(out.contains("[Server] You do not have permission to use this command"), out);
	}

	@Test
	void tpofflineGoesToWherePlayerDataWasSavedAtLogout() throws Exception {
		// Cara logs out in dimension -1, and Alex arrives at her exact saved position and
		// dimension. Bob, still online, has no saved data yet, while Nobody is unknown to the
		// server altogether.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "join Cara", "tp Cara -20.5 75 33.25 -1", "leave Cara", "Alex: /tpoffline Cara", "pos Alex",
				"Alex: /tpoffline Bob", "Alex: /tpoffline Nobody", "Alex: /tpoffline", "Bob: /tpoffline Cara");
		assertTrue(out.contains("[Alex] Du wurdest zur letzten Position von Cara teleportiert.\n[pos] Alex -20.5 75.0 33.25 yaw 0.0 pitch 0.0 dim -1"), out);
		assertTrue(out.contains("[Alex] Für Bob gibt es keine gespeicherten Daten."), out);
		assertTrue(out.contains("[Alex] Spieler Nobody ist diesem Server unbekannt."), out);
		assertTrue(out.contains("[Alex] Benutzung: /tpoffline <Spielername>"), out);
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
	}
}
