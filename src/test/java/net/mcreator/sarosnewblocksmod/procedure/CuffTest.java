/*
 * Tests the handcuff item and calls several procedures directly by name. Cuffing is observed
 * through the skin command the mod runs for the cuffed player, the later command that resets that
 * skin, and the Handschellen flag in the saved player data. The procedure calls pass named
 * dependencies, or leave them out to check the message printed when one is missing.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class CuffTest {
	/**
	 * Expected transcript line when cuffing sets the cuffed player's skin; the payload is compared
	 * verbatim.
	 */
	static final String SKIN = "[command] Server ran /cpm setskin Bob UwsBAQQjInA6OGU2MjdhYWJmZDI1NDA4MzhiOWVkOTQ0ZmZiMDU4OGYAAAoG (not part of the stand-in)";
	/**
	 * Expected line when the cuff is released and the skin is reset.
	 */
	static final String FREE = "[command] Server ran /cpm setskin -r Bob (not part of the stand-in)";
	/**
	 * Prefix of a script line that calls a procedure class once its name is appended, followed by
	 * key=value dependencies.
	 */
	static final String P = "procedure net.mcreator.sarosnewblocksmod.procedure.Procedure";

	@TempDir
	Path run;

	@Test
	void handcuffsCuffAPlayerAndFreeItAfterTheCooldown() throws Exception {
		// The second right-click comes before the wait and adds nothing. After leaving, rejoining
		// and waiting 1.1 seconds, the third click frees Bob.
		String out = StandIn.run(run, "join Alex", "join Bob", "hold Alex saros_new_blocks_mod:handschellen", "interact Alex Bob", "interact Alex Bob", "leave Bob",
				"join Bob", "wait 1.1", "interact Alex Bob");
		// The skin command is followed by an unknown-command reply, and both early right-clicks
		// return PASS.
		assertTrue(out.contains(SKIN + "\n[Server] Unknown command. Try /help for a list of commands\nAlex right-clicks Bob with 1xsaros_new_blocks_mod:handschellen@0: PASS\n"
				+ "Alex right-clicks Bob with 1xsaros_new_blocks_mod:handschellen@0: PASS\n"), out);
		assertTrue(out.contains(FREE), out);
		assertFalse(StandIn.playerData(run, "Bob").func_74775_l("ForgeData").func_74767_n("Handschellen"));
	}

	@Test
	void handcuffsLeaveOtherEntitiesAndOtherItemsFreeACuffedPlayer() throws Exception {
		// Stone in hand does nothing to Bob, and handcuffs used on the car do nothing. The direct
		// CuffUse call after the wait, made while Alex holds stone, frees Bob.
		String out = StandIn.run(run, "join Alex", "join Bob", "spawn dynamxmod:entity_car 1 64 0 {UUID:\"33333333-0000-0000-0000-000000000001\"}", "hold Alex minecraft:stone",
				"interact Alex Bob", "hold Alex saros_new_blocks_mod:handschellen", "interact Alex 33333333-0000-0000-0000-000000000001", "interact Alex Bob",
				"hold Alex minecraft:stone", "wait 1.1", P + "CuffUse sourceentity=Alex targetentity=Bob", "leave Bob");
		// The skin is set exactly once, by the handcuff click on Bob.
		assertEquals(1, out.split("cpm setskin Bob", -1).length - 1, out);
		assertTrue(out.indexOf(SKIN) < out.indexOf(FREE), out);
		NBTTagCompound bob = StandIn.playerData(run, "Bob").func_74775_l("ForgeData");
		// The saved data still holds the Handschellen entry, now false.
		assertTrue(bob.func_150297_b("Handschellen", 1) && !bob.func_74767_n("Handschellen"), bob.toString());
	}

	@Test
	void proceduresNobodyCallsDoWhatTheirCodeSays() throws Exception {
		// Each procedure is called with and without the entity it needs. Two Inspection calls
		// toggle the block info, and Tagnamegiver is followed directly by a position line.
		String out = StandIn.run(run, "join Alex", P + "Cuff entity=Alex", P + "Cuff", P + "KlappeRightClickedInAir entity=Alex", P + "Inspection entity=Alex",
				P + "Inspection entity=Alex", P + "Inspection", P + "Tagnamegiver entity=Alex", "pos Alex");
		// The sender name in the playsound line is empty.
		assertTrue(out.contains("[command]  ran /playsound saros_new_blocks_mod:cuffsound master @a (not part of the stand-in)"), out);
		assertTrue(out.contains("Failed to load dependency for procedure CuffUse!"), out);
		assertTrue(out.contains("Failed to load dependency entity for procedure Cuff!"), out);
		assertTrue(out.contains("[command]  ran /playsound saros_new_blocks_mod:klappe master @a (not part of the stand-in)"), out);
		// The block info goes off, then on again. Tagnamegiver printed nothing, so the position
		// line follows the failure line directly.
		assertTrue(out.contains("[Alex] Die Block info von Der MINEWACHE MOD wurde deaktiviert.\n[Alex] Die Block info von Der MINEWACHE MOD wurde Aktiviert.\n"
				+ "Failed to load dependency entity for procedure Inspection!\n[pos] Alex"), out);
	}
}
