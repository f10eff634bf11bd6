/*
 * Checks the fly-down key binding on the client side. A spectator holding the key sends downward
 * motion to the server, and letting go sends one zero-motion packet, after which nothing more is
 * sent. A player who is not a spectator sends nothing.
 */
package net.mcreator.sarosnewblocksmod.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class KeyBindingFlyDownTest {
	@TempDir
	Path run;

	@Test
	void aSpectatorHoldingTheKeyFliesDownAndStopsWhenItIsLetGo() throws Exception {
		NBTTagCompound spectator = new NBTTagCompound();
		// Game type 3, seeded before joining, makes Alex a spectator. Bob joins with defaults.
		spectator.func_74768_a("playerGameType", 3);
		StandIn.writePlayerData(run, "Alex", spectator);
		String out = StandIn.run(run, "join Alex", "join Bob", "key Alex 34", "key Bob 34", "tick", "key Alex 34 up", "key Bob 34 up", "tick", "tick");
		// while held: at the start and the end of each client tick, 2.5 times the fly speed (0.05) downwards
		String down = "[Alex to server] (player packet) on ground false, motion y -0.12500000186264515\n";
		assertTrue(out.contains(down + down + "[Alex to server] (player packet) on ground false, motion y 0.0\n"), out);
		// Three packets in all: two during the one tick the key is held, one on release, and none
		// on the last tick.
		assertEquals(3, out.split("to server", -1).length - 1, out);
		assertTrue(!out.contains("[Bob to server]"), out);
	}
}
