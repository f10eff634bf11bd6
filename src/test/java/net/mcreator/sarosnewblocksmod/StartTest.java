/*
 * Checks three parts of the mod's start. A first run writes the default config and folders, and a
 * value edited in that config shows up in the next run. Files in an old config/mw-br folder are
 * moved under config/minewache. Mod elements are built in their number order, whatever order the
 * annotation table lists them in.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

class StartTest {
	@TempDir
	Path run;

	@Test
	void startWritesTheConfigAndFoldersAndReadsTheConfigBack() throws Exception {
		// No console lines are given, so the game only starts and receives the stop command.
		String first = StandIn.run(run);
		Path config = run.resolve("config/minewache.cfg");
		String written = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(written.contains("B:UseMySQL=false"), written);
		assertTrue(written.contains("S:policeJobName=Polizei"), written);
		assertTrue(written.contains("I:payCheckInterval=5000"), written);
		assertTrue(first.contains("Achtung: MySQL ist nicht aktiviert"), first);
		for (String made : new String[] {"config/minewache/mw-click-commands", "config/minewache/mw-routes/mw-routes.cfg", "config/minewache/mw-config/mw-cam.cfg",
				"config/minewache/mw-config/mw-props.cfg", "config/minewache-start-commands.cfg"})
			assertTrue(Files.exists(run.resolve(made)), made);

		// The edit is a plain text replace of the default RPC state. The second run must print the
		// new state, which shows the file is read back and not overwritten with defaults.
		Files.write(config, written.replace("S:RPCState=Die Welt erkunden", "S:RPCState=Im Test").getBytes(StandardCharsets.UTF_8));
		String second = StandIn.run(run);
		assertTrue(second.contains("[discord-rpc] presence details: modsite.example, state: Im Test,"), second);
	}

	@Test
	void oldMwFoldersMoveUnderMinewache() throws Exception {
		// The old folder holds one file, whose content must arrive unchanged at the new path. The
		// old folder must be gone afterwards.
		Files.createDirectories(run.resolve("config/mw-br"));
		Files.write(run.resolve("config/mw-br/block_1_2_3.txt"), "stone".getBytes(StandardCharsets.UTF_8));
		StandIn.run(run);
		assertEquals("stone", new String(Files.readAllBytes(run.resolve("config/minewache/mw-br/block_1_2_3.txt")), StandardCharsets.UTF_8));
		assertFalse(Files.exists(run.resolve("config/mw-br")));
	}

	@Test
	void elementsAreBuiltInNumberOrder() {
		ASMDataTable table = new ASMDataTable();
		String tag = ElementsSarosNewBlocksModMod.ModElement.Tag.class.getName();
		// The classes are listed in an order different from the expected result, so only the
		// elements' own ordering can produce the list below.
		for (Class<?> c : Arrays.asList(MwPathUpdate.class, Dateiverwaltung.class, ClickCommandsStart.class, MySQLCreate.class))
			table.addASMData(tag, c.getName());
		ElementsSarosNewBlocksModMod elements = new ElementsSarosNewBlocksModMod();
		// preInit gets the temp folder and the hand-built table. getElements is read only after it
		// returns.
		elements.preInit(new FMLPreInitializationEvent(run.toFile(), table));
		List<Class<?>> order = new ArrayList<>();
		elements.getElements().forEach(e -> order.add(e.getClass()));
		assertEquals(Arrays.asList(Dateiverwaltung.class, MySQLCreate.class, ClickCommandsStart.class, MwPathUpdate.class), order);
	}
}
