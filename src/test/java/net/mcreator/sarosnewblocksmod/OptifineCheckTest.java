/*
 * Runs the game twice in one folder with OptifineCheck on. The first run has only an OptiFine.zip
 * and expects the warning window with its buttons. The second run adds an empty OptiFine jar and
 * expects no window at all.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptifineCheckTest {
	@TempDir
	Path run;

	@Test
	void withTheCheckOnAndNoOptiFineJarTheWarningWindowOpens() throws Exception {
		// Without a DISPLAY variable the test is skipped rather than failed.
		assumeTrue(System.getenv("DISPLAY") != null, "the window needs a display: run under xvfb-run -a");
		Files.createDirectories(run.resolve("config"));
		Files.write(run.resolve("config/minewache.cfg"), "general {\n    B:OptifineCheck=true\n}\n".getBytes(StandardCharsets.UTF_8));
		Files.createDirectories(run.resolve("mods"));
		// An empty file named OptiFine.zip is present, yet the window is still expected, so a zip
		// is not taken as the mod.
		Files.write(run.resolve("mods/OptiFine.zip"), new byte[0]);
		String window = "[window] Du benötigst OptiFine: Warnung: Du benötigst OptiFine für dieses Modpack | Download | Modordner | Schließen\n";
		String out = StandIn.run(run, "windows");
		assertTrue(out.contains(window), out);
		// The jar is empty, yet the window disappears, so only the file's presence and name are
		// checked.
		Files.write(run.resolve("mods/OptiFine_1.12.2_HD_U_G5.jar"), new byte[0]);
		out = StandIn.run(run, "windows");
		assertTrue(!out.contains("[window]"), out);
	}
}
