package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnJoinTest {
	@TempDir
	Path run;

	@Test
	void aJoiningPlayerIsMovedToTheSavedSpawn() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "tp Alex 30 70 30", "join Bob", "pos Bob", "Alex: /setspawn", "join Cara", "pos Cara", "tp Bob 1 2 3", "leave Bob",
				"join Bob", "pos Bob", "dim Bob -1", "pos Bob", "kill Bob", "pos Bob");
		// Bob joined before /setspawn, so he stands at the default spawn.
		assertTrue(out.contains("[pos] Bob 0.5 64.0 0.5 yaw 0.0 pitch 0.0 dim 0"), out);
		// Cara joined after /setspawn and is moved to Alex's 30 70 30.
		assertTrue(out.contains("[pos] Cara 30.0 70.0 30.0 yaw 0.0 pitch 0.0 dim 0"), out);
		// at the login that follows, Save reads back the data it wrote at logout, the position too
		assertTrue(out.contains("[pos] Bob 1.0 2.0 3.0 yaw 0.0 pitch 0.0 dim 0"), out);
		// only a login moves the player: a dimension change keeps the place, a respawn the respawn point
		assertTrue(out.contains("[pos] Bob 1.0 2.0 3.0 yaw 0.0 pitch 0.0 dim -1\n[Server] Bob died"), out);
		// After the kill Bob respawns at 0.5 64 0.5, not at the saved spawn.
		assertTrue(out.substring(out.lastIndexOf("[pos] Bob")).startsWith("[pos] Bob 0.5 64.0 0.5 yaw 0.0 pitch 0.0 dim 0"), out);
	}
}
