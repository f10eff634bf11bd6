/*
 * Checks that coffee can only be drunk by a hungry player and is consumed over its use time.
 * Player data is seeded before joining, the session is run, and the saved player files are read
 * back.
 */
package net.mcreator.sarosnewblocksmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class ItemsTest {
	@TempDir
	Path run;

	@Test
	void coffeeIsDrunkOverItsUseTimeOnlyWhenHungry() throws Exception {
		NBTTagCompound hungry = new NBTTagCompound();
		// Food level 10 makes Alex hungry. Bob joins with default data, which stays at 20, so his
		// use fails.
		hungry.func_74768_a("foodLevel", 10);
		StandIn.writePlayerData(run, "Alex", hungry);
		// an empty list of blocked items: without the file ProtectItemListener prints a stack trace at each right-click
		Files.write(run.resolve("blockeditems.txt"), new byte[0]);
		// At 49 ticks the coffee is still held and a use still succeeds. After one more tick, 50
		// in all, the hand is empty.
		String out = StandIn.run(run, "join Alex", "join Bob", "hold Bob saros_new_blocks_mod:coffee", "use Bob", "hold Alex saros_new_blocks_mod:coffee", "use Alex",
				"tick 49", "use Alex", "tick", "use Alex");
		assertTrue(out.contains("Bob right-clicks with 1xsaros_new_blocks_mod:coffee@0: FAIL"), out);
		assertTrue(out.contains("Alex right-clicks with 1xsaros_new_blocks_mod:coffee@0: SUCCESS\nAlex right-clicks with 1xsaros_new_blocks_mod:coffee@0: SUCCESS\n"
				+ "Alex right-clicks with 0xminecraft:air@0: PASS"), out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		// Food went from 10 to 14, and the empty inventory shows the single stack was used up.
		assertEquals(14, alex.func_74762_e("foodLevel"));
		assertEquals(0, alex.func_150295_c("Inventory", 10).func_74745_c());
		assertEquals(20, StandIn.playerData(run, "Bob").func_74762_e("foodLevel"));
	}
}
