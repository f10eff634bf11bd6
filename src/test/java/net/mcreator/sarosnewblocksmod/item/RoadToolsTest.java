/*
 * Drives the road updater and the snow remover through wheel turns, uses and sneak-uses. A second
 * player then left-clicks each spot, and StandIn.clicked collects what is there as "block at x y
 * z" lines. Each test checks the blocks after the change and again after undo. The road test also
 * reads what the tool keeps in its item tag.
 */
package net.mcreator.sarosnewblocksmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class RoadToolsTest {
	/**
	 * Road block ids of another mod; the test only places and compares them.
	 */
	private static final String STANDARD = "furenikusroads:road_block_standard", FINE = "furenikusroads:road_block_fine", DARK = "furenikusroads:road_block_dark";

	@TempDir
	Path run;

	/** Alex looks down at 0 63 0; the wheel with sprint sets the radius, with sneak the mode; right-click replaces, sneaking undoes. */
	@Test
	void theRoadUpdaterReplacesRoadBlocksAroundTheOneLookedAtAndUndoes() throws Exception {
		// Four left-clicks read back the four test blocks. The script runs them once after the
		// change and once after the undos.
		String look = "click Eve 0 63 0 left\nclick Eve 1 63 1 left\nclick Eve 2 63 2 left\nclick Eve 3 63 0 left";
		String out = StandIn.run(run, "join Alex", "join Eve", "setblock 0 63 0 " + STANDARD, "setblock 1 63 1 " + STANDARD, "setblock 3 63 0 " + STANDARD,
				"setblock 2 63 2 " + FINE, "look Alex 0 90", "wheel Alex up sprint", "hold Alex saros_new_blocks_mod:road_updater", "use Alex", "wheel Alex down sprint",
				"wheel Alex up sprint", "use Alex", "wheel Alex down sneak", "use Alex", look, "sneak Alex on", "use Alex", "use Alex", look, "sneak Alex off", "wheel Alex up");
		// Turning the wheel with nothing in hand moves the hotbar instead of changing a setting.
		assertTrue(out.contains("Alex turns the wheel up: hotbar slot 8\n"), out);
		// Sprint with the tool turns the radius: down gives 1, up gives 2, and each turn is
		// cancelled so the hotbar stays.
		assertTrue(out.contains("[Alex] (action bar) Radius: 1\nNeuer Radius: 1\nAlex turns the wheel down: cancelled\n[Alex] (action bar) Radius: 2\n"), out);
		assertTrue(out.contains("[Alex] (action bar) Modus: 3\nAlex turns the wheel down: cancelled"), out);
		// Radius 2 covers 2*2+1 = 5 blocks per side, centred on 0 63 0.
		assertTrue(out.contains("[Alex] (action bar) Blöcke im 5x5 Radius aktualisiert"), out);
		assertEquals(2, out.split("Letzte Änderung rückgängig gemacht").length - 1, out);
		// Within x and z from -2 to 2, both standard and fine road become dark in mode 3. 3 63 0
		// lies one block outside and stays. After undo every block is back, fine road included.
		assertEquals(Arrays.asList(DARK + " at 0 63 0", DARK + " at 1 63 1", DARK + " at 2 63 2", STANDARD + " at 3 63 0", STANDARD + " at 0 63 0", STANDARD + " at 1 63 1",
				FINE + " at 2 63 2", STANDARD + " at 3 63 0"), StandIn.clicked(out, "Eve"));
		// the first turn (nothing held) and the last (no key held) move the hotbar; the first use found no mode or radius on the tool
		assertTrue(out.contains("Alex turns the wheel up: hotbar slot 7\n"), out);
		// The tool is read from the first entry of the saved inventory list. It keeps radius 2 and
		// mode 3, and after the two undos there is no History entry.
		NBTTagCompound tool = StandIn.playerData(run, "Alex").func_150295_c("Inventory", 10).func_150305_b(0).func_74775_l("tag");
		assertEquals(2, tool.func_74762_e("Radius"));
		assertEquals(3, tool.func_74762_e("Mode"));
		assertFalse(tool.func_74764_b("History"));
	}

	@Test
	void theSnowRemoverClearsSnowAndThawsIceAndUndoes() throws Exception {
		String look = "click Eve 10 63 10 left\nclick Eve 11 63 10 left\nclick Eve 12 63 10 left\nclick Eve 10 63 11 left";
		// Alex stands over 10 63 10 looking straight down, sets the tool with sprint and sneak
		// turns, then looks at pitch 64 before the one use.
		String out = StandIn.run(run, "join Alex", "join Eve", "setblock 10 63 10 snow_layer", "setblock 11 63 10 snow_layer", "setblock 12 63 10 snow_layer",
				"setblock 10 63 11 ice", "tp Alex 10.5 64 10.5", "look Alex 0 90", "hold Alex saros_new_blocks_mod:snow_remover", "wheel Alex up sprint", "use Alex",
				"wheel Alex up sneak", "wheel Alex up sneak", "look Alex 0 64", "use Alex", look, "sneak Alex on", "use Alex", "use Alex", look);
		// Two sneak turns up reach mode 2, and the turn is cancelled so the hotbar does not move.
		assertTrue(out.contains("[Alex] (action bar) Modus: 2\nAlex turns the wheel up: cancelled"), out);
		// After the change, snow at 10 and 11 is gone and the ice is water, while 12 63 10 keeps
		// its snow. Undo restores all four blocks, ice included.
		assertEquals(Arrays.asList("minecraft:air at 10 63 10", "minecraft:air at 11 63 10", "minecraft:snow_layer at 12 63 10", "minecraft:water at 10 63 11",
				"minecraft:snow_layer at 10 63 10", "minecraft:snow_layer at 11 63 10", "minecraft:snow_layer at 12 63 10", "minecraft:ice at 10 63 11"),
				StandIn.clicked(out, "Eve"));
	}
}
