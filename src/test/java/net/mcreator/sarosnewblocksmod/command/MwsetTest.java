package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

/**
 * Drives the iron-axe selection and the edit commands /mwset, /mwreplace, /mwundo and /mwredo.
 * Eve's left-clicks record the blocks after each step. A left-click with the axe sets the first
 * corner and a right-click the second, and edits need both. Undo and redo work on the world where
 * the edit was made, even when Alex has since moved to the Nether. The second test covers the
 * error replies and shows that corners are dropped when Alex leaves.
 */
class MwsetTest {
	@TempDir
	Path run;

	/** The iron axe marks 0 64 0 and 1 65 1; Eve's left-clicks show 0 64 0, 1 64 0 and 1 65 1 after each step. Undo and redo from the nether change the overworld, where the edit was. */
	@Test
	void theAxeSelectionIsSetReplacedUndoneAndRedone() throws Exception {
		// One "look" is three left-clicks by Eve, inside the selection at 0 64 0 and 1 65 1 and at
		// 1 64 0, where ice is placed between the edits.
		String look = "click Eve 0 64 0 left\nclick Eve 1 64 0 left\nclick Eve 1 65 1 left";
		String out = StandIn.run(run, "join Alex", "join Eve", "op Alex", "setblock 0 64 0 stone", "setblock 1 65 1 ice", "hold Alex iron_axe",
				"click Alex 0 64 0 left", "click Alex 1 65 1", "Alex: /mwset minecraft:snow", "setblock 1 64 0 ice", "Alex: /mwreplace snow stone", look,
				"Alex: /mwundo", "Alex: /mwundo", look, "Alex: /mwredo", "Alex: /mwredo", look, "Alex: /mwredo", "Alex: /mwundo", look, "hold Alex ice", "Alex: /mwset hand",
				look, "setblock 0 64 0 stone -1", "dim Alex -1", "Alex: /mwundo", look, "Alex: /mwredo", look, "dim Eve -1", "click Eve 0 64 0 left");
		assertTrue(out.contains("[Alex] Erste Position gesetzt: BlockPos{x=0, y=64, z=0}\nAlex left-clicks minecraft:stone at 0 64 0 (UP): cancelled"), out);
		assertTrue(out.contains("[Alex] Zweite Position gesetzt: BlockPos{x=1, y=65, z=1}"), out);
		assertTrue(out.contains("[Alex] Blöcke gesetzt.\n[Alex] Blöcke ersetzt."), out);
		assertTrue(out.contains("[Alex] Wiederhergestellt.\n[Alex] Wiederhergestellt.\n"), out);
		assertTrue(out.contains("[Alex] Nichts zum Wiederherstellen.\n[Alex] Rückgängig gemacht."), out);
		// Groups of three follow the looks. The second undo goes back to before /mwset, so the ice
		// added at 1 64 0 between the edits is air again. A third redo finds nothing, so the
		// following undo steps back only to the snow.
		assertEquals(Arrays.asList("minecraft:stone at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:stone at 1 65 1", // replaced
				"minecraft:stone at 0 64 0", "minecraft:air at 1 64 0", "minecraft:ice at 1 65 1", // two undos
				"minecraft:stone at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:stone at 1 65 1", // two redos
				"minecraft:snow at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:snow at 1 65 1", // undo
				"minecraft:ice at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:ice at 1 65 1", // set from the hand
				"minecraft:snow at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:snow at 1 65 1", // undo from the nether
				"minecraft:ice at 0 64 0", "minecraft:ice at 1 64 0", "minecraft:ice at 1 65 1", // redo from the nether
				"minecraft:stone at 0 64 0"), StandIn.clicked(out, "Eve")); // the nether
	}

	@Test
	void editsNeedBothCornersAPlayerAndKnownBlocks() throws Exception {
		// "/mwset stone" before any corner gets the corner error, and undo and redo find nothing.
		// Breaking a block while holding the axe is refused. Bad block names and a held item that
		// is no valid block are rejected.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /mwset stone", "Alex: /mwundo", "Alex: /mwredo", "hold Alex iron_axe", "setblock 3 3 3 stone",
				"click Alex 3 3 3 left", "Alex: /mwreplace stone ice", "break Alex 3 3 3", "click Alex 4 4 4", "Alex: /mwset", "Alex: /mwset nope", "Alex: /mwset hand",
				"Alex: /mwreplace stone nope", "/mwset stone", "leave Alex", "join Alex", "Alex: /mwset stone");
		assertTrue(out.contains("[Alex] Positionen nicht gesetzt\n[Alex] Nichts zum Rückgängig machen.\n[Alex] Nichts zum Wiederherstellen."), out);
		assertTrue(out.contains("[Alex] Positionen nicht gesetzt\n[Alex] Du kannst diesen Block nicht brechen, während du die Eisen-Axt benutzt.\n"
				+ "Alex breaks minecraft:stone at 3 3 3: not broken"), out);
		assertTrue(out.contains("[Alex] Ungültige Argumente\n[Alex] Ungültiger Blockname\n[Alex] Ungültiger Block in der Hand\n[Alex] Ungültiger Blockname\n"), out);
		assertTrue(out.contains("[Server] You must specify which player you wish to perform this action on."), out);
		// no corners, one corner, and none after a rejoin (they are dropped at logout)
		assertEquals(4, out.split("\\[Alex\\] Positionen nicht gesetzt").length, out);
		// The corners are not stored in the saved ForgeData, which matches their loss on rejoin.
		assertFalse(StandIn.playerData(run, "Alex").func_74775_l("ForgeData").func_74764_b("selectionPos1"));
	}
}
