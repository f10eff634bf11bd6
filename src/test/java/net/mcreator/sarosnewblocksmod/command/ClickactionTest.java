/*
 * Drives the click-action commands through StandIn.run. StandIn.run plays a script of joins,
 * looks, commands, clicks and breaks against a temporary run directory and returns the whole chat
 * and event log as one string. Each test checks ordered slices of that log and the per-block files
 * under config/minewache/mw-click-commands. The look step before each /setclickaction picks the
 * block being aimed at, so the order of the script decides which block gets which action.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class ClickactionTest {
	/**
	 * JUnit gives every test method its own empty directory, so click-action files made in one
	 * test never reach another.
	 */
	@TempDir
	Path run;

	/** Alex looks at 0 63 3 (yaw 0), then at 0 63 -3 (yaw 180): a right-click command run as the player, a left-click one run by the server (not when sneaking); Bob, no operator, may neither delete nor set one. */
	@Test
	void clickedBlocksRunTheirCommandsUntilDeletedOrBroken() throws Exception {
		// After Alex's /deleteclickaction, still aimed at 0 63 -3, the next left click runs
		// nothing. Breaking 0 63 3 removes that block's action, so Alex's final click feeds no
		// one.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "setblock 0 63 3 stone", "setblock 0 63 -3 stone", "look Alex 0 45",
				"Alex: /setclickaction P R feed {player}", "look Alex 180 45", "Alex: /setclickaction S L say Hallo {player}", "look Bob 0 45",
				"Bob: /deleteclickaction", "Bob: /setclickaction S R say Hallo", "click Alex 0 63 3", "click Bob 0 63 -3 left",
				"click Bob 0 63 -3", "click Bob 0 63 3 left", "sneak Bob on", "click Bob 0 63 -3 left", "sneak Bob off", "Alex: /deleteclickaction", "click Bob 0 63 -3 left", "break Bob 0 63 3", "click Alex 0 63 3");
		// File names join the block coordinates with underscores, so the negative z keeps its
		// minus sign: 0_63_-3.txt.
		assertTrue(out.contains("[Alex] Created file: 0_63_3.txt\n[Alex] Created file: 0_63_-3.txt\n"
				+ "[Bob] You do not have permission to use this command\n[Bob] You do not have permission to use this command\n"), out);
		// The P action runs feed as Alex with {player} replaced by Alex, which gives both the
		// named and the self message. The right click itself still passes as PASS.
		assertTrue(out.contains("[Alex] Der Hunger von Alex wurde gestillt.\n"
				+ "[Alex] Dein Hunger wurde gestillt.\nAlex right-clicks minecraft:stone at 0 63 3 (NORTH) with 0xminecraft:air@0: PASS\n"
				+ "[command] Server ran /say Hallo Bob (not part of the stand-in)\n"), out);
		// A left click that triggers a server action is cancelled, so the click does not also mine
		// the block.
		assertTrue(out.contains("Bob left-clicks minecraft:stone at 0 63 -3 (SOUTH): cancelled\n"), out);
		// Right-clicking the L block, left-clicking the R block, sneaking, and clicking after
		// deletion all leave the event uncancelled and run no command.
		assertTrue(out.contains("Bob right-clicks minecraft:stone at 0 63 -3 (SOUTH) with 0xminecraft:air@0: PASS\n"
				+ "Bob left-clicks minecraft:stone at 0 63 3 (NORTH): not cancelled\nBob left-clicks minecraft:stone at 0 63 -3 (SOUTH): not cancelled\n[Alex] Deleted file: 0_63_-3.txt\nBob left-clicks minecraft:stone at 0 63 -3 (SOUTH): not cancelled\n"
				+ "[Bob] Die Konfigurationsdatei wurde gelöscht.\nBob breaks minecraft:stone at 0 63 3: broken\n"), out);
		// Splitting on a phrase and subtracting one counts how often it occurs. A single feed
		// message proves that the click after the break ran nothing.
		assertEquals(1, out.split("Dein Hunger wurde gestillt").length - 1, out);
		// Only the first left click on 0 63 -3, made without sneaking, reached the server's say.
		assertEquals(1, out.split("say Hallo Bob").length - 1, out);
		// Breaking the block removes its action file along with the block.
		assertFalse(Files.exists(run.resolve("config/minewache/mw-click-commands/0_63_3.txt")));
	}

	/** A left-click action whose command holds an R runs on the left click only. */
	@Test
	void aClickActionRunsOnItsOwnClickOnly() throws Exception {
		// The right click comes first, so the single say that follows PASS can only come from the
		// left click.
		String out = StandIn.run(run, "join Alex", "op Alex", "setblock 0 63 3 stone", "look Alex 0 45", "Alex: /setclickaction S L say Rathaus", "click Alex 0 63 3",
				"click Alex 0 63 3 left");
		assertTrue(out.contains("Alex right-clicks minecraft:stone at 0 63 3 (NORTH) with 0xminecraft:air@0: PASS\n"
				+ "[command] Server ran /say Rathaus (not part of the stand-in)\n"), out);
		// A count of exactly one proves the right click did not run the left-click command as
		// well.
		assertEquals(1, out.split("say Rathaus").length - 1, out);
	}

	@Test
	void clickActionsNeedAPlayerLookingAtABlockAndAFreeBlock() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "setblock 0 63 3 stone", "setblock 0 63 -3 stone", "look Alex 0 45", "Alex: /setclickaction P R",
				"Alex: /setclickaction P R /heal", "Alex: /setclickaction X R heal", "Alex: /setclickaction P Q heal", "Alex: /setclickaction I R heal",
				"Alex: /setclickaction P L heal", "look Alex 0 -45", "Alex: /setclickaction P R heal", "Alex: /deleteclickaction", "look Alex 180 45",
				"Alex: /deleteclickaction", "/setclickaction P R heal", "/deleteclickaction");
		assertTrue(out.contains("[Alex] Ungültige Argumente. Verwendung: /setclickaction [P|S|I] [R|L] <Befehl>\n[Alex]  P = Player S = Server R = Rechtsklick L = Linksklick\n"
				+ "[Alex] Du musst kein / vor den Befehl schreiben!\n[Alex] Ungültiger Aktionstyp. Verwenden Sie P für Spieler, S für Server\n"
				+ "[Alex] Ungültige Klickart. Verwenden Sie R für Rechtsklick oder L für Linksklick.\n[Alex] Created file: 0_63_3.txt\n"
				+ "[Alex] Es existiert bereits eine Datei an diesen Koordinaten. Verwenden Sie '/deleteclickaction' zuerst.\n[Alex] You are not looking at a block.\n"
				+ "[Alex] You are not looking at a block.\n[Alex] No file exists at these coordinates.\n"
				+ "[Server] Only players can execute this command.\n[Server] Only players can execute this command."), out);
		// The file holds the action type, the click type and the command, one per line and without
		// a leading slash.
		assertEquals(Arrays.asList("I", "R", "heal"), Files.readAllLines(run.resolve("config/minewache/mw-click-commands/0_63_3.txt")));
	}
}
