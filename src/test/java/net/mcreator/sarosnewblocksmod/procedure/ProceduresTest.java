/*
 * Drives the mod's procedures through StandIn.run, which takes console lines (players joining,
 * blocks set or broken, entities spawned, a screen button pressed with an item in slot 0) and
 * returns everything the run printed. Each test checks the printed action-bar and screen lines,
 * then reads the rows back with MySQL.rows. Every test calls db.config(run) on the temporary run
 * directory before its first StandIn.run. The last test rewrites that config between two runs so
 * that the second run cannot reach the database.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.server.management.PlayerList;

/** The procedures as a mod screen's button calls them (console verb procedure), with slot 0 of the screen. */
class ProceduresTest {
	/**
	 * Appending a procedure name, a block position and an item to this prefix gives one button
	 * press. The name follows Procedure with no space, so P + "Einzahlen 0 64 0 ..." names the
	 * class ProcedureEinzahlen, and P.replace("Alex", "Bob") makes the same press as Bob.
	 */
	static final String P = "button Alex net.mcreator.sarosnewblocksmod.procedure.Procedure";
	/** Car keys naming the car CAR. */
	static final UUID ALEX = PlayerList.offlineUUID("Alex"), BOB = PlayerList.offlineUUID("Bob"), CAR = UUID.fromString("33333333-0000-0000-0000-000000000001");
	/**
	 * Starts with a space so it can follow a position directly: one stone item whose tag ties it
	 * to CAR. The tests swap CAR for BOB, or change the display name, to make keys that match no
	 * parked car.
	 */
	static final String KEY = " minecraft:stone 1 {VehicleId:\"" + CAR + "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}";
	/**
	 * Summons the car with the fixed UUID CAR, so the key's VehicleId finds it; replacing the
	 * coordinates spawns it again elsewhere.
	 */
	static final String SPAWN = "spawn dynamxmod:entity_car 0.5 64 0.5 {UUID:\"" + CAR + "\"}";
	/**
	 * JUnit gives each test a fresh directory, so each test writes its own config there.
	 */
	@TempDir
	Path run;

	@Test
	void einzahlenDepositsTheEuroItemsOfSlotZero() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		// The stone press is refused and stays in the slot. The last press gives no count, and the
		// 500.0 in the output shows that one note was taken.
		String out = StandIn.run(run, "join Alex", "join Bob", P + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_50 3", P + "Einzahlen 0 64 0 minecraft:stone 2",
				P.replace("Alex", "Bob") + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_1 7", P + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_500");
		assertTrue(out.contains("[Alex] (action bar) Du hast 150.0eingezahlt!\nAlex's screen: slot 0 0xminecraft:air@0\n[Alex] (action bar) Du Kannst nur Geld einzahlen!\n"
				+ "Alex's screen: slot 0 2xminecraft:stone@0\n[Bob] (action bar) Du hast 7.0eingezahlt!\nBob's screen: slot 0 0xminecraft:air@0\n"
				+ "[Alex] (action bar) Du hast 500.0eingezahlt!\n"), out);
		// Both balances are 100 above the deposits: Alex 100 + 3×50 + 500 = 750 and Bob 100 + 7×1
		// = 107. So the expected rows imply a starting balance of 100.0 per player.
		assertEquals(ALEX + "|750.0\n" + BOB + "|107.0\n", db.rows("SELECT uuid, money FROM economy ORDER BY id"));
	}

	@Test
	void garageSaveParksTheVehicleItsKeyNames() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		// Presses in order: park at the job block, break it, respawn the car at 1 64 1 and park at
		// 7 64 7. Then come a key naming Bob's UUID, one named "Keys" and one with no VehicleId;
		// entities lists what is left.
		String out = StandIn.run(run, "join Alex", "setblock 5 64 5 saros_new_blocks_mod:job_block", SPAWN, P + "GarageSave 5 64 5" + KEY, "break Alex 5 64 5",
				SPAWN.replace("0.5 64 0.5", "1 64 1"), P + "GarageSave 7 64 7" + KEY, P + "GarageSave 5 64 5" + KEY.replace(CAR.toString(), BOB.toString()),
				P + "GarageSave 5 64 5" + KEY.replace("Car keys", "Keys"), P + "GarageSave 5 64 5 minecraft:stone 1 {display:{Name:\"Car keys\"}}", "entities");
		assertTrue(out.contains("[Alex] (action bar) Du hast golf Erfolgreich eingeparkt\nData inserted successfully!\n"), out);
		// Breaking the block prints its tile data, whose ForgeData holds the car's saved NBT under
		// the car's UUID.
		assertTrue(out.contains("Alex breaks saros_new_blocks_mod:job_block at 5 64 5 {id:\"saros_new_blocks_mod:tileentityjob_block\",x:5,y:64,z:5,ForgeData:{" + CAR
				+ ":\"{Pos:[0.5d,64.0d,0.5d],Rotation:[0.0f,0.0f],OnGround:0b,Dimension:0,UUID:\\\"" + CAR + "\\\"}\"}}"), out);
		// The second parking updates the existing row instead of adding one, and the Bob key,
		// still named vehicle_golf, finds no car.
		assertTrue(out.contains("Data updated successfully!\nAlex's screen: slot 0 1xminecraft:stone@0{VehicleId:\"" + CAR + "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}\n"
				+ "[Alex] (action bar) golf Nicht gefunden\nAlex's screen"), out);
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches.
		// There are two parkings, not three, so the key named "Keys" parked nothing.
		assertEquals(2, out.split("Erfolgreich eingeparkt", -1).length - 1, out);
		// a key without a vehicle ID finds no vehicle
		assertTrue(out.contains("[Alex] (action bar)  Nicht gefunden\nAlex's screen: slot 0 1xminecraft:stone@0{display:{Name:\"Car keys\"}}\n"), out);
		// the game's kill removed both cars
		assertFalse(out.contains("[entity]"), out);
		// One row only: the update kept id 1 and moved the garage to the last parking's position,
		// 7 64 7.
		assertEquals("1|" + ALEX + "|golf|" + CAR + "|world|false|7|64|7|null\n", db.rows("SELECT id, uuid, VehicleName, VehicleId, world, ausgeparkt, x, y, z, VehicleType FROM garage"));
		// The saved data was overwritten with the respawned car at 1 64 1.
		assertTrue(db.rows("SELECT VehicleData FROM garage").startsWith("{Pos:[1.0d,64.0d,1.0d],"));
	}

	@Test
	void ausparkenUnparksTheVehicleAtItsGarageOnce() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		// After Alex moves to 3 64 3, the presses unpark at a position with no garage row, at the
		// right garage, at it again, then with the Bob key.
		String out = StandIn.run(run, "join Alex", SPAWN, P + "GarageSave 5 64 5" + KEY, "tp Alex 3 64 3", P + "Ausparken 6 64 6" + KEY, P + "Ausparken 5 64 5" + KEY,
				P + "Ausparken 5 64 5" + KEY, P + "Ausparken 5 64 5" + KEY.replace(CAR.toString(), BOB.toString()), "entities");
		assertTrue(out.contains("[Alex] (action bar) Das Fahrzeug wurde an einer anderen Garage eingeparkt!\nAlex's screen"), out);
		assertTrue(out.contains("Alex's screen: slot 0 1xminecraft:stone@0{VehicleId:\"" + CAR + "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}\n"
				+ "Debug: Entity wurde erfolgreich beschworen!\n[Alex] (action bar) Du hast egolf Erfolgreich ausgeparkt\nAlex's screen: slot 0 1xminecraft:stone@0{VehicleId:\"" + CAR
				+ "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}\n[Alex] (action bar) Fahrzeug bereits ausgeparkt!\n"), out);
		// the summon line holds an empty word where the garage's "cords" would stand (none are set), so the game reads neither
		// coordinates nor the saved data: a new car at the player
		assertTrue(Pattern.compile("\\[entity\\] dynamxmod:entity_car \\{Pos:\\[3.0d,64.0d,3.0d\\],Rotation:\\[0.0f,0.0f\\],OnGround:0b,Dimension:0,UUID:\"[-0-9a-f]+\"\\}\n")
				.matcher(out).find(), out);
		// Unparking sets the flag but keeps the garage position.
		assertEquals("true|5|64|5\n", db.rows("SELECT ausgeparkt, x, y, z FROM garage"));
		// a key whose vehicle has no row summons nothing, and neither does one while the database cannot be reached
		assertTrue(out.contains("[Alex] (action bar) Das Fahrzeug ist in keiner Garage eingeparkt!\nAlex's screen"), out);
		// Only the one successful unparking summoned a car.
		assertEquals(1, out.split("\\[entity\\]", -1).length - 1, out);
		Path cfg = run.resolve("config/minewache.cfg");
		// Rewrites only the DatabaseName entry, leaving the rest of the config that db.config
		// wrote.
		Files.write(cfg, new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8).replace("DatabaseName=" + MySQL.DATABASE, "DatabaseName=fehlt").getBytes(StandardCharsets.UTF_8));
		out = StandIn.run(run, "join Alex", P + "Ausparken 5 64 5" + KEY, "entities");
		assertTrue(out.contains("[Alex] (action bar) Fehler beim Ausparken!\nAlex's screen") && !out.contains("[entity]") && !out.contains("ausgeparkt"), out);
	}
}
