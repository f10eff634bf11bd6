package net.mcreator.sarosnewblocksmod.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class ItemsTest {
	@TempDir
	Path run;

	@Test
	void eachItemIsHeldAndUsed() throws Exception {
		String[] items = {"euro_1", "euro_2", "euro_5", "euro_10", "euro_20", "euro_50", "euro_100", "euro_200", "euro_500", "ausweis", "ausweisw", "die_minewache",
				"handschellen", "coffee", "abschlepp_tool", "replace_tool", "mwworldcopytool", "road_updater", "snow_remover"};
		List<String> lines = new ArrayList<>();
		lines.add("join Alex");
		for (String item : items) {
			lines.add("hold Alex saros_new_blocks_mod:" + item);
			lines.add("use Alex");
		}
		String out = StandIn.run(run, lines.toArray(new String[0]));
		for (String item : items)
			assertTrue(out.contains("Alex right-clicks with 1xsaros_new_blocks_mod:" + item + "@0: "), item + "\n" + out);
		assertTrue(out.contains("[Alex] Replacemode nicht gesetzt."), out);
	}
}
