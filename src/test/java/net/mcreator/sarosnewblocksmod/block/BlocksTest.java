package net.mcreator.sarosnewblocksmod.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class BlocksTest {
	@TempDir
	Path run;

	@Test
	void eachBlockIsPlacedFromItsItemOnlyWhereThereIsRoomAndBroken() throws Exception {
		String[] blocks = {"behandeltes_holz", "behandeltes_holz_stufe", "acacia_trapdoor", "birch_trapdoor", "crimson_trapdoor", "dark_oak_trapdoor", "job_block",
				"for_sale_sign"};
		List<String> lines = new ArrayList<>();
		lines.add("join Alex");
		lines.add("tp Alex 0.5 70 0.5");
		for (int x = 0; x < blocks.length; x++) {
			lines.add("setblock " + x + " 63 0 stone");
			lines.add("hold Alex saros_new_blocks_mod:" + blocks[x] + " 2");
			lines.add("click Alex " + x + " 63 0");
			lines.add("click Alex " + x + " 63 0");
			lines.add("break Alex " + x + " 64 0");
		}
		lines.add("click Alex 0 64 0 left");
		String out = StandIn.run(run, lines.toArray(new String[0]));
		for (int x = 0; x < blocks.length; x++) {
			String item = "saros_new_blocks_mod:" + blocks[x];
			String clicks = "Alex right-clicks minecraft:stone at " + x + " 63 0 (UP) with ";
			assertTrue(out.contains(clicks + "2x" + item + "@0: SUCCESS\n"), out);
			assertTrue(out.contains(clicks + "1x" + item + "@0: FAIL\n"), out);
			String tile = blocks[x].equals("job_block") ? " {id:\"saros_new_blocks_mod:tileentityjob_block\",x:6,y:64,z:0}" : "";
			assertTrue(out.contains("Alex breaks " + item + " at " + x + " 64 0" + tile + ": broken\n"), out);
		}
		assertTrue(out.contains("Alex left-clicks minecraft:air at 0 64 0 (UP): not cancelled"), out);
	}
}
