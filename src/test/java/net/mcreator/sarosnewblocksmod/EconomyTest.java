/*
 * Runs the mod's MySQL economy parts against the MariaDB described by MySQL. Most tests write a
 * config into a temporary run folder, start a server through StandIn.run with console, chat and
 * tick lines, and then compare the printed messages with the rows left in the database. The last
 * test sets the mod's static settings and calls MySQLCreate and AusweisGlobal in this process.
 * Each test gets a fresh MySQL, so each one starts with the five tables dropped.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.management.PlayerList;

/** MySQLCreate, EcoJoin, /eco, PayCheck and AusweisGlobal against the MariaDB of .ci/mariadb.sh. */
class EconomyTest {
	static final UUID ALEX = PlayerList.offlineUUID("Alex"), BOB = PlayerList.offlineUUID("Bob");
	@TempDir
	Path run;
	/**
	 * JUnit makes a new test instance per method by default, so this drop of all five tables runs
	 * before every test.
	 */
	final MySQL db = new MySQL();

	/**
	 * Needed only because the field initializer above throws the checked SQLException, which every
	 * constructor must then declare.
	 */
	EconomyTest() throws Exception {
	}

	@Test
	void tablesAreMadeAndMissingColumnsAddedAtStart() throws Exception {
		// ema is created with only id and uuid, so startup must add the two missing columns rather
		// than create the table.
		db.rows("CREATE TABLE ema (id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255))");
		db.config(run);
		String out = StandIn.run(run);
		for (String table : new String[] {"ausweis", "economy", "garage", "polizei"})
			assertTrue(out.contains("Table '" + table + "' created successfully!"), out);
		// The columns have to be added in this order, anschrifft before immobilien, matching the
		// column list checked next.
		assertTrue(out.contains("Added column 'anschrifft' to table 'ema'\nAdded column 'immobilien' to table 'ema'"), out);
		assertFalse(out.contains("Table 'ema' created"), out);
		assertEquals("id|uuid|anschrifft|immobilien\n", db.rows("SELECT GROUP_CONCAT(COLUMN_NAME ORDER BY ORDINAL_POSITION SEPARATOR '|') FROM information_schema.COLUMNS "
				+ "WHERE TABLE_SCHEMA = ? AND TABLE_NAME = 'ema'", MySQL.DATABASE));
		assertEquals("ausweis\neconomy\nema\ngarage\npolizei\n", db.rows("SHOW TABLES"));
		// A second start on the same database creates nothing, which shows table creation is
		// skipped when the tables exist.
		assertFalse(StandIn.run(run).contains("created successfully"));
	}

	@Test
	void aJoiningPlayerGetsOneRowWithTheStartMoney() throws Exception {
		// Lines after the mysql block are appended as written, so this general block sets
		// startMoney to 250.
		db.config(run, "general {", " I:startMoney=250", "}");
		String out = StandIn.run(run, "join Alex", "join Bob", "leave Alex", "join Alex");
		assertTrue(out.contains("Player data inserted successfully with ID: 1") && out.contains("Player data inserted successfully with ID: 2"), out);
		// Alex's second join after leaving adds no row: the existing row for that UUID and world
		// is kept, and ids stay 1 and 2.
		assertTrue(out.contains("Player with name '" + ALEX + "' already exists in the database for the world 'world'."), out);
		assertEquals(ALEX + "|250.0|world\n" + BOB + "|250.0|world\n", db.rows("SELECT uuid, money, world FROM economy ORDER BY id"));
	}

	@Test
	void ecoAddsSetsRemovesAndGetsBalances() throws Exception {
		db.config(run);
		// No startMoney is configured here, so the start balance is 100: Bob 100 + 25.5 = 125.5,
		// and Alex is set to 40, then 40 − 15 = 25.
		String out = StandIn.run(run, "join Alex", "join Bob", "/eco add Bob 25.5", "/eco set Alex 40", "/eco remove Alex 15", "/eco get Alex", "/eco help");
		assertTrue(out.contains("[Server] Hinzugefügt 25.5 zu Bob's Konto. Neues Guthaben: 125.5\n[Server] Kontostand von Alex auf 40.0 gesetzt\n"
				+ "[Server] Entfernt 15.0 von Alex's Konto. Neues Guthaben: 25.0\n[Server] Alex's Kontostand: 25.0\n[Server] /eco help\n"
				+ "[Server] /eco add [playername] <amount>\n[Server] /eco set [playername] <amount>\n[Server] /eco remove [playername] <amount>\n"), out);
		assertEquals(ALEX + "|25.0\n" + BOB + "|125.5\n", db.rows("SELECT uuid, money FROM economy ORDER BY id"));
	}

	@Test
	void eachWorldKeepsItsOwnBalance() throws Exception {
		// Alex already has 999 in world 'andere'. That row does not count for 'world', so joining
		// still creates a new row with 100.
		db.rows("CREATE TABLE economy (id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), money DOUBLE, world VARCHAR(255))");
		db.rows("INSERT INTO economy (uuid, money, world) VALUES (?, 999, 'andere')", ALEX.toString());
		db.config(run, "paycheck {", " I:payCheckInterval=1", " I:payCheckCount=40", "}");
		String out = StandIn.run(run, "join Alex", "Alex: /money", "/eco add Alex 5", "/eco remove Alex 1", "tick 1", "Alex: /money", "/eco set Alex 7", "/eco get Alex");
		// Worked through: 100 + 5 = 105, 105 − 1 = 104, one tick at interval 1 pays 40 for no job
		// giving 144, then set to 7.
		assertTrue(out.contains("[Alex] Dein Kontostand: 100.0€\n[Server] Hinzugefügt 5.0 zu Alex's Konto. Neues Guthaben: 105.0\n"
				+ "[Server] Entfernt 1.0 von Alex's Konto. Neues Guthaben: 104.0\n[Alex] Du hast Arbeitslosengeld in Höhe von 40.0€erhalten\n[Alex] Dein Kontostand: 144.0€\n"
				+ "[Server] Kontostand von Alex auf 7.0 gesetzt\n[Server] Alex's Kontostand: 7.0\n"), out);
		// The 'andere' row keeps 999, so /eco and the pay only touched the row for the current
		// world.
		assertEquals("999.0|andere\n7.0|world\n", db.rows("SELECT money, world FROM economy ORDER BY id"));
	}

	@Test
	void ecoAddGivesAPlayerWithoutARowOne() throws Exception {
		db.rows("CREATE TABLE economy (id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), money DOUBLE, world VARCHAR(255))");
		db.config(run);
		// the row that EcoJoin gives Alex goes while the server waits
		Thread emptier = new Thread(() -> {
			try {
				// Polls until EcoJoin has inserted Alex's row, then deletes it while the server
				// waits three seconds.
				while (db.rows("SELECT id FROM economy").isEmpty())
					Thread.sleep(50);
				db.rows("DELETE FROM economy");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		emptier.start();
		// wait 3 gives the thread time to delete the row before /eco add runs.
		String out = StandIn.run(run, "join Alex", "wait 3", "/eco add Alex 5", "/eco get Alex");
		// Joining before the checks makes sure the deletion has finished.
		emptier.join();
		// With no row, /eco add creates one holding just the amount, 5.0, not the start money plus
		// 5.
		assertTrue(out.contains("[Server] Spieler Alex wurde zur Datenbank hinzugefügt mit einem Kontostand von 5.0\n[Server] Alex's Kontostand: 5.0\n"), out);
		assertEquals(ALEX + "|5.0|world\n", db.rows("SELECT uuid, money, world FROM economy"));
	}

	@Test
	void ecoRefusesWhatItChecks() throws Exception {
		db.config(run);
		String out = StandIn.run(run, "join Alex", "join Bob", "/eco remove Alex 100.5", "/eco add Alex zehn", "/eco add Carl 5", "/eco set Carl 5", "/eco get Carl",
				"/eco set Alex", "/eco get", "/eco", "/eco pay Alex 1", "Bob: /eco get Bob", "/eco remove Alex -50");
		// The expected block is contiguous, so the three Carl commands together print one
		// not-found line. Removing 100.5 from 100 is refused, while removing −50 gives 100 − (−50)
		// = 150.
		assertTrue(out.contains("[Server] Unzureichende Mittel auf Alex's Konto.\n[Server] Ungültiger Betrag. Bitte gib eine gültige Zahl an.\n"
				+ "[Server] Spieler Carl nicht gefunden.\n[Server] Ungültiger Befehl. Verwendung: /eco set [playername] <amount>\n"
				+ "[Server] Ungültiger Befehl. Verwendung: /eco get [playername]\n[Server] Ungültiger Befehl. Verwende /eco help für Hilfe.\n"
				+ "[Server] Ungültiger Befehl. Verwende /eco help für Hilfe.\n[Bob] You do not have permission to use this command\n"
				+ "[Server] Entfernt -50.0 von Alex's Konto. Neues Guthaben: 150.0\n"), out);
		// Alex ends at 150 from the negative removal alone, because the refused removal and the
		// other rejected commands left both rows unchanged.
		assertEquals(ALEX + "|150.0\n" + BOB + "|100.0\n", db.rows("SELECT uuid, money FROM economy ORDER BY id"));
	}

	@Test
	void payCheckPaysTheRankSalaryOrTheUnemploymentPayEachInterval() throws Exception {
		db.config(run, "paycheck {", " I:payCheckInterval=3", " I:payCheckCount=40", "}");
		Files.createDirectories(run.resolve("config/minewache/mw-ranks/ranks"));
		// The rank file gives Azubi 10 and Chef 250.5, one rank per line as name;salary.
		Files.write(run.resolve("config/minewache/mw-ranks/ranks/Polizei.txt"), "Azubi;10\nChef;250.5\n".getBytes(StandardCharsets.UTF_8));
		// a job tag without a rank, as the game's /tag gives it
		NBTTagCompound dora = new NBTTagCompound();
		NBTTagList tags = new NBTTagList();
		tags.func_74742_a(new NBTTagString("Job_Polizei"));
		dora.func_74782_a("Tags", tags);
		// Dora's data file is written before the run, so she joins already carrying the job tag.
		StandIn.writePlayerData(run, "Dora", dora);
		// Carl gets rank Boss, which the file does not list. After tick 2 nothing has been paid
		// yet, tick 1 reaches the interval of 3 for the first pay, and tick 3 brings the second.
		String out = StandIn.run(run, "join Alex", "join Bob", "join Carl", "join Dora", "op Alex", "Alex: /job addrank Polizei Chef Bob", "Alex: /job addrank Polizei Boss Carl", "tick 2",
				"/eco get Bob", "tick 1", "tick 3");
		assertTrue(out.contains("[Server] Bob's Kontostand: 100.0\n[Alex] Du hast Arbeitslosengeld in Höhe von 40.0€erhalten\n[Bob] Du hast Gehalt in Höhe von 250.5€ erhalten\n"
				+ "[Carl] Du hast Gehalt in Höhe von 0.0€ erhalten\n[Dora] Du hast Gehalt in Höhe von 0.0€ erhalten\n[Alex] Du hast Arbeitslosengeld"), out);
		// Exactly two Gehalt lines for Bob, one per completed interval.
		assertEquals(2, out.split("\\[Bob\\] Du hast Gehalt", -1).length - 1, out);
		// Two pays each: Alex 100 + 2×40 = 180, Bob 100 + 2×250.5 = 601. Carl with an unlisted
		// rank and Dora with no rank get 0.0 and stay at 100.
		assertEquals("180.0\n601.0\n100.0\n100.0\n", db.rows("SELECT money FROM economy ORDER BY id"));
	}

	@Test
	void ausweisGlobalAddsShowsAndRemovesAnIdCard() throws Exception {
		// Sets the mod's static connection settings here, since no server runs in this test.
		db.settings();
		new MySQLCreate(null).preInit(null);
		// Baseline of this user's open connections. The last check compares the count after all
		// calls against it.
		int open = db.connections();
		String alex = ALEX.toString();
		assertEquals("Ausweis successfully registered.", AusweisGlobal.addAusweis(alex, "Alex", "Muster", "05.03.2001", "1,8", "m"));
		// A second add for the same UUID is refused even with different data, and the first row
		// stays as it was.
		assertEquals("Player already registered.", AusweisGlobal.addAusweis(alex, "Alex", "Anders", "01.01.2000", "2", "m"));
		assertEquals("Ausweis successfully registered.", AusweisGlobal.addAusweis(BOB.toString(), "Bob", "Beispiel", "01.02.1990", "groß", "w"));
		// A date without dots returns an error string instead of throwing, and no row is added:
		// only ids 1 and 2 appear below.
		assertEquals("Error: Index 2 out of bounds for length 1", AusweisGlobal.addAusweis("c", "C", "D", "1990", "1", "m"));
		// The date is stored as 2001-03-05 and height "1,8" becomes 1.80, the comma being read as
		// a decimal point. The non-numeric "groß" below is stored as 0.0.
		assertEquals("ID: 1\nUUID: " + alex + "\nName: Alex\nLastName: Muster\nDate: 2001-03-05\nHeight: 1.80\nSex: m", AusweisGlobal.getAusweisInfo(alex));
		assertEquals("1|" + alex + "|Alex|Muster|2001-03-05|1.8|m|null\n2|" + BOB + "|Bob|Beispiel|1990-02-01|0.0|w|null\n", db.rows("SELECT * FROM ausweis ORDER BY id"));
		assertEquals("Ausweis successfully removed.", AusweisGlobal.removeAusweis(alex));
		// Removing an entry that is already gone still reports success.
		assertEquals("Ausweis successfully removed.", AusweisGlobal.removeAusweis(alex));
		assertEquals("No Ausweis found for UUID: " + alex, AusweisGlobal.getAusweisInfo(alex));
		assertEquals("2\n", db.rows("SELECT id FROM ausweis"));
		assertTrue(db.connections() <= open, "every call closes its connection");
	}
}
