/*
 * Reads the tabs dump of a session and checks it line by line. Each of the four creative tabs must
 * show its icon stack, and each listed item must name its tab and an inventory model whose path
 * matches the item's own name.
 */
package net.mcreator.sarosnewblocksmod.creativetab;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class CreativeTabsTest {
	@TempDir
	Path run;

	@Test
	void eachTabHasItsIconAndEachItemItsTabAndModel() throws Exception {
		String out = StandIn.run(run, "tabs");
		// Each entry is the tab label, then "icon" and the icon stack, written as count x registry
		// name @ metadata.
		for (String tab : new String[] {"tabsaros_new_blocks_mod icon 1xsaros_new_blocks_mod:die_minewache", "tabminewache_mod_money icon 1xsaros_new_blocks_mod:euro_1",
				"tabmw_building_blocks icon 1xsaros_new_blocks_mod:die_minewache", "tabroad_test icon 1xsaros_new_blocks_mod:die_minewache"})
			assertTrue(out.contains("tab " + tab + "@0\n"), out);
		String building = "tabmw_building_blocks", money = "tabminewache_mod_money", mod = "tabsaros_new_blocks_mod";
		// Pairs of item name and expected tab. "none" marks the two tools that sit in no tab.
		String[][] items = {{"behandeltes_holz", building}, {"behandeltes_holz_stufe", building}, {"acacia_trapdoor", building}, {"birch_trapdoor", building},
				{"crimson_trapdoor", building}, {"dark_oak_trapdoor", building}, {"euro_1", money}, {"euro_2", money}, {"euro_5", money}, {"euro_10", money},
				{"euro_20", money}, {"euro_50", money}, {"euro_100", money}, {"euro_200", money}, {"euro_500", money}, {"coffee", mod}, {"die_minewache", mod},
				{"handschellen", mod}, {"ausweis", mod}, {"ausweisw", mod}, {"job_block", mod}, {"for_sale_sign", mod}, {"abschlepp_tool", mod},
				{"road_updater", mod}, {"snow_remover", mod}, {"mwworldcopytool", "none"}, {"replace_tool", "none"}};
		// The item name leads the failure message, so a failing entry is named before the dump.
		for (String[] item : items)
			assertTrue(out.contains("item saros_new_blocks_mod:" + item[0] + " tab " + item[1] + " model saros_new_blocks_mod:" + item[0] + "#inventory\n"), item[0] + "\n" + out);
	}
}
