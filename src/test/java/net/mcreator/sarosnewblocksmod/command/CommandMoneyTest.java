/*
 * Checks /money: each player sees their own balance, which starts at 100.0 for a new player, and
 * the console's /eco set changes another player's balance.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;

class CommandMoneyTest {
	@TempDir
	Path run;

	@Test
	void moneyShowsTheCallersBalanceAndNothingToTheConsole() throws Exception {
		new MySQL().config(run);
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /money", "/eco set Bob 12.5", "Bob: /money", "/money");
		assertTrue(out.contains("[Alex] Dein Kontostand: 100.0€\n[Server] Kontostand von Bob auf 12.5 gesetzt\n[Bob] Dein Kontostand: 12.5€\n"), out);
		// Exactly two balance lines appear, so the console's own /money printed none.
		assertEquals(2, out.split("Kontostand: ", -1).length - 1, out);
	}
}
