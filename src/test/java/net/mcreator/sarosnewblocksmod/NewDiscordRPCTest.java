/*
 * Starts the game with a Discord presence config, lets Alex join and leave, and gathers every
 * presence line from the output. The states must follow the expected sequence of menu and server.
 * All lines must carry one and the same start time, and that time must be close to now.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NewDiscordRPCTest {
	@TempDir
	Path run;

	@Test
	void thePresenceFollowsTheStartAndTheWorldsLoadedAndUnloaded() throws Exception {
		Files.createDirectories(run.resolve("config"));
		// Only the client ID, the in-server state and the small image are set. The menu state "Die
		// Welt erkunden" is the config's default.
		Files.write(run.resolve("config/minewache.cfg"), ("discordrpc {\n    S:RPCClientID=4711\n    S:RPCinServerState=Auf dem Testserver\n    S:RPCsImage=klein\n}\n")
				.getBytes(StandardCharsets.UTF_8));
		String out = StandIn.run(run, "join Alex", "leave Alex");
		assertTrue(out.contains("[discord-rpc] initialized for application 4711\n"), out);
		Matcher presence = Pattern.compile("\\[discord-rpc\\] presence details: modsite.example, state: (.*), large image: mwlogo \\(Watch: YouTube: Die-Minewache\\), "
				+ "small image: klein \\(Website: modsite.example\\), start: (\\d+), instance: 1\n").matcher(out);
		StringBuilder states = new StringBuilder();
		String start = null;
		// Each match appends its state. Each match's start must equal the one before it, so a
		// reset of the timestamp between updates fails the test.
		while (presence.find()) {
			states.append(presence.group(1)).append(';');
			assertTrue(start == null || start.equals(presence.group(2)), out);
			start = presence.group(2);
		}
		// the menu, the server's three worlds, Alex's client world; Alex leaves; the server's worlds are unloaded at the stop
		String menu = "Die Welt erkunden;", server = "Auf dem Testserver;";
		assertEquals(menu + server + server + server + server + menu + menu + menu + menu, states.toString(), out);
		// If no line matched, start is still null and parseLong throws. Otherwise the start, in
		// seconds, must lie within 300 of the current time.
		assertTrue(Math.abs(Long.parseLong(start) - System.currentTimeMillis() / 1000) < 300, out);
	}
}
