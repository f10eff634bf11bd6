/*
 * Checks the two vehicle commands through scripted server sessions. Each test gives StandIn.run a
 * fresh temporary directory and a list of script lines, then searches the transcript it returns.
 * /vehiclepreset is expected to spawn a car entity at the sender's position carrying the given
 * vehicle name and plate. /ndynamx is expected to report the vehicle name of the closest entity,
 * or a fallback message when there is none to report.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class VehicleCommandsTest {
	@TempDir
	Path run;

	@Test
	void vehiclepresetSpawnsTheCarWithItsPlateWhereTheSenderStands() throws Exception {
		String out = StandIn.run(run, "join Alex", "tp Alex 7 65 -3", "Alex: /vehiclepreset golf HH AB 12", "Alex: /vehiclepreset golf", "entities");
		// The second /vehiclepreset has no plate, so its usage reply must follow the first
		// command's success line directly.
		assertTrue(out.contains("[Alex] Das Fahrzeug golf mit dem Kennzeichen HH AB 12 wurde gespawnt.\n"
				+ "[Alex] Ungültige Argumente. Benutzung: /vehiclepreset <Fahrzeug> <Kennzeichen>"), out);
		// The spawn position equals the teleport target 7 65 -3, and the plate is stored whole,
		// spaces included.
		assertTrue(out.contains("[entity] dynamxmod:entity_car {Pos:[7.0d,65.0d,-3.0d]") && out.contains("vehicleName:\"golf\",bas_immat_plate:\"HH AB 12\"}"), out);
	}

	@Test
	void ndynamxNamesTheVehicleOfTheNearestEntity() throws Exception {
		// From the join spot the car is expected to be nearest. At 7 64 0 the prop at 6 64 0 is
		// one block away and the car at 3 64 0 is four, so the answer switches to cone.
		String out = StandIn.run(run, "join Alex", "spawn dynamxmod:entity_car 3 64 0 {vehicleName:\"golf\"}", "spawn dynamxmod:entity_prop 6 64 0 {vehicleName:\"cone\"}",
				"Alex: /ndynamx", "tp Alex 7 64 0", "Alex: /ndynamx");
		assertTrue(out.contains("[Alex] Click to copy VehicleName of closest entity: golf {click: golf}"), out);
		assertTrue(out.contains("[Alex] Click to copy VehicleName of closest entity: cone {click: cone}"), out);
	}

	@Test
	void ndynamxWithoutANamedEntityNearbyAndFromTheConsole() throws Exception {
		// Bob at 50 64 0 is 30 blocks from the car and gets "no entities". The last line has no
		// player prefix, so it runs from the console.
		String out = StandIn.run(run, "join Alex", "join Bob", "spawn dynamxmod:entity_car 20 64 0 {vehicleName:\"golf\"}", "Alex: /ndynamx", "tp Bob 50 64 0",
				"Bob: /ndynamx", "/ndynamx");
		assertTrue(out.contains("[Alex] Closest entity does not have a VehicleName."), out);
		assertTrue(out.contains("[Bob] No entities found nearby."), out);
		assertTrue(out.contains("[Server] This command can only be run by a player."), out);
	}
}
