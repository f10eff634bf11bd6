package net.mcreator.sarosnewblocksmod.procedure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class ProcedureSetbetragguiTest {
	@TempDir
	Path run;

	private String setAmounts(String... amounts) throws Exception {
		String[] lines = new String[5 + 2 * amounts.length];
		String[] start = {"join Alex", "hold Alex minecraft:stone", "setblock 0 65 2 saros_new_blocks_mod:for_sale_sign", "key Alex 19", "screen Alex"};
		System.arraycopy(start, 0, lines, 0, 5);
		for (int i = 0; i < amounts.length; i++) {
			lines[5 + 2 * i] = "type Alex setbetrag " + amounts[i];
			lines[6 + 2 * i] = "press Alex Betrag setzen";
		}
		return StandIn.run(run, lines);
	}

	@Test
	void aNumberIsSetOnTheHeldItemAndThePlayer() throws Exception {
		String out = setAmounts("42");
		assertTrue(out.contains("[Alex] Betrag wurde gesetzt\nAlex presses Betrag setzen: pressed\n"), out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		assertEquals(42.0, alex.func_150295_c("Inventory", 10).func_150305_b(0).func_74775_l("tag").func_74769_h("betrag"));
		assertEquals(42.0, alex.func_74775_l("ForgeData").func_74769_h("betrag"));
	}

	@Test
	void lettersAreRefusedAndWhatDoesNotParseSetsZero() throws Exception {
		String out = setAmounts("42", "4a2", "1.5", "99999999999");
		// the warning colour, then the words (colour codes are not printed)
		assertEquals(2, out.split("\\[Alex\\] You can only use numbers\n", -1).length - 1, out);
		assertEquals(2, out.split("\\[Alex\\] Betrag wurde gesetzt\n", -1).length - 1, out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		assertEquals(0.0, alex.func_74775_l("ForgeData").func_74769_h("betrag"));
		assertEquals(0.0, alex.func_150295_c("Inventory", 10).func_150305_b(0).func_74775_l("tag").func_74769_h("betrag"));
	}
}
