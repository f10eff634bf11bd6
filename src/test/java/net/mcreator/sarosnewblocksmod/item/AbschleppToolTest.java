/*
 * Tests the tow tool. Right-clicking a car while holding the tool stores that car's data in the
 * tool and removes the car. Right-clicking a block later spawns the car again where the player
 * stands. Fixed UUIDs let the script address each entity and let the checks find the same car
 * after it is spawned again.
 */
package net.mcreator.sarosnewblocksmod.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class AbschleppToolTest {
	/**
	 * Fixed UUIDs, so interact lines and entity dumps can name each entity.
	 */
	static final String CAR = "22222222-0000-0000-0000-000000000001", BUS = "22222222-0000-0000-0000-000000000002", PROP = "22222222-0000-0000-0000-000000000003";

	@TempDir
	Path run;

	@Test
	void towToolStoresACarAndPutsItBackWhereThePlayerStands() throws Exception {
		// The car at 2 64 0 is stored. Alex then moves to 10 64 10 and clicks the stone at 10 63
		// 10, and the car reappears at 10 64 10, the player's position rather than the clicked
		// block.
		String out = StandIn.run(run, "join Alex", "spawn dynamxmod:entity_car 2 64 0 {vehicleName:\"golf\",UUID:\"" + CAR + "\"}", "hold Alex saros_new_blocks_mod:abschlepp_tool",
				"interact Alex " + CAR, "entities", "tp Alex 10 64 10", "setblock 10 63 10 minecraft:stone", "click Alex 10 63 10", "entities", "click Alex 10 63 10");
		assertTrue(out.contains("[Alex] (action bar) Stored NBT data of entity_car in the tool!"), out);
		assertTrue(out.contains("[Alex] (action bar) Spawned entity_car from the tool!"), out);
		assertTrue(out.contains("[entity] dynamxmod:entity_car {Pos:[10.0d,64.0d,10.0d],Rotation:[0.0f,0.0f],OnGround:0b,Dimension:0,UUID:\"" + CAR
				+ "\",vehicleName:\"golf\",EntityRegistryName:\"dynamxmod:entity_car\"}"), out);
		// No car is left at the old spot, so storing removed the original.
		assertFalse(out.contains("[entity] dynamxmod:entity_car {Pos:[2.0d"), out);
		// The last click, after the car was spawned from the tool, passes.
		assertTrue(out.contains("with 1xsaros_new_blocks_mod:abschlepp_tool@0: PASS"), out);
	}

	@Test
	void towToolLeavesPropsAndKeepsOneCarAtATime() throws Exception {
		// The order is the prop, the car, the bus while the car is stored, then the car again
		// after it has been removed.
		String out = StandIn.run(run, "join Alex", "spawn dynamxmod:entity_car 2 64 0 {vehicleName:\"golf\",UUID:\"" + CAR + "\"}",
				"spawn dynamxmod:entity_car 3 64 0 {vehicleName:\"bus\",UUID:\"" + BUS + "\"}", "spawn dynamxmod:entity_prop 4 64 0 {UUID:\"" + PROP + "\"}",
				"hold Alex saros_new_blocks_mod:abschlepp_tool", "interact Alex " + PROP, "interact Alex " + CAR, "interact Alex " + BUS, "interact Alex " + CAR, "entities");
		// Taking the bus while a car is already stored is refused.
		assertTrue(out.contains("[Alex] (action bar) The item already contains entity data!"), out);
		// The second interact with the car finds no entity, because storing removed it.
		assertTrue(out.contains("No player or entity " + CAR), out);
		// The bus and the prop stay in the world.
		assertTrue(out.contains("\"" + BUS + "\"") && out.contains("[entity] dynamxmod:entity_prop"), out);
	}
}
