/*
 * Holds the job block's item and clicks the top of a stone block, which places the job block one
 * block higher at 6 64 0. Breaking it must print the block together with its tile entity's id and
 * coordinates.
 */
package net.mcreator.sarosnewblocksmod.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class BlocksTest {
	@TempDir
	Path run;

	@Test
	void theJobBlockIsPlacedFromItsItemWithItsTileEntity() throws Exception {
		// The click targets the stone at 6 63 0, so the break line expects the placed block at y
		// 64.
		String out = StandIn.run(run, "join Alex", "tp Alex 0.5 70 0.5", "setblock 6 63 0 stone", "hold Alex saros_new_blocks_mod:job_block", "click Alex 6 63 0",
				"break Alex 6 64 0");
		assertTrue(out.contains("Alex breaks saros_new_blocks_mod:job_block at 6 64 0 {id:\"saros_new_blocks_mod:tileentityjob_block\",x:6,y:64,z:0}: broken\n"), out);
	}
}
