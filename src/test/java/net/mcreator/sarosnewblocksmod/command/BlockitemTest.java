/*
 * Exercises /blockitem, which adds held items to blockeditems.txt, whitelists player or team names
 * per item and removes entries. It checks that use and placement are blocked for everyone else,
 * and that each wrong use gets its refusal message. The tests read both the printed lines and the
 * file the command writes. Blocking shows as a message followed by PASS, while whitelisted players
 * get the item's normal FAIL result.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class BlockitemTest {
	@TempDir
	Path run;

	/** On a new server (no blockeditems.txt yet): Bob is on the coffee's whitelist, Cara in a team; Dan's blocked items are taken away. */
	@Test
	void blockedItemsAreTakenFromPlayersNotOnTheWhitelist() throws Exception {
		Files.createDirectories(run.resolve("config/minewache/mw-teams"));
		// Cara is named only in the polizei team file, not in any whitelist, yet she is expected
		// to use the coffee as Bob does.
		Files.write(run.resolve("config/minewache/mw-teams/polizei.txt"), "Cara\n".getBytes(StandardCharsets.UTF_8));
		String out = StandIn.run(run, "join Alex", "join Bob", "join Cara", "join Dan", "op Alex", "hold Alex saros_new_blocks_mod:coffee", "Alex: /blockitem add",
				"hold Alex stone 5", "Alex: /blockitem add", "Alex: /blockitem whitelist saros_new_blocks_mod:coffee Bob", "hold Bob saros_new_blocks_mod:coffee",
				"use Bob", "hold Cara saros_new_blocks_mod:coffee", "use Cara", "hold Dan saros_new_blocks_mod:coffee", "use Dan", "setblock 0 63 0 stone",
				"hold Dan stone 3", "click Dan 0 63 0", "click Dan 0 64 0 left", "Alex: /blockitem remove minecraft:stone", "hold Dan stone 3", "click Dan 0 63 0",
				"click Dan 0 64 0 left");
		assertTrue(out.contains("[Alex] Item added to blocked list: saros_new_blocks_mod:coffee\n[Alex] Item added to blocked list: minecraft:stone\n"), out);
		assertTrue(out.contains("[Alex] Spieler oder Teamnamen wurden zur Whitelist für das Element hinzugefügt: saros_new_blocks_mod:coffee"), out);
		assertTrue(out.contains("Bob right-clicks with 1xsaros_new_blocks_mod:coffee@0: FAIL"), out);
		assertTrue(out.contains("Cara right-clicks with 1xsaros_new_blocks_mod:coffee@0: FAIL"), out);
		// Dan is in no whitelist and no team, so the coffee is refused with the blocked message.
		assertTrue(out.contains("[Dan] Das Item ist blockiert!\nDan right-clicks with 1xsaros_new_blocks_mod:coffee@0: PASS"), out);
		// Placing stone is refused the same way while stone is on the list.
		assertTrue(out.contains("[Dan] Das Item ist blockiert!\nDan right-clicks minecraft:stone at 0 63 0 (UP) with 3xminecraft:stone@0: PASS"), out);
		assertTrue(out.contains("[Alex] Item removed from blocked list: minecraft:stone"), out);
		// The first left-click at 0 64 0 finds air because the placement was stopped. After stone
		// is removed from the list, the second placement succeeds and the click finds stone.
		assertEquals(Arrays.asList("minecraft:air at 0 64 0", "minecraft:stone at 0 64 0"), StandIn.clicked(out, "Dan"));
		// An entry is written as the item name, an opening brace and each whitelisted name
		// followed by "; ", with the closing brace on the next line. The stone entry is gone after
		// its removal.
		assertEquals(Arrays.asList("saros_new_blocks_mod:coffee{ Bob; ", "}"), Files.readAllLines(run.resolve("blockeditems.txt")));
		// Dan keeps the two stones left after placing one
		assertEquals(2, StandIn.playerData(run, "Dan").func_150295_c("Inventory", 10).func_150305_b(0).func_74771_c("Count"));
	}

	/** An entry whose name begins another's is whitelisted and removed alone; an empty brace whitelist (written by hand) blocks for all. */
	@Test
	void entriesAreMatchedByTheirWholeName() throws Exception {
		// A hand-written entry with empty braces: stone is blocked for every player.
		Files.write(run.resolve("blockeditems.txt"), "minecraft:stone{}\n".getBytes(StandardCharsets.UTF_8));
		// behandeltes_holz is a prefix of behandeltes_holz_stufe. Whitelisting and removal must
		// match the whole name, so each acts on one entry only.
		String out = StandIn.run(run, "join Alex", "join Dan", "op Alex", "hold Alex saros_new_blocks_mod:behandeltes_holz_stufe", "Alex: /blockitem add",
				"hold Alex saros_new_blocks_mod:behandeltes_holz", "Alex: /blockitem add", "Alex: /blockitem whitelist saros_new_blocks_mod:behandeltes_holz Bob",
				"Alex: /blockitem whitelist saros_new_blocks_mod:behandeltes_holz_stufe Bob", "Alex: /blockitem remove saros_new_blocks_mod:behandeltes_holz",
				"hold Dan stone 3", "use Dan", "Alex: /blockitem whitelist minecraft:stone Bob");
		// Bob is already on the behandeltes_holz whitelist, yet adding him to the _stufe entry
		// succeeds, so the prefix did not match.
		assertTrue(out.contains("[Alex] Spieler oder Teamnamen wurden zur Whitelist für das Element hinzugefügt: saros_new_blocks_mod:behandeltes_holz_stufe\n"), out);
		// Dan is blocked by the empty whitelist. Whitelisting Bob for stone afterwards is
		// accepted.
		assertTrue(out.contains("[Dan] Das Item ist blockiert!\nDan right-clicks with 3xminecraft:stone@0: PASS\n"
				+ "[Alex] Spieler oder Teamnamen wurden zur Whitelist für das Element hinzugefügt: minecraft:stone\n"), out);
		assertEquals(Arrays.asList("saros_new_blocks_mod:behandeltes_holz_stufe{ Bob; ", "}"), Files.readAllLines(run.resolve("blockeditems.txt")).subList(1, 3));
	}

	@Test
	void blockitemRefusesWrongUse() throws Exception {
		// Each console line provokes one answer, and the expected block below lists them in the
		// same order.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "Alex: /blockitem frob", "Alex: /blockitem add", "hold Alex stone",
				"Alex: /blockitem add", "Alex: /blockitem add", "Alex: /blockitem whitelist", "Alex: /blockitem whitelist minecraft:ice Bob",
				"Alex: /blockitem whitelist minecraft:stone", "Alex: /blockitem whitelist minecraft:stone Bob", "Alex: /blockitem whitelist minecraft:stone bob",
				"Alex: /blockitem remove", "Alex: /blockitem remove minecraft:ice", "/blockitem add", "Bob: /blockitem add");
		// Unknown subcommand, then an empty hand, then stone added and added again. Next come a
		// whitelist without arguments, an unlisted ice, and a missing name. Bob is then added, and
		// "bob" is reported as already present, so names compare without case. The rest are remove
		// without a name, remove of ice, the console refused, and Bob refused as a non-operator.
		assertTrue(out.contains("[Alex] Usage: /blockitem <add/remove/whitelist>\n"
				+ "[Alex] Hold an item in your hand to >add< it from the blocked list.\n[Alex] Item added to blocked list: minecraft:stone\n"
				+ "[Alex] Item already exists in the blocked list.\n"
				+ "[Alex] Usage: /blockitem whitelist <registerName> <playerOrTeamName1> [playerOrTeamName2, ...]\n"
				+ "[Alex] Das Element wurde nicht in der Blockierungsliste gefunden. Bitte füge es zuerst hinzu.\n[Alex] Keine Spieler- oder Teamnamen angegeben.\n"
				+ "[Alex] Spieler oder Teamnamen wurden zur Whitelist für das Element hinzugefügt: minecraft:stone\n"
				+ "[Alex] Ein Spieler oder Team ist bereits in der Whitelist für dieses Element.\n[Alex] Usage: /blockitem remove <registerName>\n"
				+ "[Alex] Item not found in the blocked list.\n[Server] This command can only be executed by players.\n[Bob] You do not have permission to use this command"), out);
	}
}
