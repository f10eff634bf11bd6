/*
 * Exercises /job through StandIn.run scripts. Each job is a file under
 * config/minewache/mw-ranks/ranks holding one name;amount line per rank, and job names are also
 * listed in mw-ranks.cfg. Ranks are handed to players as Job_<job>_<rank> tags. Deleting takes two
 * steps: /job delete records a pending job for the sender and /job dconfirm carries it out. The
 * setblock subcommand stores two item ids in the job block the player looks at and activates it.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.MySQL;
import net.mcreator.sarosnewblocksmod.StandIn;

class CommandJobTest {
	@TempDir
	Path run;

	/**
	 * Reads a file as UTF-8 text from a path relative to mw-ranks, such as ranks/Polizei.txt.
	 */
	private String file(String name) throws Exception {
		return new String(Files.readAllBytes(run.resolve("config/minewache/mw-ranks/" + name)), StandardCharsets.UTF_8);
	}

	@Test
	void jobsRanksAndJobTagsAreMadeListedAndRemoved() throws Exception {
		// Writes config/minewache.cfg with the database settings before the server runs.
		new MySQL().config(run);
		// The amounts 250.5 and 1e1 are kept as typed, so ranklist and the rank file echo the text
		// rather than a reformatted number. The extra words in create Feuerwehr a b are ignored.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "op Bob", "Alex: /job create Polizei", "Alex: /job createrank Polizei Chef 250.5",
				"Alex: /job createrank Polizei Azubi 1e1", "Alex: /job ranklist Polizei", "Alex: /job addrank Polizei Chef Bob", "Bob: /job currentjob", "Alex: /job currentjob",
				"Alex: /job deleterank Polizei Azubi", "Alex: /job removerank Bob", "Bob: /job currentjob", "Alex: /job create Feuerwehr a b", "Alex: /job delete Feuerwehr",
				"Alex: /job dconfirm", "setblock 0 64 2 saros_new_blocks_mod:job_block", "look Alex 0 30", "Alex: /job setblock minecraft:stone saros_new_blocks_mod:euro_5",
				"break Alex 0 64 2");
		// Alex is an operator but holds no job tag, so currentjob tells him he has no job.
		// removerank strips Bob's Job_ tags and names each one it removed.
		assertTrue(out.contains("[Alex] Successfully created job 'Polizei'.\n[Alex] Successfully added rank 'Chef' to job 'Polizei'.\n"
				+ "[Alex] Successfully added rank 'Azubi' to job 'Polizei'.\n[Alex] Ranks for job 'Polizei':\nChef: 250.5\nAzubi: 1e1\n\n"
				+ "[Alex] Tag 'Job_Polizei_Chef' successfully added to player 'Bob'.\n[Bob] Your current job is: Polizei\n[Alex] You currently don't have any job.\n"
				+ "[Alex] Successfully removed rank 'Azubi' from job 'Polizei'.\n[Alex] Removed job tags from player 'Bob': Job_Polizei_Chef\n"
				+ "[Bob] You currently don't have any job.\n[Alex] Successfully created job 'Feuerwehr'.\n[Alex] Sind Sie sicher, dass Sie die Jobdatei 'Feuerwehr' löschen möchten? "
				+ "Diese Aktion kann nicht rückgängig gemacht werden. Geben Sie /job dconfirm ein, um zu bestätigen.\n[Alex] Job 'Feuerwehr' erfolgreich gelöscht.\n"
				+ "[Alex] Der Job Block wurde aktiviert!\n"), out);
		// Breaking the block prints its tile entity, with both item ids and active:1b under
		// ForgeData.
		assertTrue(out.contains("Alex breaks saros_new_blocks_mod:job_block at 0 64 2 {id:\"saros_new_blocks_mod:tileentityjob_block\",x:0,y:64,z:2,"
				+ "ForgeData:{item1:\"minecraft:stone\",item2:\"saros_new_blocks_mod:euro_5\",active:1b}}: broken"), out);
		// Only Chef remains after deleterank, and the file ends with a newline.
		assertEquals("Chef;250.5\n", file("ranks/Polizei.txt"));
		assertFalse(Files.exists(run.resolve("config/minewache/mw-ranks/ranks/Feuerwehr.txt")));
		// The jobs block of mw-ranks.cfg lists Polizei as an empty string entry and nothing else,
		// so the deleted Feuerwehr is gone from it.
		assertTrue(file("mw-ranks.cfg").contains("jobs {\n    S:Polizei=\n}"), file("mw-ranks.cfg"));
	}

	/**
	 * Pending deletions are kept per sender. Alex and Bob each queue one, each confirm carries out
	 * only the sender's own, and Bob's second confirm finds nothing queued.
	 */
	@Test
	void eachSenderConfirmsTheJobItAskedToDelete() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "op Bob", "Alex: /job create Feuerwehr", "Alex: /job create Wache", "Alex: /job delete Feuerwehr",
				"Bob: /job delete Wache", "Alex: /job dconfirm", "Bob: /job dconfirm", "Bob: /job dconfirm");
		assertTrue(out.contains("[Alex] Job 'Feuerwehr' erfolgreich gelöscht.\n[Bob] Job 'Wache' erfolgreich gelöscht.\n[Bob] Kein Job für die Löschung ausgewählt.\n"), out);
		assertFalse(Files.exists(run.resolve("config/minewache/mw-ranks/ranks/Feuerwehr.txt")) || Files.exists(run.resolve("config/minewache/mw-ranks/ranks/Wache.txt")));
	}

	/**
	 * Each refusal in the script yields one message, in order: duplicate job, a name with a path
	 * separator, duplicate rank, a zero amount, a non-numeric amount, a missing job file, a
	 * missing rank, an unknown player, a second job tag, no tags to remove, deleting an unknown
	 * job, confirming with nothing queued, looking at no block, then looking at a block that is
	 * not the job block. A bare /job list answers with the usage.
	 */
	@Test
	void jobRefusesWhatItChecks() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "op Alex", "Alex: /job create Polizei", "Alex: /job create Polizei", "Alex: /job create ../x",
				"Alex: /job createrank Polizei Chef 5", "Alex: /job createrank Polizei Chef 6", "Alex: /job createrank Polizei Boss 0", "Alex: /job createrank Polizei Boss viel",
				"Alex: /job createrank Wache Chef 5", "Alex: /job deleterank Polizei Boss", "Alex: /job ranklist Wache", "Alex: /job addrank Polizei Chef Carl",
				"Alex: /job addrank Polizei Chef Bob", "Alex: /job addrank Wache Chef Bob", "Alex: /job removerank Alex", "Alex: /job delete Wache", "Alex: /job dconfirm",
				"Alex: /job setblock", "setblock 0 64 2 minecraft:stone", "look Alex 0 30", "Alex: /job setblock", "Alex: /job list", "Bob: /job currentjob", "/job currentjob");
		assertTrue(out.contains("[Alex] Job with name 'Polizei' already exists!\n[Alex] Invalid job name '../x'.\n[Alex] Successfully added rank 'Chef' to job 'Polizei'.\n"
				+ "[Alex] Rank 'Chef' already exists in job 'Polizei'.\n[Alex] Invalid amount. Please enter a positive number.\n"
				+ "[Alex] Invalid amount. Please enter a valid number.\n[Alex] Job file for 'Wache' does not exist.\n[Alex] Rank 'Boss' does not exist in job 'Polizei'.\n"
				+ "[Alex] Job file for 'Wache' does not exist.\n[Alex] Player 'Carl' not found.\n[Alex] Tag 'Job_Polizei_Chef' successfully added to player 'Bob'.\n"
				+ "[Alex] Player 'Bob' already has a job tag assigned.\n[Alex] No job tags found for player 'Alex'.\n[Alex] Job mit dem Namen 'Wache' existiert nicht!\n"
				+ "[Alex] Kein Job für die Löschung ausgewählt.\n[Alex] Du musst auf einen Block schauen!\n[Alex] Du musst auf den Job Block schauen!\n[Alex] /job create <name> |"), out);
		// Bob was never made an operator, so he is refused even currentjob.
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n[Server] An unknown error occurred while attempting to perform this command\n"
				+ "java.lang.ClassCastException"), out);
		// The refused second createrank Chef 6 left the first rank unchanged.
		assertEquals("Chef;5\n", file("ranks/Polizei.txt"));
	}
}
