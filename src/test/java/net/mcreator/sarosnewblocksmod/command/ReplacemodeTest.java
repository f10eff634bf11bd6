/*
 * Checks the replace tool and its commands. /replacemode stores a height in the player's persisted
 * data. Using the tool then turns air in the holder's chunk into stone up to that height and
 * pushes a record of the replaced blocks. /replacemodeundo restores the latest record. A second
 * player, Eve, reads the blocks by clicking them.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

class ReplacemodeTest {
	@TempDir
	Path run;

	/** Alex stands in the chunk x 16..31, z 32..47; the ice at 16 1 32 stays, and 32 0 32 is in the next chunk. */
	@Test
	void theReplaceToolFillsTheChunksAirWithStoneUpToTheModeAndUndoes() throws Exception {
		// Clicks two corners of the chunk, the ice block, and a block just across the chunk
		// border; the click script is replayed after the fills and again after the undo.
		String look = "click Eve 16 0 32 left\nclick Eve 16 1 32 left\nclick Eve 31 2 47 left\nclick Eve 32 0 32 left";
		String out = StandIn.run(run, "join Alex", "join Eve", "op Alex", "setblock 16 1 32 ice", "tp Alex 20.5 3 40.5", "hold Alex saros_new_blocks_mod:replace_tool",
				"Alex: /replacemode 1", "use Alex", "Alex: /replacemode 2", "use Alex", look, "Alex: /replacemodeundo", look);
		assertTrue(out.contains("[Alex] Replacemode auf 1 gesetzt.\n"), out);
		assertTrue(out.contains("[Alex] Replacemode: 2\n[Alex] Alle Luftblöcke im Chunk wurden bis Höhe 2 durch Stein ersetzt."), out);
		assertTrue(out.contains("[Alex] Die letzte Ersetzung wurde rückgängig gemacht."), out);
		// The undo reverts only the second fill, so 31 2 47 turns back to air while 16 0 32,
		// already stone before that fill, stays stone.
		assertEquals(Arrays.asList("minecraft:stone at 16 0 32", "minecraft:ice at 16 1 32", "minecraft:stone at 31 2 47", "minecraft:air at 32 0 32",
				"minecraft:stone at 16 0 32", "minecraft:ice at 16 1 32", "minecraft:air at 31 2 47", "minecraft:air at 32 0 32"), StandIn.clicked(out, "Eve"));
		NBTTagCompound persisted = StandIn.playerData(run, "Alex").func_74775_l("ForgeData").func_74775_l("PlayerPersisted");
		assertEquals(2, persisted.func_74762_e("replacemode"));
		NBTTagList undo = persisted.func_150295_c("replaceUndo", 10);
		// One record is left after two fills and one undo. Its 511 entries are keyed x,y,z with
		// the former block; two 16 by 16 layers make 512, less the one ice block that was not air.
		assertEquals(1, undo.func_74745_c());
		assertEquals(511, undo.func_150305_b(0).func_150296_c().size());
		assertEquals("minecraft:air", undo.func_150305_b(0).func_74779_i("31,1,47"));
	}

	@Test
	void aModeIsANumberSetByAnOperatorAndUndoNeedsAReplacement() throws Exception {
		// Undo before any fill reports nothing to undo. The tool used with no mode set still
		// succeeds but reports the mode as unset. The mode must be a number, and the console and
		// non-operators are refused. A mode 0 fill can then be undone exactly once.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "Alex: /replacemodeundo", "hold Alex saros_new_blocks_mod:replace_tool", "use Alex",
				"Alex: /replacemode", "Alex: /replacemode x", "/replacemode 1", "Bob: /replacemode 1", "Alex: /replacemode 0", "use Alex", "Alex: /replacemodeundo",
				"Alex: /replacemodeundo");
		assertTrue(out.contains("[Alex] Es gibt keine Ersetzung zum Rückgängigmachen.\n"), out);
		assertTrue(out.contains("[Alex] Replacemode nicht gesetzt.\nAlex right-clicks with 1xsaros_new_blocks_mod:replace_tool@0: SUCCESS\n"
				+ "[Alex] Benutzung: /replacemode <Höhe>\n"
				+ "[Alex] x ist keine gültige Zahl.\n[Server] Nur Spieler können diesen Befehl benutzen.\n[Bob] You do not have permission to use this command"), out);
		assertTrue(out.contains("[Alex] Die letzte Ersetzung wurde rückgängig gemacht.\n[Alex] Es gibt keine Ersetzung zum Rückgängigmachen."), out);
	}
}
