package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class CommandPropTest {
	@TempDir
	Path run;

	@Test
	void propSummonsTheEntityThatMwPropsCfgNamesForEachDefinition() throws Exception {
		String out = StandIn.run(run, "join Alex", "Alex: /prop example 1 2 3 90 , exampleprop2 ~2 r45 oz1 c2");
		assertTrue(out.contains("[command] Alex ran /summon dynamxmod:entity_prop ~1.000000 ~2.250000 ~3.000000 {vehicleName:\"armor_stand\",Rotation:[90.0f]}"), out);
		// the stand-in does not run summon (it answers 0), so the count stops after the first
		assertTrue(out.contains("[command] Alex ran /summon dynamxmod:entity_prop ~2.000000 ~0.250000 ~0.000000 {vehicleName:\"pig\",Rotation:[45.0f]}"), out);
	}

	@Test
	void propReportsNoArgumentsAnUnknownPropAndBadValues() throws Exception {
		String out = StandIn.run(run, "join Alex", "Alex: /prop", "Alex: /prop bus", "Alex: /prop exampleprop1 x1 cx2", "Alex: /prop exampleprop1 1 2 3 4 5 6 7 8 9");
		assertTrue(out.contains("[Alex] Invalid arguments! Usage: /prop <string1> x1 c2 cx2 , <string2> x2 c5 cx3\n[Alex] No Prop found matching 'bus'.\n"
				+ "[Alex] Invalid number format in argument: cx2\n[Alex] Invalid argument: 9"), out);
	}
}
