package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class GuiCreatorTest {
	@TempDir
	Path run;

	@Test
	void createOpenAndDeleteAGuiFile() throws Exception {
		// a file edited by hand: slot 40 is past the nine by four grid, slot 7's item is unknown
		Files.createDirectories(run.resolve("config/minewache/mw-guis"));
		Files.write(run.resolve("config/minewache/mw-guis/hand.gui"), "width=9\nheight=4\nslot=3,minecraft:stone\nslot=40,minecraft:stone\nslot=7,nope:nothing\n".getBytes());
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /gui create menu", "screen Alex", "tick", "Alex: /gui open hand", "screen Alex", "tick",
				"Alex: /gui create menu", "Alex: /gui delete menu", "Alex: /gui delete menu", "Alex: /gui open menu", "screen Alex");
		// The screen line is the same for every open, so it marks where each open starts.
		String screen = "[screen] Alex: GuiGCMain$GuiWindow; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n";
		// the server's slots from the file, and the client's, filled from the server's
		StringBuilder slots = new StringBuilder("[Alex] GUI 'menu' created successfully!\n" + screen);
		for (int i = 0; i < 36; i++)
			slots.append("[screen] Alex slot ").append(i).append(": 1xminecraft:dark_oak_door@0, client: 1xminecraft:dark_oak_door@0\n");
		assertTrue(out.contains(slots + "[Alex] Opened GUI: GuiGCMain$GuiWindow\n"), out);
		// Of the hand-made file only slot 3 shows: slot 40 is past the grid and slot 7's item is
		// unknown.
		assertTrue(out.contains(screen + "[screen] Alex slot 3: 1xminecraft:stone@0, client: 1xminecraft:stone@0\n[Alex] Opened GUI"), out);
		assertEquals(2, out.split("Opened GUI", -1).length - 1, out);
		assertTrue(out.contains("[Alex] GUI with name 'menu' already exists!\n[Alex] GUI 'menu' deleted successfully!\n[Alex] GUI with name 'menu' does not exist!\n"), out);
		// without its file the slots are empty
		assertFalse(out.substring(out.lastIndexOf(screen)).contains("slot"), out);
		assertFalse(Files.exists(run.resolve("config/minewache/mw-guis/menu.gui")));
	}

	@Test
	void wrongArgumentsAndNames() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Bob: /gui create bobs", "Alex: /gui", "Alex: /gui open", "Alex: /gui edit menu",
				"Alex: /gui create ../menu", "Alex: /gui delete a/b", "/gui create fromconsole");
		// The usage line comes three times: for no arguments, for open without a name and for the
		// unknown edit.
		assertEquals(3, out.split("\\[Alex\\] /gui <create/delete/open> <name>\n", -1).length - 1, out);
		assertTrue(out.contains("[Alex] Invalid GUI name '../menu'!\n[Alex] Invalid GUI name 'a/b'!"), out);
		// only an operator may make or delete the files
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n"), out);
		assertFalse(Files.exists(run.resolve("config/minewache/mw-guis/bobs.gui")));
		// the console has no player to open the screen for: the file is made, then the command fails
		assertTrue(out.contains("[Server] GUI 'fromconsole' created successfully!\n[Server] An unknown error occurred while attempting to perform this command"), out);
		// The file stays although opening the screen failed.
		assertTrue(Files.exists(run.resolve("config/minewache/mw-guis/fromconsole.gui")));
	}
}
