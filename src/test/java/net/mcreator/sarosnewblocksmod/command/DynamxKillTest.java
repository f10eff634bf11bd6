/*
 * Tests the commands that remove DynamX entities. /killdynamx removes an entity by its UUID, while
 * /dynamxkillvehicle and /dynamxkillprops remove cars or props by vehicleName. The script spawns
 * the entities with NBT, and the entities step lists what remains.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class DynamxKillTest {
	/**
	 * Fixed UUIDs are set in the spawn NBT so that a command can target one car.
	 */
	static final String CAR1 = "11111111-0000-0000-0000-000000000001", CAR2 = "11111111-0000-0000-0000-000000000002";

	@TempDir
	Path run;

	@Test
	void killdynamxKillsTheEntityOfTheUuidWithoutMySql() throws Exception {
		// The second kill of the same UUID finds nothing, because the first one removed it.
		String out = StandIn.run(run, "join Alex", "op Alex", "spawn dynamxmod:entity_car 1 64 1 {vehicleName:\"golf\",UUID:\"" + CAR1 + "\"}",
				"spawn dynamxmod:entity_car 2 64 2 {vehicleName:\"bus\",UUID:\"" + CAR2 + "\"}", "Alex: /killdynamx " + CAR1, "Alex: /killdynamx " + CAR1, "entities");
		assertTrue(out.contains("[Alex] Successfully killed DynamX entity with UUID: " + CAR1 + "\n[Alex] No DynamX entity found with the specified UUID: " + CAR1), out);
		// The golf car is gone while the bus at 2 64 2 remains.
		assertFalse(out.contains("vehicleName:\"golf\""), out);
		assertTrue(out.contains("[entity] dynamxmod:entity_car {Pos:[2.0d,64.0d,2.0d]"), out);
	}

	@Test
	void killdynamxRefusesNoUuidABadUuidAndPlayersWithoutOp() throws Exception {
		// Covers a missing argument, a string that is not a UUID, and a player who is not an
		// operator.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /killdynamx", "Alex: /killdynamx car-1", "Bob: /killdynamx " + CAR1);
		assertTrue(out.contains("[Alex] Usage: /killdynamx <UUID>\n[Alex] Invalid UUID format. Usage: /killdynamx <UUID>"), out);
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
	}

	@Test
	void dynamxkillvehicleAndDynamxkillpropsKillTheirKindOfTheName() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "spawn dynamxmod:entity_car 1 64 1 {vehicleName:\"golf\"}",
				"spawn dynamxmod:entity_car 2 64 1 {vehicleName:\"golf\"}", "spawn dynamxmod:entity_car 3 64 1 {vehicleName:\"cone\"}", "spawn dynamxmod:entity_prop 4 64 1 {vehicleName:\"cone\"}",
				"spawn dynamxmod:entity_prop 5 64 1 {vehicleName:\"bank\"}", "Bob: /dynamxkillvehicle golf", "Bob: /dynamxkillprops cone", "Alex: /dynamxkillvehicle golf",
				"Alex: /dynamxkillprops cone", "entities");
		// only an operator may remove them: Bob's removed none
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n[Bob] You do not have permission to use this command\n"), out);
		// The list shows every car name, duplicates included, before reporting how many were
		// removed; both golf cars go.
		assertTrue(out.contains("[Alex] Verf?gbare name: golf, golf, cone\n[Alex] Entfernt 2 Entit?ten mit name 'golf'"), out);
		assertTrue(out.contains("[Alex] Verf?gbare name: cone, bank\n[Alex] Entfernt 1 Entit?ten mit name 'cone'"), out);
		// The car named cone survives /dynamxkillprops cone, which only looks at props.
		assertTrue(out.contains("[entity] dynamxmod:entity_car {Pos:[3.0d,64.0d,1.0d]"), out);
		// The bank prop survives because only props named cone were removed.
		assertTrue(out.contains("[entity] dynamxmod:entity_prop {Pos:[5.0d,64.0d,1.0d]"), out);
		assertFalse(out.contains("Pos:[1.0d,64.0d,1.0d]") || out.contains("Pos:[4.0d,64.0d,1.0d]"), out);
	}

	@Test
	void killByNameCountsNoneForAnUnknownNameAndWantsOneArgument() throws Exception {
		// An unknown name removes zero. Missing or extra arguments get the usage, and a misspelled
		// command name is not handled here.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /dynamxkillvehicle golf", "Alex: /dynamxkillprops", "Alex: /dynamxkillvehicle a b", "Alex: /dynamxkillvehilce golf");
		assertTrue(out.contains("[Alex] Entfernt 0 Entit?ten mit name 'golf'"), out);
		assertTrue(out.contains("[Alex] Ung?ltige Argumente. Nutzung: /dynamxkillprops <name>\n[Alex] Ung?ltige Argumente. Nutzung: /dynamxkillvehicle <name>"), out);
		// The misspelled command reaches the server's own handling unchanged.
		assertTrue(out.contains("[command] Alex ran /dynamxkillvehilce golf (not part of the stand-in)"), out);
	}
}
