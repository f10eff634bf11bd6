/*
 * Checks /setspawn, which writes the sender's block position and angles to
 * world/Minewachemod/spawn.spawninfo, and /spawn, which teleports an operator there; both commands
 * need a player.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class SpawnTest {
	@TempDir
	Path run;

	@Test
	void setspawnWritesTheBlockPositionAndRotation() throws Exception {
		// The position 20.7, 65, -4.2 is floored to the block 20, 65, -5, so the negative z moves
		// away from zero, while yaw and pitch keep their values.
		String out = StandIn.run(run, "join Alex", "op Alex", "tp Alex 20.7 65 -4.2", "look Alex 180 -15", "Alex: /setspawn", "/setspawn");
		assertTrue(out.contains("[Alex] Der Spawn wurde auf 20 65 -5 (Yaw 180.0, Pitch -15.0) gesetzt."), out);
		assertTrue(out.contains("[Server] Nur Spieler können den Spawn setzen."), out);
		// The file stores whole block coordinates and the angles with two decimals.
		assertEquals("Spawn Coordinates:\nX: 20\nY: 65\nZ: -5\nYaw: 180.00\nPitch: -15.00",
				new String(Files.readAllBytes(run.resolve("world/Minewachemod/spawn.spawninfo")), StandardCharsets.UTF_8));
	}

	@Test
	void spawnTeleportsOperatorsToTheSavedSpawn() throws Exception {
		// /spawn with no spawn set first announces the teleport and then says none is set. After
		// /setspawn it lands on the block corner 20.0, -5.0 with the saved angles. An argument is
		// refused, and a non-operator lacks permission.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /spawn", "tp Alex 20.7 65 -4.2", "look Alex 180 -15", "Alex: /setspawn",
				"tp Alex 0 0 0", "look Alex 0 0", "Alex: /spawn", "pos Alex", "Alex: /spawn now", "Bob: /spawn");
		assertTrue(out.contains("[Alex] Du wirst zum Spawn teleportiert.\n[Alex] Es wurde noch kein Spawn gesetzt."), out);
		assertTrue(out.contains("[Alex] Du wirst zum Spawn teleportiert.\n[pos] Alex 20.0 65.0 -5.0 yaw 180.0 pitch -15.0 dim 0"), out);
		assertTrue(out.contains("[Alex] Dieser Befehl braucht keine Argumente."), out);
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
	}
}
