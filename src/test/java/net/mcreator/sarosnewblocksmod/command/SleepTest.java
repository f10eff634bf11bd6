/*
 * Checks that /sleep opens the GuiEinschlafenGUi window for the sending player, accepts an extra
 * argument, and from the console opens nothing and prints nothing.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class SleepTest {
	@TempDir
	Path run;

	@Test
	void sleepOpensTheSleepScreenForPlayersOnly() throws Exception {
		String out = StandIn.run(run, "join Alex", "/sleep", "screen Alex", "Alex: /sleep now", "screen Alex", "tick");
		assertTrue(out.contains("[screen] Alex: no screen;"), out);
		assertTrue(out.contains("[screen] Alex: GuiEinschlafenGUi$GuiWindow; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n"
				+ "[Alex] Opened GUI: GuiEinschlafenGUi$GuiWindow\n"), out);
		// Neither the console call nor the later tick may echo the command to the console or
		// produce an error line.
		assertTrue(!out.contains("[Server] /sleep") && !out.contains("error"), out);
	}
}
