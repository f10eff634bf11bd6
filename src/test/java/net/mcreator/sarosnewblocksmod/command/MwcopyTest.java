/*
 * Covers /mwcopy together with the world-copy tool, /mwset and /mwundo. The main test pastes a
 * file from world/mwcopydata, copies a region marked by the tool into a new file, wipes the blocks
 * and pastes them back. It also deletes a file through a two-step confirm. Eve's left-clicks, read
 * back through StandIn.clicked, record which block stood at a position at each point in the
 * script. Use of /mwcopy is limited by config/greenlist.protected; the second test checks
 * refusals, bad arguments, a broken copy file and a download that must fail.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class MwcopyTest {
	/**
	 * JOB is the text a click prints for the job block with its tile data; from its first brace
	 * on, it is also the NBT written on the copy file's "NBT:" line.
	 */
	private static final String JOB = "saros_new_blocks_mod:job_block at 5 64 5 {id:\"saros_new_blocks_mod:tileentityjob_block\",x:5,y:64,z:5,ForgeData:{job:\"Polizei\"}}";

	@TempDir
	Path run;

	private void write(String file, String text) throws Exception {
		// Creates missing parent directories so config and world files can be written before the
		// server starts.
		Files.createDirectories(run.resolve(file).getParent());
		Files.write(run.resolve(file), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A job block with its tile data is pasted, copied with the copy tool's corners, lost, pasted back and kept by /mwset and /mwundo; the first file is deleted. */
	@Test
	void theCopyToolsRegionIsCopiedPastedAndDeleted() throws Exception {
		// Alex is admitted although the list holds him as "  alex " in lower case with spaces; Eve
		// is not listed but only clicks.
		write("config/greenlist.protected", "Bob\n  alex \n");
		// Each block line holds id, x, y, z and metadata. An "NBT:" line follows the block whose
		// tile entity it fills.
		write("world/mwcopydata/vorlage.txt", "saros_new_blocks_mod:job_block 5 64 5 0\nNBT: " + JOB.substring(JOB.indexOf('{')) + "\nminecraft:ice 6 64 5 0\n");
		String out = StandIn.run(run, "join Alex", "join Eve", "op Alex", "Alex: /mwcopy paste vorlage", "hold Alex saros_new_blocks_mod:mwworldcopytool", "click Alex 5 64 5 left",
				"click Alex 6 65 5", "Alex: /mwcopy copy haus", "Alex: /mwcopy copy haus", "setblock 5 64 5 stone", "setblock 6 64 5 air", "click Eve 5 64 5 left",
				"Alex: /mwcopy paste haus", "click Eve 5 64 5 left", "click Eve 6 64 5 left", "hold Alex iron_axe", "click Alex 5 64 5 left", "click Alex 5 64 5",
				"Alex: /mwset stone", "click Eve 5 64 5 left", "Alex: /mwundo", "click Eve 5 64 5 left", "Alex: /mwcopy delete vorlage", "Alex: /mwcopy confirmdelete");
		assertTrue(out.contains("[Alex] pos1: 5, 64, 5\nAlex left-clicks " + JOB), out);
		assertTrue(out.contains("[Alex] pos2: 6, 65, 5\n"), out);
		assertTrue(out.contains("[Alex] Saved block and entity data to file: "), out);
		assertTrue(out.contains("[Alex] File 'haus' already exists and cannot be overwritten."), out);
		assertTrue(out.contains("[Alex] File 'vorlage' marked for deletion. Type '/mwcopy confirmdelete' to confirm.\n[Alex] File 'vorlage' deleted successfully."), out);
		// Eve's five looks are, in order: stone after the wipe, then the job block with its data
		// and the ice after the paste, then stone after /mwset, then the job block again after
		// /mwundo.
		assertEquals(Arrays.asList("minecraft:stone at 5 64 5", JOB, "minecraft:ice at 6 64 5", "minecraft:stone at 5 64 5", JOB), StandIn.clicked(out, "Eve"));
		assertFalse(Files.exists(run.resolve("world/mwcopydata/vorlage.txt")));
		// Corners 5 64 5 and 6 65 5 span two blocks in x and two in y, so four lines are written,
		// air included, each followed by its NBT line if it has tile data.
		assertEquals(Arrays.asList("saros_new_blocks_mod:job_block 5 64 5 0", "NBT: " + JOB.substring(JOB.indexOf('{')), "minecraft:air 5 65 5 0", "minecraft:ice 6 64 5 0",
				"minecraft:air 6 65 5 0"), Files.readAllLines(run.resolve("world/mwcopydata/haus.txt")));
		// The tool's corners are kept in the player's ForgeData PlayerPersisted compound, so they
		// are saved with the player data.
		NBTTagCompound marks = StandIn.playerData(run, "Alex").func_74775_l("ForgeData").func_74775_l("PlayerPersisted");
		assertEquals(5, marks.func_74775_l("pos1").func_74762_e("z"));
		assertEquals(65, marks.func_74775_l("pos2").func_74762_e("y"));
	}

	@Test
	void onlyGreenlistedPlayersCopyAndWrongUseIsRefused() throws Exception {
		// The subdirectory "a" has no greenlist file, so even the first command is refused.
		String denied = StandIn.run(run.resolve("a"), "join Alex", "Alex: /mwcopy copy x");
		assertTrue(denied.contains("[Alex] greenlist.protected file not found. Command execution is denied."), denied);
		write("config/greenlist.protected", "Alex\n");
		// The first NBT line has no block before it, and "zwei teile" has too few parts. The ice
		// at 1 1 1 carries NBT but has no tile entity. Each case is reported, yet the paste still
		// ends with a success message.
		write("world/mwcopydata/kaputt.txt", "NBT: {}\nzwei teile\nminecraft:ice 1 1 1 0\nNBT: {}\n");
		try (ServerSocket closed = new ServerSocket(0)) {
			// the download goes through a proxy on this machine that is gone, so it cannot reach the internet
			String port = String.valueOf(closed.getLocalPort());
			// The free port found by binding port 0 is closed again, so nothing listens there and
			// the HTTPS proxy set below refuses the connection.
			closed.close();
			String out = StandIn.runWith(run, new ArrayList<>(Arrays.asList("-Dhttps.proxyHost=localhost", "-Dhttps.proxyPort=" + port)), "join Alex", "join Bob",
					"Bob: /mwcopy copy x", "/mwcopy copy x", "Alex: /mwcopy", "Alex: /mwcopy copy", "Alex: /mwcopy paste", "Alex: /mwcopy frob x",
					"Alex: /mwcopy copy x", "Alex: /mwcopy copy ../x", "Alex: /mwcopy paste nix", "Alex: /mwcopy delete nix", "Alex: /mwcopy confirmdelete",
					"Alex: /mwcopy paste kaputt", "Alex: /mwcopy pull");
			assertTrue(out.contains("[Bob] You are not allowed to execute this command.\n[Server] This command can only be executed by a player.\n"), out);
			// Splitting into five pieces means four usage replies: no arguments, "copy" and
			// "paste" without a name, and the unknown action "frob".
			assertEquals(5, out.split("\\[Alex\\] Usage: /mwcopy <copy\\|paste\\|pull\\|delete\\|confirmdelete> <name>\n").length, out);
			assertTrue(out.contains("[Alex] Error: Both 'pos1' and 'pos2' must be set.\n[Alex] Invalid file name '../x'.\n[Alex] File 'nix' does not exist.\n"
					+ "[Alex] File 'nix' not found.\n[Alex] No file pending for deletion.\n[Alex] Invalid NBT data without associated block coordinates.\n"
					+ "[Alex] Invalid line in file: zwei teile\n[Alex] No tile entity found at position: BlockPos{x=1, y=1, z=1}\n"
					+ "[Alex] Successfully pasted blocks and entities from file: "), out);
			assertTrue(out.contains("[Alex] Failed to pull repository: Connection refused"), out);
		}
		// Neither the refused copies nor the failed pull leave a file behind.
		assertFalse(Files.exists(run.resolve("world/mwcopydata/x.txt")));
		assertFalse(Files.exists(run.resolve("world/repo.zip")));
	}
}
