/*
 * Tests /prop, which summons dynamxmod:entity_prop entities for prop names found in mw-props.cfg.
 * Each prop is placed relative to the player with its own offsets, rotation and count. The
 * entities step lists what was summoned.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class CommandPropTest {
	@TempDir
	Path run;

	@Test
	void propSummonsTheEntityThatMwPropsCfgNamesCountTimesAtItsOffsets() throws Exception {
		// The first prop yields three armor stands one block apart in x, starting at 1.5 66.25 3.5
		// with rotation 90. After the comma, the second yields two pigs one block apart in z,
		// starting at 2.5 64.25 0.5.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /prop example 1 2 3 90 3 1 0 0 , exampleprop2 ~2 r45 oz1 c2", "entities");
		// summon needs an operator, as in the game; relative to Alex at 0.5 64 0.5, y 0.25 higher
		for (String prop : new String[] {"1.5d,66.25d,3.5d],Rotation:\\[90.0f.*armor_stand", "2.5d,66.25d,3.5d].*armor_stand", "3.5d,66.25d,3.5d].*armor_stand", "2.5d,64.25d,0.5d].*pig",
				"2.5d,64.25d,1.5d].*pig"})
			assertTrue(Pattern.compile("\\[entity\\] dynamxmod:entity_prop \\{Pos:\\[" + prop).matcher(out).find(), prop + "\n" + out);
		// Five entity lines means the three armor stands plus the two pigs and nothing else.
		assertEquals(5, out.split("\\[entity\\]", -1).length - 1, out);
	}

	@Test
	void propSummonsWhereTheServerLocaleWritesADecimalComma() throws Exception {
		// A German locale writes decimals with a comma, yet the prop must still land at 1.5 66.25
		// 3.5.
		String out = StandIn.runWith(run, new ArrayList<>(Arrays.asList("-Duser.language=de", "-Duser.country=DE")), "join Alex", "op Alex", "Alex: /prop example 1 2 3",
				"entities");
		assertTrue(out.contains("[entity] dynamxmod:entity_prop {Pos:[1.5d,66.25d,3.5d]"), out);
	}

	@Test
	void propReportsNoArgumentsAnUnknownPropAndBadValues() throws Exception {
		String out = StandIn.run(run, "join Alex", "Alex: /prop", "Alex: /prop bus", "Alex: /prop exampleprop1 x1 cx2", "Alex: /prop exampleprop1 1 2 3 4 5 6 7 8 9");
		// Refusals in order: no arguments, a name not in the config, a cx prefix followed by a
		// non-number, and a ninth number past the accepted ones.
		assertTrue(out.contains("[Alex] Invalid arguments! Usage: /prop <string1> x1 c2 cx2 , <string2> x2 c5 cx3\n[Alex] No Prop found matching 'bus'.\n"
				+ "[Alex] Invalid number format in argument: cx2\n[Alex] Invalid argument: 9"), out);
	}
}
