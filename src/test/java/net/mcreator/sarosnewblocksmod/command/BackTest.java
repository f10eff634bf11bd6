/*
 * Checks that /back returns a player to where they stood before a teleport, warp, spawn, tpa,
 * death or dimension change, and that it refuses when there is no position or no player. The
 * returned positions are whole block coordinates: 5.5 comes back as 5.0 and -30.5 as -31.0.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class BackTest {
	@TempDir
	Path run;

	/**
	 * The confirmation is expected directly before the next pos line, so each assertion ties a
	 * return to its own position.
	 */
	private static final String BACK = "[Alex] Du bist zurück an deiner letzten Position.\n[pos] Alex ";

	@Test
	void backReturnsToTheBlockLeftByATeleportWarpSpawnOrTpa() throws Exception {
		// Each console tp before a command sets the spot that /back must return to. For /tp, the
		// console tp that follows it performs the actual move.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /setwarp w 100 70 100 0 0", "Alex: /setspawn",
				// the game's /tp is not rebuilt: its command event is posted, then the console moves the player
				"tp Alex 5.5 70 5.5", "Alex: /tp 90 70 90", "tp Alex 90 70 90", "Alex: /back", "pos Alex",
				"tp Alex 6.5 71 6.5", "Alex: /warp w", "Alex: /back", "pos Alex",
				"tp Alex 7.5 72 7.5", "Alex: /spawn", "Alex: /back", "pos Alex",
				"tp Bob 50 60 50", "tp Alex 8.5 73 8.5", "Alex: /tpa Bob", "Bob: /tpaaccept", "Alex: /back", "pos Alex");
		assertTrue(out.contains(BACK + "5.0 70.0 5.0"), out);
		assertTrue(out.contains(BACK + "6.0 71.0 6.0"), out);
		assertTrue(out.contains(BACK + "7.0 72.0 7.0"), out);
		assertTrue(out.contains(BACK + "8.0 73.0 8.0"), out);
	}

	@Test
	void backReturnsToWhereThePlayerDiedOrEnteredAnotherDimension() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "tp Alex 30.5 70 -30.5", "kill Alex", "pos Alex", "Alex: /back", "pos Alex",
				"tp Alex 40 71 40", "dim Alex -1", "tp Alex 1 1 1", "Alex: /back", "pos Alex");
		assertTrue(out.contains("[Bob] Alex died\n"), out);
		// After the kill, Alex is expected to respawn at 0.5 64 0.5.
		assertTrue(out.contains("[pos] Alex 0.5 64.0 0.5 yaw 0.0 pitch 0.0 dim 0"), out);
		// The death spot -30.5 is returned as -31.0, the block's coordinate.
		assertTrue(out.contains(BACK + "30.0 70.0 -31.0 yaw 0.0 pitch 0.0 dim 0"), out);
		// The return spot is where Alex stood when entering the nether, in dimension 0, not the
		// later nether tp.
		assertTrue(out.contains(BACK + "40.0 71.0 40.0 yaw 0.0 pitch 0.0 dim 0"), out);
	}

	@Test
	void backNeedsAPositionAndAPlayer() throws Exception {
		// a refused command (Alex is no operator) records nothing
		String out = StandIn.run(run, "join Alex", "tp Alex 3 3 3", "/tp Alex 9 9 9", "Alex: /home set h", "Alex: /spawn", "Alex: /back", "/back");
		// Alex has no recorded position, so /back is refused.
		assertTrue(out.contains("[Alex] Es gibt keine letzte Position."), out);
		// /back sent from the console is refused because it needs a player.
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl benutzen."), out);
	}
}
