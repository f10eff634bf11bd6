/*
 * Tests /home, which keeps named positions in a HomeList under the player's ForgeData so they
 * survive leaving and rejoining, and which teleports the player back to them.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

class HomeTest {
	@TempDir
	Path run;

	@Test
	void homesAreSetKeptOverARejoinTeleportedToAndDeleted() throws Exception {
		// Bob is moved to dimension -1 before /home haus, and pos then shows dim 0, so the
		// teleport also brings him back to the home's dimension.
		String out = StandIn.run(run, "join Bob", "tp Bob 4.5 66 -2.75", "Bob: /home set haus", "tp Bob 9 9 9", "Bob: /home set garten", "leave Bob", "join Bob",
				"dim Bob -1", "Bob: /home haus", "pos Bob", "Bob: /home delete garten");
		assertTrue(out.contains("[Bob] Das Home haus wurde gesetzt."), out);
		assertTrue(out.contains("[Bob] Du wurdest zu deinem Home haus teleportiert.\n[pos] Bob 4.5 66.0 -2.75 yaw 0.0 pitch 0.0 dim 0"), out);
		assertTrue(out.contains("[Bob] Das Home garten wurde gelöscht."), out);
		// HomeList is a list of compounds (type 10) holding Name and coordinates, and one entry
		// remains after garten is deleted.
		NBTTagList homes = StandIn.playerData(run, "Bob").func_74775_l("ForgeData").func_150295_c("HomeList", 10);
		assertEquals(1, homes.func_74745_c());
		NBTTagCompound haus = homes.func_150305_b(0);
		assertEquals("haus", haus.func_74779_i("Name"));
		// The fractional z is stored exactly as set, not rounded to the block.
		assertEquals(-2.75, haus.func_74769_h("Z"));
	}

	@Test
	void homeRefusesWrongUseUnknownNamesAndTheConsole() throws Exception {
		// Covers a duplicate name, no subcommand, set and delete with no name, an unknown name to
		// delete or visit, and the console.
		String out = StandIn.run(run, "join Bob", "Bob: /home set haus", "Bob: /home set haus", "Bob: /home", "Bob: /home set", "Bob: /home delete",
				"Bob: /home delete keller", "Bob: /home keller", "/home haus");
		assertTrue(out.contains("[Bob] Das Home haus gibt es schon."), out);
		assertTrue(out.contains("[Bob] Benutzung: /home set <Name> | delete <Name> | <Name>"), out);
		assertTrue(out.contains("[Bob] Benutzung: /home set <Name>\n"), out);
		assertTrue(out.contains("[Bob] Benutzung: /home delete <Name>"), out);
		assertTrue(out.contains("[Bob] Das Home keller wurde nicht gefunden.\n[Bob] Das Home keller wurde nicht gefunden."), out);
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// The refused duplicate left a single home in the list.
		assertEquals(1, StandIn.playerData(run, "Bob").func_74775_l("ForgeData").func_150295_c("HomeList", 10).func_74745_c());
	}
}
