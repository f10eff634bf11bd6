/*
 * Checks that /setkamera changes only the sending player's own client settings (fov, gamma, render
 * distance), read back from each player's screen report, while others keep fov 70, gamma 0 and
 * render distance 12.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class SetkameraTest {
	@TempDir
	Path run;

	@Test
	void setkameraSetsTheSendersClientSettings() throws Exception {
		// Operator Alex changes all three settings; Bob's report right after shows that nothing
		// reached him.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "Alex: /setkamera fov 95.5", "Alex: /setkamera gamma 1.5", "Alex: /setkamera renderdistance 4",
				"screen Alex", "screen Bob");
		assertTrue(out.contains("[screen] Alex: no screen; drawn: crosshairs, hotbar; fov 95.5, gamma 1.5, render distance 4\n"
				+ "[screen] Bob: no screen; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n"), out);
	}

	@Test
	void wrongArgumentsSendersAndValues() throws Exception {
		// Covers a non-operator, an unknown setting, a missing value, the console (no player to
		// change) and a fractional render distance that fails with the game's generic error.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "Bob: /setkamera fov 90", "Alex: /setkamera zoom 2", "Alex: /setkamera fov", "/setkamera fov 90",
				"Alex: /setkamera renderdistance 4.5", "screen Alex");
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n[Alex] Invalid setting\n[Alex] Invalid arguments\n[Server] Player not found\n"
				+ "[Alex] An unknown error occurred while attempting to perform this command\n"), out);
		// None of the failed calls changed Alex's settings.
		assertTrue(out.contains("[screen] Alex: no screen; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n"), out);
	}
}
