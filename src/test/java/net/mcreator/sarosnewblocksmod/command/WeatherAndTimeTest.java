/*
 * Checks /rain, /sun and /night by running a session and then reading the saved level data from
 * the run directory. Each command must report in chat and leave its value in the level file. Given
 * any argument, all three refuse and change nothing.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class WeatherAndTimeTest {
	@TempDir
	Path run;

	@Test
	void rainThenSunSetTheOverworldWeather() throws Exception {
		String out = StandIn.run(run, "/rain");
		assertTrue(out.contains("[Server] Es regnet jetzt."), out);
		NBTTagCompound level = StandIn.levelData(run);
		assertTrue(level.func_74767_n("raining"));
		// Rain is set together with a rainTime of 6000.
		assertEquals(6000, level.func_74762_e("rainTime"));

		// This second session reuses the directory, so /sun starts from the rainy level saved
		// above.
		out = StandIn.run(run, "join Alex", "op Alex", "Alex: /sun");
		assertTrue(out.contains("[Alex] Das Wetter ist jetzt klar."), out);
		level = StandIn.levelData(run);
		assertFalse(level.func_74767_n("raining"));
		assertEquals(0, level.func_74762_e("rainTime"));
	}

	@Test
	void nightSetsTheTime() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /night");
		assertTrue(out.contains("[Alex] Es ist jetzt Nacht."), out);
		assertEquals(13000, StandIn.levelData(run).func_74762_e("DayTime"));
	}

	@Test
	void argumentsAreRefusedAndNothingChanges() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /night extra", "Alex: /rain extra", "Alex: /sun extra");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// refusal: one per command, three in all.
		assertEquals(3, out.split("Dieser Befehl braucht keine Argumente.", -1).length - 1, out);
		NBTTagCompound level = StandIn.levelData(run);
		// DayTime stays 0 and raining stays false, so no refused command had any effect.
		assertEquals(0, level.func_74762_e("DayTime"));
		assertFalse(level.func_74767_n("raining"));
	}
}
