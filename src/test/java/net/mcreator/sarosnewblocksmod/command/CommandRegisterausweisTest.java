/*
 * Tests the two ID registration commands. Each inserts one ausweis row per player UUID and puts an
 * ID card item holding the typed fields into inventory slot 0. A second registration by the same
 * player is refused under either command name.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.server.management.PlayerList;

/** /registerausweis and /registerid: a row in ausweis and an ID card in the inventory. */
class CommandRegisterausweisTest {
	/**
	 * Offline-mode UUIDs derived from the player names, which must match the uuid column and the
	 * card data.
	 */
	static final UUID ALEX = PlayerList.offlineUUID("Alex"), BOB = PlayerList.offlineUUID("Bob");
	@TempDir
	Path run;

	/**
	 * Returns the saved Inventory list, a list of compound tags (type 10), from the player's data
	 * file as text.
	 */
	private String inventory(String name) throws Exception {
		return StandIn.playerData(run, name).func_150295_c("Inventory", 10).toString();
	}

	@Test
	void registeringGivesARowAndAnIdCardOnce() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		// Alex registers with a comma height and sex w, Bob with the id command. Every later
		// attempt by either player meets the existing row.
		String out = db.runCounting(run, "join Alex", "join Bob", "Alex: /registerausweis Alex Muster 05.03.2001 1,80 w", "Bob: /registerid Bob Beispiel 01.12.1990 1.75 m",
				"Alex: /registerausweis Alex Anders 01.01.2000 2 m", "Bob: /registerid Bob Beispiel 01.12.1990 1.75 m", "Alex: /registerid Alex Muster 05.03.2001 1.8 w",
				"Alex: /registerausweis Alex Anders 01.01.2000 2 m", "wait 1");
		assertTrue(out.contains("[Alex] Du hast deinen Ausweis erfolgreich registriert!\n"), out);
		assertTrue(out.contains("[Bob] Du hast deinen Ausweis erfolgreich registriert!\n[Alex] Du bist bereits registriert!\n[Bob] Du bist bereits registriert!\n[Alex] Du bist bereits registriert!\n"), out);
		// the counting one and at most one of the commands: each closes its own
		assertTrue(out.matches("(?s).*\nconnections: [12]\n"), out);
		// The date is stored in year-month-day order and 1,80 is stored as 1.8, while the card
		// keeps the text as typed.
		assertEquals("1|" + ALEX + "|Alex|Muster|2001-03-05|1.8|w|world\n2|" + BOB + "|Bob|Beispiel|1990-12-01|1.75|m|world\n", db.rows("SELECT * FROM ausweis ORDER BY id"));
		// Alex's w card is saros_new_blocks_mod:ausweisw with display lore, while Bob's m card is
		// plain ausweis without lore. The data string joins the fields with commas, so 1,80 brings
		// a comma of its own.
		assertEquals("[{Slot:0b,id:\"saros_new_blocks_mod:ausweisw\",Count:1b,Damage:0s,tag:{AusweisData:\"Alex,Muster,05.03.2001,1,80,w," + ALEX + "\",display:{Lore:[\"Alex\","
				+ "\"Muster\",\"05.03.2001\",\"1,80\",\"w\",\"" + ALEX + "\"]}}}]", inventory("Alex"));
		assertEquals("[{Slot:0b,id:\"saros_new_blocks_mod:ausweis\",Count:1b,Damage:0s,tag:{AusweisData:\"Bob,Beispiel,01.12.1990,1.75,m," + BOB + "\"}}]", inventory("Bob"));
	}

	@Test
	void registeringRefusesWhatItChecks() throws Exception {
		MySQL db = new MySQL();
		db.config(run);
		// replaceAll drops SLF4J logging lines so the contains checks can match consecutive
		// messages.
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /registerausweis Alex Muster 05.03.2001 1,80", "Alex: /registerausweis Alex Mü 05.03.2001 1,80 w",
				"Bob: /registerid Bob B3 01.12.1990 1.75 m", "Bob: /registerid Bob", "/registerid Bob Beispiel 01.12.1990 1.75 m", "Alex: /registerausweis Alex Muster 2001 1,80 w",
				"Bob: /registerid Bob Beispiel 1990 1.75 m", "Bob: /registerid Bob Beispiel 01.12.1990 gross m").replaceAll("SLF4J: .*\n", "");
		// The id command's syntax line is the same text with ausweis replaced by id.
		String syntax = "Befehlssyntax: /registerausweis <Vorname> <Nachname> <Geburtsdatum> <Größe> <Geschlecht>\n", idSyntax = syntax.replace("ausweis", "id");
		// A missing sex, a surname with ü, a surname with a digit, too few words, and the console
		// all get the syntax line, in that order.
		assertTrue(out.contains("[Alex] " + syntax + "[Alex] " + syntax + "[Bob] " + idSyntax + "[Bob] " + idSyntax + "[Server] " + idSyntax
				+ "java.lang.ArrayIndexOutOfBoundsException: Index 2 out of bounds for length 1\n"), out);
		assertEquals(2, out.split("ArrayIndexOutOfBoundsException", -1).length - 1, out);
		// A date without dots makes the registration fail under either command.
		assertTrue(out.contains("[Alex] Fehler beim Registrieren\n") && out.contains("[Bob] Fehler beim Registrieren\n"), out);
		// A height that does not parse is logged, and the registration still goes through.
		assertTrue(out.contains("Error parsing height to double: For input string: \"gross\"\n[Bob] Du hast deinen Ausweis erfolgreich registriert!"), out);
		// Only Bob's last attempt made a row, and its size is 0.0 because the height did not
		// parse.
		assertEquals(BOB + "|0.0\n", db.rows("SELECT uuid, size FROM ausweis"));
	}
}
