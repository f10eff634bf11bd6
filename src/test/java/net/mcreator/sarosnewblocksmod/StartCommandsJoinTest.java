/*
 * Writes a start-commands file that mixes valid lines with two malformed ones. It expects the
 * parse errors, the server line run at start, and the player lines run at Alex's login. A g line
 * bound to Bob's offline UUID must be refused for Alex, and the file must still exist afterwards.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.management.PlayerList;

class StartCommandsJoinTest {
	@TempDir
	Path run;

	/** Lines Forge's config parser accepts (no slash): s at the start, p and g at each login, all 5 seconds later; g only for the UUID named. */
	@Test
	void startLinesRunAtTheStartAndPlayerLinesAtLogin() throws Exception {
		Files.createDirectories(run.resolve("config"));
		// "g heal" has no UUID and "x heal" has an unknown first character. The second g line
		// targets Bob, who never joins.
		Files.write(run.resolve("config/minewache-start-commands.cfg"), ("# Befehle\ns say Server bereit\np feed\ng " + PlayerList.offlineUUID("Alex")
				+ " heal\ng " + PlayerList.offlineUUID("Bob") + " heal\ng heal\nx heal\n").getBytes(StandardCharsets.UTF_8));
		// wait 7 outlasts the five-second delay, so the login commands run before the stop that
		// StandIn appends.
		String out = StandIn.run(run, "join Alex", "op Alex", "wait 7");
		assertTrue(out.contains("Ungültiges erstes Zeichen in Zeile 2\nUngültige Formatierung in Zeile 6\nUngültiges erstes Zeichen in Zeile 7\n"), out);
		assertTrue(out.contains("[command] Server ran /say Server bereit (not part of the stand-in)"), out);
		assertTrue(out.contains("[Alex] Dein Hunger wurde gestillt."), out);
		assertTrue(out.contains("[Alex] Du wurdest geheilt."), out);
		// Bob's g line is checked against Alex at Alex's login and reported, not run.
		assertTrue(out.contains("Spieler Alex hat nicht die UUID " + PlayerList.offlineUUID("Bob")), out);
		// The config is expected to stay in place after the run.
		assertTrue(Files.exists(run.resolve("config/minewache-start-commands.cfg")));
	}
}
