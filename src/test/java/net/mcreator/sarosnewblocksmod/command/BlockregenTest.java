/*
 * Checks /blockregen and the mw-br file rules. A broken block of a registered type is replaced by
 * its replacement block and restored after its time, in the dimension where it was broken. After
 * delete it breaks normally. A per-position file sets the block shown and the one restored. Wrong
 * arguments are refused. Blocks are read back from Eve's left-click lines through StandIn.clicked.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class BlockregenTest {
	@TempDir
	Path run;

	/** Alex looks at 0 63 3. A broken block gives way to its replacement block, and comes back after its time. */
	@Test
	void aBrokenBlockIsRegeneratedAfterItsTime() throws Exception {
		// The rule is stone to snow after 1s. Each wait 1.2 and tick lets that second pass before
		// the next click.
		String out = StandIn.run(run, "join Alex", "join Eve", "op Alex", "setblock 0 63 3 stone", "look Alex 0 45", "Alex: /blockregen add minecraft:stone snow 1s",
				"Alex: /blockregen info", "break Eve 0 63 3", "Alex: /blockregen info", "tick", "click Eve 0 63 3 left", "wait 1.2", "tick", "click Eve 0 63 3 left",
				"Alex: /blockregen delete", "break Eve 0 63 3", "wait 1.2", "tick", "click Eve 0 63 3 left");
		// info prints the main block, the replacement and the time in seconds. The short name snow
		// is expected as minecraft:snow. The break reports "not broken" because the block is
		// swapped rather than dropped.
		assertTrue(out.contains("[Alex] Block regen info added.\n[Alex] minecraft:stone\n[Alex] minecraft:snow\n[Alex] 1\nEve breaks minecraft:stone at 0 63 3: not broken\n"
				+ "[Alex] minecraft:stone\n[Alex] minecraft:snow\n[Alex] 1\n"), out);
		assertTrue(out.contains("[Alex] Regen info deleted."), out);
		// The clicks show snow right after the break, stone after the time, and air once the rule
		// is deleted and the block broken again.
		assertEquals(Arrays.asList("minecraft:snow at 0 63 3", "minecraft:stone at 0 63 3", "minecraft:air at 0 63 3"), StandIn.clicked(out, "Eve"));
		// No rule file named after the position's BlockPos text may remain after delete.
		assertFalse(Files.exists(run.resolve("config/minewache/mw-br/BlockPos{x=0, y=63, z=3}.txt")));
	}

	/** A block broken in the nether comes back there, and the overworld is left alone. */
	@Test
	void aBlockBrokenInTheNetherIsRegeneratedThere() throws Exception {
		// The trailing -1 places the stone in the nether, where both players are moved before the
		// break.
		String out = StandIn.run(run, "join Alex", "join Eve", "op Alex", "setblock 0 63 3 stone -1", "dim Alex -1", "dim Eve -1", "look Alex 0 45",
				"Alex: /blockregen add minecraft:stone snow 1s", "break Eve 0 63 3", "wait 1.2", "tick", "click Eve 0 63 3 left", "dim Eve 0", "click Eve 0 63 3 left");
		// The nether click sees the restored stone. The same coordinates in the overworld were
		// never set and show air.
		assertEquals(Arrays.asList("minecraft:stone at 0 63 3", "minecraft:air at 0 63 3"), StandIn.clicked(out, "Eve"));
	}

	/** BRListener's file: the change block stands in for the broken one, and the default block is set when the cooldown has passed. */
	@Test
	void aBlockWithAnMwBrFileGetsItsDefaultBlockAfterTheCooldown() throws Exception {
		Files.createDirectories(run.resolve("config/minewache/mw-br"));
		// The file is named block_x_y_z after its position and gives the change block, the
		// cooldown in seconds and the default block.
		Files.write(run.resolve("config/minewache/mw-br/block_5_64_-5.txt"), "changeblock=minecraft:ice\ncooldown=1\ndefaultblock=minecraft:snow\n".getBytes(StandardCharsets.UTF_8));
		String out = StandIn.run(run, "join Eve", "setblock 5 64 -5 stone", "setblock 6 64 -5 stone", "break Eve 5 64 -5", "break Eve 6 64 -5", "click Eve 5 64 -5 left",
				"wait 1.5", "click Eve 5 64 -5 left", "click Eve 6 64 -5 left");
		assertTrue(out.contains("datei gefunden\nSchedule block reset in 1 seconds.\nEve breaks minecraft:stone at 5 64 -5: not broken"), out);
		// 5 64 -5 shows ice at once and snow after 1.5 s, past the 1 s cooldown. 6 64 -5 has no
		// file and breaks to air.
		assertEquals(Arrays.asList("minecraft:ice at 5 64 -5", "minecraft:snow at 5 64 -5", "minecraft:air at 6 64 -5"), StandIn.clicked(out, "Eve"));
	}

	@Test
	void blockregenRefusesWrongArgumentsAndUnknownBlocks() throws Exception {
		// 2x has an unknown unit, nope is not a block, info and delete find no rule, and the
		// console's info ends in the generic error.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /blockregen frob", "Alex: /blockregen add stone", "Alex: /blockregen add stone snow 2x",
				"Alex: /blockregen add stone nope 2s", "Alex: /blockregen info", "Alex: /blockregen delete", "/blockregen info");
		assertTrue(out.contains("[Alex] Usage: Usage: /blockregen <add/info/delete> [args]\n"
				+ "[Alex] Usage: Usage: /blockregen add <mainblock> <replaceblock> <time>\n"
				+ "[Alex] Usage: Invalid time format. Use <time><unit> (e.g., 5m for 5 minutes, 1h for 1 hour, 10s for 10 seconds)\n[Alex] Invalid block name\n"
				+ "[Alex] No regen info found for this block.\n[Alex] No regen info found for this block.\n"
				+ "[Server] An unknown error occurred while attempting to perform this command"), out);
	}
}
