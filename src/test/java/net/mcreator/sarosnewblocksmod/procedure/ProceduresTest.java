package net.mcreator.sarosnewblocksmod.procedure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.server.management.PlayerList;

/** The procedures as a mod screen's button calls them (console verb procedure), with slot 0 of the screen. */
class ProceduresTest {
	static final String P = "button Alex net.mcreator.sarosnewblocksmod.procedure.Procedure";
	/** Car keys naming Bob, who stands for the vehicle: any entity of the world that the key's VehicleId names. */
	static final UUID ALEX = PlayerList.offlineUUID("Alex"), BOB = PlayerList.offlineUUID("Bob");
	static final String KEY = " minecraft:stone 1 {VehicleId:\"" + BOB + "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}";
	@TempDir
	Path run;

	@Test
	void einzahlenDepositsTheEuroItemsOfSlotZero() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		String out = StandIn.run(run, "join Alex", "join Bob", P + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_50 3", P + "Einzahlen 0 64 0 minecraft:stone 2",
				P.replace("Alex", "Bob") + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_1 7", P + "Einzahlen 0 64 0 saros_new_blocks_mod:euro_500");
		assertTrue(out.contains("[Alex] (action bar) Du hast 150.0eingezahlt!\nAlex's screen: slot 0 0xminecraft:air@0\n[Alex] (action bar) Du Kannst nur Geld einzahlen!\n"
				+ "Alex's screen: slot 0 2xminecraft:stone@0\n[Bob] (action bar) Du hast 7.0eingezahlt!\nBob's screen: slot 0 0xminecraft:air@0\n"
				+ "[Alex] (action bar) Du hast 500.0eingezahlt!\n"), out);
		assertEquals(ALEX + "|750.0\n" + BOB + "|107.0\n", db.rows("SELECT uuid, money FROM economy ORDER BY id"));
	}

	@Test
	void garageSaveParksTheVehicleItsKeyNames() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		String out = StandIn.run(run, "join Alex", "join Bob", "setblock 5 64 5 saros_new_blocks_mod:job_block", P + "GarageSave 5 64 5" + KEY, "break Alex 5 64 5",
				"tp Bob 1 64 1", P + "GarageSave 7 64 7" + KEY, P + "GarageSave 5 64 5" + KEY.replace(BOB.toString(), ALEX.toString().replace('3', '4')),
				P + "GarageSave 5 64 5" + KEY.replace("Car keys", "Keys"));
		assertTrue(out.contains("[Alex] (action bar) Du hast golf Erfolgreich eingeparkt\n[command] Server ran /kill " + BOB + " (not part of the stand-in)\n"
				+ "[Server] Unknown command. Try /help for a list of commands\nData inserted successfully!\n"), out);
		assertTrue(out.contains("Alex breaks saros_new_blocks_mod:job_block at 5 64 5 {id:\"saros_new_blocks_mod:tileentityjob_block\",x:5,y:64,z:5,ForgeData:{" + BOB
				+ ":\"{Pos:[0.5d,64.0d,0.5d],Rotation:[0.0f,0.0f],OnGround:0b,Dimension:0,UUID:\\\"" + BOB + "\\\","), out);
		assertTrue(out.contains("Data updated successfully!\nAlex's screen: slot 0 1xminecraft:stone@0{VehicleId:\"" + BOB + "\",VehicleName:\"vehicle_golf\",display:{Name:\"Car keys\"}}\n"
				+ "[Alex] (action bar) golf Nicht gefunden\nAlex's screen"), out);
		assertEquals(2, out.split("Erfolgreich eingeparkt", -1).length - 1, out);
		assertEquals("1|" + ALEX + "|golf|" + BOB + "|world|false|7|64|7|null\n", db.rows("SELECT id, uuid, VehicleName, VehicleId, world, ausgeparkt, x, y, z, VehicleType FROM garage"));
		assertTrue(db.rows("SELECT VehicleData FROM garage").startsWith("{Pos:[1.0d,64.0d,1.0d],"));
	}

	@Test
	void ausparkenUnparksTheVehicleAtItsGarageOnce() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		String out = StandIn.run(run, "join Alex", "join Bob", P + "GarageSave 5 64 5" + KEY, P + "Ausparken 6 64 6" + KEY, P + "Ausparken 5 64 5" + KEY, P + "Ausparken 5 64 5" + KEY);
		assertTrue(out.contains("[Alex] (action bar) Das Fahrzeug wurde an einer anderen Garage eingeparkt!\nAlex's screen"), out);
		assertTrue(out.contains("[command]  ran /summon dynamxmod:entity_car  {Pos:[0.5d,64.0d,0.5d],"), out);
		assertTrue(out.contains("(not part of the stand-in)\nDebug: Entity wurde erfolgreich beschworen!\n"
				+ "[Alex] (action bar) Du hast egolf Erfolgreich ausgeparkt\nAlex's screen: slot 0 1xminecraft:stone@0{VehicleId:\"" + BOB + "\",VehicleName:\"vehicle_golf\","
				+ "display:{Name:\"Car keys\"}}\n[Alex] (action bar) Fahrzeug bereits ausgeparkt!\n"), out);
		assertEquals("true|5|64|5\n", db.rows("SELECT ausgeparkt, x, y, z FROM garage"));
	}
}
