/*
 * Checks that /openmap draws a top-down PNG of the top blocks around the player, saves it in the
 * world directory, and writes the file that was sent into maps.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class OpenMapTest {
	@TempDir
	Path run;

	@Test
	void openmapDrawsTheTopBlocksAndSendsThePng() throws Exception {
		// With Alex at 0 0 and size 16, pixel (x, z) is block (x+8, z+8) away: stone at 0 0 lands
		// on 8,8 and 3 -2 on 11,6. The stone at y 10 lies under it. -8 7 lands on 0,15, and 8 0
		// falls at x 16, outside the image.
		String out = StandIn.run(run, "join Alex", "setblock 0 63 0 stone", "setblock 3 63 -2 stone", "setblock 3 10 -2 stone", "setblock -8 120 7 stone",
				"setblock 8 63 0 stone", "tp Alex 0 64 0", "Alex: /openmap 16");
		assertTrue(out.contains("[Alex] Map saved as Alex.png in the world directory"), out);
		byte[] sent = Files.readAllBytes(run.resolve("maps/Alex.png"));
		assertArrayEquals(Files.readAllBytes(run.resolve("world/Alex.png")), sent);
		BufferedImage map = ImageIO.read(run.resolve("maps/Alex.png").toFile());
		assertEquals(16, map.getWidth());
		assertEquals(16, map.getHeight());
		// Stone's map colour 0x707070, darker the lower the top block: at y 63 by 0.664, at y 120 by 0.8125.
		int dark = 0x4a4a4a, light = 0x5b5b5b;
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) {
				// Only the three top blocks inside the square show up, the two at y 63 dark and
				// the one at y 120 lighter; every other pixel stays black.
				int expected = x == 8 && z == 8 || x == 11 && z == 6 ? dark : x == 0 && z == 15 ? light : 0;
				assertEquals(expected, map.getRGB(x, z) & 0xFFFFFF, x + "," + z);
			}
	}

	@Test
	void openmapFallsBackTo256AndNeedsAPlayer() throws Exception {
		// "x", "-4" and "100000" each fall back to 256, so the warning appears three times and
		// splitting with limit -1 gives four parts.
		String out = StandIn.run(run, "join Alex", "Alex: /openmap x", "Alex: /openmap -4", "Alex: /openmap 100000", "/openmap");
		assertEquals(4, out.split("\\[Alex\\] Ungültige Größe. Es wird die Standardgröße 256 benutzt.", -1).length, out);
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// The last saved map is the fallback size, 256 pixels wide.
		assertEquals(256, ImageIO.read(run.resolve("maps/Alex.png").toFile()).getWidth());
	}
}
