package net.mcreator.sarosnewblocksmod.procedure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class ProcedureSetbetragguiTest {
	@TempDir
	Path run;

	/** Alex opens the for-sale sign's screen with the interact key, then these lines. */
	private String onTheScreen(String... lines) throws Exception {
		// The held stone in slot 0 is the item that gets the amount.
		String[] start = {"join Alex", "hold Alex minecraft:stone", "setblock 0 65 2 saros_new_blocks_mod:for_sale_sign", "key Alex 19"};
		String[] all = Arrays.copyOf(start, start.length + lines.length);
		System.arraycopy(lines, 0, all, start.length, lines.length);
		return StandIn.run(run, all);
	}

	@Test
	void aNumberTypedIntoTheFieldIsSetOnTheHeldItemAndThePlayer() throws Exception {
		// "screen Alex" prints what the open screen draws.
		String out = onTheScreen("type Alex setbetrag 42", "screen Alex", "press Alex Betrag setzen");
		// the field, clicked, shows its text and the cursor
		assertTrue(out.contains("drawn: block outline, crosshairs, hotbar, text field 42_;"), out);
		assertTrue(out.contains("[Alex] Betrag wurde gesetzt\nAlex presses Betrag setzen: pressed\n"), out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		// The amount is stored as a double named betrag, both on the held item's tag and in the
		// player's ForgeData.
		assertEquals(42.0, alex.func_150295_c("Inventory", 10).func_150305_b(0).func_74775_l("tag").func_74769_h("betrag"));
		assertEquals(42.0, alex.func_74775_l("ForgeData").func_74769_h("betrag"));
	}

	@Test
	void lettersAndWhatDoesNotParseAreRefused() throws Exception {
		// keys reach the field only while it has the focus: the button's click takes it away, a click into the field gives it back
		String out = onTheScreen("type Alex setbetrag 4a2", "press Alex Betrag setzen", "key Alex 14", "type Alex setbetrag", "key Alex 14", "key Alex 14", "key Alex 14",
				"type Alex setbetrag 99999999999", "press Alex Betrag setzen", "screen Alex");
		// the warning colour, then the words (colour codes are not printed)
		assertEquals(2, out.split("\\[Alex\\] You can only use numbers\nAlex presses Betrag setzen: pressed\n", -1).length - 1, out);
		// The field keeps the all-digit text above 2147483647 even though pressing refuses it.
		assertTrue(out.contains("[screen] Alex field setbetrag: 99999999999\n"), out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		// A refused amount leaves the stone with no tag at all.
		assertFalse(alex.func_74775_l("ForgeData").func_74764_b("betrag") || alex.func_150295_c("Inventory", 10).func_150305_b(0).func_74764_b("tag"));
	}

	@Test
	void aNegativeAmountIsRefused() throws Exception {
		// A negative amount gets the same refusal as letters.
		String out = onTheScreen("type Alex setbetrag -5", "press Alex Betrag setzen");
		assertTrue(out.contains("[Alex] You can only use numbers\nAlex presses Betrag setzen: pressed\n"), out);
		assertFalse(StandIn.playerData(run, "Alex").func_74775_l("ForgeData").func_74764_b("betrag"));
	}
}
