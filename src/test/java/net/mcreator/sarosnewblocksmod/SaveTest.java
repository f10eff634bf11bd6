/*
 * Checks that the mod writes a player's data to its own file under world/Minewachemod/Players at
 * logout and reads it back at the next login. The game's own playerdata file is deleted between
 * the two runs, so any restored state can only come from the mod's file.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;

class SaveTest {
	@TempDir
	Path run;

	/** The game's own player file is removed between the runs: the second login gets its data from Save's file. */
	@Test
	void aPlayersDataIsWrittenAtLogoutAndReadAtLogin() throws Exception {
		String out = StandIn.run(run, "join Alex", "tp Alex 7.5 70 -3.5", "hold Alex stone 5", "leave Alex");
		assertTrue(out.contains("Player data successfully saved: "), out);
		// The file is read straight from disk after the first run has stopped. The third Pos
		// entry, z, must be the -3.5 set by tp.
		NBTTagCompound saved = CompressedStreamTools.func_74797_a(run.resolve("world/Minewachemod/Players/Alex.dat").toFile());
		assertEquals(-3.5, saved.func_150295_c("Pos", 6).func_150309_d(2));
		Files.delete(run.resolve("world/playerdata/" + PlayerList.offlineUUID("Alex") + ".dat"));
		out = StandIn.run(run, "join Alex", "pos Alex");
		assertTrue(out.contains("Player data successfully restored: "), out);
		assertTrue(out.contains("[pos] Alex 7.5 70.0 -3.5 "), out);
		// The stack of five stones held before logout must be the first inventory entry in the
		// game's file, which is written again at the second stop.
		assertEquals(5, StandIn.playerData(run, "Alex").func_150295_c("Inventory", 10).func_150305_b(0).func_74771_c("Count"));
	}
}
