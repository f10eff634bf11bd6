/*
 * Checks /routes against the folder config/minewache/mw-routes in the run directory: add creates a
 * route folder holding info.cfg, info echoes that file line by line to the sender, and remove
 * deletes the route folder while the shared mw-routes.cfg stays.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class RoutesCommandTest {
	@TempDir
	Path run;

	@Test
	void routesAddInfoRemoveWorkOnTheRouteFolder() throws Exception {
		// A second add of the same name is refused.
		String out = StandIn.run(run, "join Alex", "Alex: /routes add bus1", "Alex: /routes add bus1");
		assertTrue(out.contains("[Alex] Die Route wurde erfolgreich hinzugefügt: bus1"), out);
		assertTrue(out.contains("[Alex] Die Route existiert bereits!"), out);
		Path info = run.resolve("config/minewache/mw-routes/bus1/info.cfg");
		assertTrue(Files.isRegularFile(info));

		// The file is rewritten between sessions so info has known content; the second session
		// uses the console only, which may run /routes.
		Files.write(info, "Linie 1\nHalt: Markt\n".getBytes(StandardCharsets.UTF_8));
		out = StandIn.run(run, "/routes info bus1", "/routes remove bus1");
		assertTrue(out.contains("[Server] Informationen zur Route werden angezeigt!\n[Server] Linie 1\n[Server] Halt: Markt\n"), out);
		assertTrue(out.contains("[Server] Die Route wurde erfolgreich entfernt!"), out);
		assertFalse(Files.exists(run.resolve("config/minewache/mw-routes/bus1")));
		assertTrue(Files.exists(run.resolve("config/minewache/mw-routes/mw-routes.cfg")));
	}

	@Test
	void routesRejectsMissingAndEscapingNames() throws Exception {
		Files.createDirectories(run.resolve("config/minewache/keep"));
		// The name given to remove climbs out of the routes folder to a directory created
		// beforehand, which must still exist afterwards.
		String out = StandIn.run(run, "/routes", "/routes fly", "/routes add", "/routes remove ../../minewache/keep");
		// An unknown subcommand gets the general usage, and add or remove without a name gets its
		// own usage.
		assertTrue(out.contains("[Server] Usage: /routes <add|remove|create|delete|info>"), out);
		assertTrue(out.contains("[Server] Usage: /routes add <name>"), out);
		assertTrue(out.contains("[Server] Usage: /routes remove <name>"), out);
		assertTrue(Files.isDirectory(run.resolve("config/minewache/keep")));
	}
}
