/*
 * Registers a server command "/job" that keeps jobs in two places: as keys of the "jobs" category
 * in a Forge config file, and as one text file per job in a "ranks" folder whose lines read
 * "rank;money". Its subcommands create jobs, delete them in two steps (delete, then dconfirm),
 * add, remove and list ranks in a job file, give or strip player tags of the form
 * "Job_<job>_<rank>", and write item names into a job block's tile data. Tab completion reads the
 * same config and job files. getRankSalary reads a rank's money value back from those files. Every
 * path built from a job name first passes isInDirectory. The only state kept between calls is the
 * per-sender map of pending deletions.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.block.BlockJobBlock;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandJob extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandJob(ElementsSarosNewBlocksModMod instance) {
		super(instance, 305);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		// A new handler is made on each server start, so pending deletions from an earlier server
		// run are not kept.
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		private final Map<String, String> jobsToDelete = new HashMap<>(); // sender name -> job awaiting dconfirm

		@Override
		public int compareTo(ICommand c) {
			// Orders commands by their name, which here is always "job".
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Usable only by a sender that the server grants permission level 2 for this command
			// name.
			return sender.func_70003_b(2, this.func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			// The first argument completes to subcommand names only. Later positions depend on the
			// subcommand and the number of arguments typed so far.
			if (args.length == 1) {
				return getListOfStringsMatchingLastWord(args, "create", "delete", "list", "dconfirm", "createrank", "deleterank", "addrank", "removerank", "ranklist", "setblock");
			} else if (args.length == 2 && (args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("delete") || args[0].equalsIgnoreCase("createrank") || args[0].equalsIgnoreCase("ranklist")|| args[0].equalsIgnoreCase("deleterank") || args[0].equalsIgnoreCase("addrank"))) {
				if (args[0].equalsIgnoreCase("delete") || args[0].equalsIgnoreCase("createrank") || args[0].equalsIgnoreCase("ranklist") || args[0].equalsIgnoreCase("deleterank") || args[0].equalsIgnoreCase("addrank") || args[0].equalsIgnoreCase("removerank")) {
					File rankConfig = new File("config/minewache/mw-ranks/mw-ranks.cfg");
					Configuration config = new Configuration(rankConfig);
					config.load();
					// Job names are the keys of the "jobs" category. For example, after "/job
					// create Miner" a typed "Mi" completes to "Miner".
					String[] jobNames = config.getCategory("jobs").keySet().toArray(new String[0]);
					return getListOfStringsMatchingLastWord(args, jobNames);
				}
				return null; // If no tab completion for arg2, return null
			} else if (args.length == 3 && args[0].equalsIgnoreCase("addrank")) {
				if (args[0].equalsIgnoreCase("addrank")) {
					File rankConfig = new File("config/minewache/mw-ranks/mw-ranks.cfg");
					Configuration config = new Configuration(rankConfig);
					config.load();
					String jobName = args[1];
					// The rank suggestions come from the job's text file, not from the config, so
					// a job with no file offers no ranks.
					String[] rankNames = getRankNamesForJob(config, jobName);
					return getListOfStringsMatchingLastWord(args, rankNames);
				}
				return new ArrayList<>();

			} else if ((args.length == 2 || args.length == 3 || args.length == 4) && args[0].equalsIgnoreCase("setblock")) {
				List<String> itemNames = new ArrayList<>();
				// Offers the registry name of every registered item for each of the three item
				// slots of setblock.
				for (Object item : Item.field_150901_e) {
					if (item instanceof Item) {
						itemNames.add(((Item) item).getRegistryName().toString());
					}
				}
				return getListOfStringsMatchingLastWord(args, itemNames.toArray(new String[0]));
			} else if (args.length == 4 && args[0].equalsIgnoreCase("addrank")) {
				// Only players who are online at the moment are offered as names.
				List<String> playerNames = Arrays.asList(server.func_71213_z());
				return getListOfStringsMatchingLastWord(args, playerNames.toArray(new String[0]));
			}else if (args.length == 2 && args[0].equalsIgnoreCase("removerank")) {
				List<String> playerNames = Arrays.asList(server.func_71213_z());
				return getListOfStringsMatchingLastWord(args, playerNames.toArray(new String[0]));
			}
			return new ArrayList<>();
		}

		/**
		 * Reads config/minewache/mw-ranks/ranks/<job>.txt next to the given config file and
		 * returns the text before the first ';' of each line. A line "Chief;150" yields "Chief". A
		 * missing file, a path outside the folder or a read error gives an empty array.
		 */
		private String[] getRankNamesForJob(Configuration config, String jobName) {
			String[] rankNames = {};
			try {
				File rankDir = new File(config.getConfigFile().getParentFile(), "ranks");
				File jobFile = new File(rankDir, jobName + ".txt");
				if (isInDirectory(rankDir, jobFile) && jobFile.exists()) {
					BufferedReader reader = new BufferedReader(new FileReader(jobFile));
					List<String> ranks = new ArrayList<>();
					String line;

					while ((line = reader.readLine()) != null) {
						// A line with no ';' still gives one part, so the whole line is taken as
						// the rank name.
						String[] parts = line.split(";");
						if (parts.length > 0) {
							ranks.add(parts[0]);
						}
					}

					reader.close();

					rankNames = ranks.toArray(new String[0]);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return rankNames;
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return "job";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/job create <name> | /job delete <name> | /job list | /job createrank <jobname> <rankname> <geld> | /job deleterank <playername> | /job addrank <jobname> <rankname> <playername> | /job removerank <playername> | /job ranklist | /job setblock";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// An empty argument list has no subcommand to dispatch on, so the usage text is shown
			// as the error.
			if (args.length < 1) {
				throw new CommandException(func_71518_a(sender));
			}

			World world = sender.func_130014_f_();

			sender.func_174793_f();
			// The config, mw-ranks and ranks folders are created before any subcommand runs, so
			// every branch can assume they exist.
			File configDir = new File("config");
			if (!configDir.exists()) {
				configDir.mkdirs();
			}
			File rankDir = new File(configDir, "minewache/mw-ranks");
			if (!rankDir.exists()) {
				rankDir.mkdirs();
			}

			// Create or get reference to 'ranks' subfolder
			File jobDir = new File(rankDir, "ranks");
			if (!jobDir.exists()) {
				jobDir.mkdirs();
			}

			File rankConfig = new File(rankDir, "mw-ranks.cfg");


			if (args[0].equalsIgnoreCase("create")) {
				if (args.length < 2) {
					throw new CommandException(Dateiverwaltung.warning + "/job create <name>");
				}
				Configuration config = new Configuration(rankConfig);
				config.load();
				String jobName = args[1];
				// The name is checked by resolving its file path. A name such as "../x" resolves
				// outside the ranks folder and is refused before the config is touched.
				if (!isInDirectory(jobDir, new File(jobDir, jobName + ".txt"))) {
					throw new CommandException(Dateiverwaltung.warning + "Invalid job name '" + jobName + "'.");
				}
				if (config.hasKey("jobs", jobName)) {
					throw new CommandException(Dateiverwaltung.warning + "Job with name '" + jobName + "' already exists!");
				}
				// Calling get with a default adds the key with an empty value. This entry is what
				// hasKey finds for later create, delete and tab completion.
				config.get("jobs", jobName, "");
				// Append any further arguments to the job's config entry
				if (args.length > 2) {
					for (int i = 2; i < args.length; i++) {
						// Each extra argument is appended and followed by a newline, so "/job
						// create Miner a b" stores the value "a\nb\n".
						config.get("jobs", jobName, "").setValue(config.get("jobs", jobName, "").getString() + args[i] + "\n");
					}
				}
				config.save();
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Successfully created job '" + jobName + "'."));

				// Create a new .txt file inside the 'ranks' subfolder
				createJobFile(jobDir, jobName);
			} else if (args[0].equalsIgnoreCase("delete")) {
				if (args.length < 2) {
					throw new CommandException("/job delete <name>");
				}
				Configuration config = new Configuration(rankConfig);
				config.load();
				String jobName = args[1];
				// The job must exist in the config. Its text file is not checked at this step.
				if (!config.hasKey("jobs", jobName)) {
					throw new CommandException(Dateiverwaltung.warning + "Job mit dem Namen '" + jobName + "' existiert nicht!");
				}
				// The pending deletion is kept per sender, so a "delete" by someone else does
				// not change what this sender's "dconfirm" deletes.
				jobsToDelete.put(sender.func_70005_c_(), jobName); // Speichern des Job-Namens für die Löschung
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Sind Sie sicher, dass Sie die Jobdatei '" + jobName + "' löschen möchten? Diese Aktion kann nicht rückgängig gemacht werden. Geben Sie /job dconfirm ein, um zu bestätigen."));
			} else if (args[0].equalsIgnoreCase("setblock")) {
				if (sender instanceof EntityPlayerMP) {
					EntityPlayerMP player = (EntityPlayerMP) sender;
					// Casts a ray from the player's eye position 5 blocks along the look vector
					// and takes the block it hits first. A sender that is not a player gets no
					// message at all.
					Vec3d start = player.func_174824_e(1.0F);
					Vec3d end = start.func_72441_c(player.func_70676_i(1.0F).field_72450_a * 5.0, player.func_70676_i(1.0F).field_72448_b * 5.0, player.func_70676_i(1.0F).field_72449_c * 5.0);
					RayTraceResult rayTraceResult = player.field_70170_p.func_147447_a(start, end, false, false, true);
					if (rayTraceResult != null && rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK) {
						BlockPos blockPos = rayTraceResult.func_178782_a();
						// Compares block types only, so any state of the job block is accepted.
						if (world.func_180495_p(blockPos).func_177230_c() == BlockJobBlock.block.func_176223_P().func_177230_c()) {
							if (args.length >= 1) {
								// Store the given items in the block's TileEntity and activate it
								if (!world.field_72995_K) {
									TileEntity tileEntity = world.func_175625_s(blockPos);
									IBlockState blockState = world.func_180495_p(blockPos);
									if (tileEntity != null) {
										// Arguments 1 to 3 fill item1 to item3 in order. Slots
										// without an argument keep what they held before, while
										// "active" is set to true in every case.
										if(args.length >= 2) {
											tileEntity.getTileData().func_74778_a("item1", args[1]);
										}
										if(args.length >= 3) {
											tileEntity.getTileData().func_74778_a("item2", args[2]);
										}
										if(args.length >= 4) {
											tileEntity.getTileData().func_74778_a("item3", args[3]);
										}
										tileEntity.getTileData().func_74757_a("active", true);
									}
									// Sends a block update with the same state as old and new
									// (flag 3), so clients get the changed block without the block
									// itself changing.
									world.func_184138_a(blockPos, blockState, blockState, 3);
								}

								sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Der Job Block wurde aktiviert!"));
							} else {
								sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Der Job Block wurde aktiviert, jedoch wurden nicht alle Argumente angegeben."));
							}
						} else {
							sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Du musst auf den Job Block schauen!"));
						}
					} else {
						sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Du musst auf einen Block schauen!"));
					}
				}
			} else if (args[0].equalsIgnoreCase("addrank")) {
				if (args.length != 4) {
					throw new CommandException("/job addrank <jobname> <rankname> <playername>");
				}
				String jobName = args[1];
				String rankName = args[2];
				String playerName = args[3];

				// Retrieve the player object by the player name

				EntityPlayer player = server.func_184103_al().func_152612_a(playerName);

				if (player == null) {
					throw new CommandException(Dateiverwaltung.warning + "Player '" + playerName + "' not found.");
				}

				// Check if the player already has a job tag
				boolean hasJobTag = false;
				// Any tag starting with "Job_" counts, whatever job it names, so a player can hold
				// at most one job tag given through this command.
				for (String tag : player.func_184216_O()) {
					if (tag.startsWith("Job_")) {
						hasJobTag = true;
						break;
					}
				}

				if (hasJobTag) {
					throw new CommandException(Dateiverwaltung.warning + "Player '" + playerName + "' already has a job tag assigned.");
				}

				// Add the job tag with rank name to the player's tags
				String tag = "Job_" + jobName + "_" + rankName;
				player.func_184211_a(tag);
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Tag '" + tag + "' successfully added to player '" + playerName + "'."));
				return;

			} else if (args[0].equalsIgnoreCase("removerank")) {
				if (args.length != 2) {
					throw new CommandException(Dateiverwaltung.warning + "/job removerank <playername>");
				}

				String playerName = args[1];

				// Retrieve the player object by the player name

				EntityPlayer player = server.func_184103_al().func_152612_a(playerName);

				if (player == null) {
					throw new CommandException(Dateiverwaltung.warning + "Player '" + playerName + "' not found.");
				}

				// Remove all job tags from the player's tags; iterate over a copy since tags are removed
				List<String> removedJobTags = new ArrayList<>();
				for (String tag : new ArrayList<>(player.func_184216_O())) {
					if (tag.startsWith("Job_")) {
						removedJobTags.add(tag);
						player.func_184197_b(tag);
					}
				}

				if (!removedJobTags.isEmpty()) {
					sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Removed job tags from player '" + playerName + "': " + String.join(", ", removedJobTags)));
				} else {
					sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No job tags found for player '" + playerName + "'."));
				}
			} else if (args[0].equalsIgnoreCase("dconfirm")) {
				// Refuses confirmation unless a prior "delete" of this sender stored a name; the
				// name is dropped only after the config entry is removed and saved.
				String jobToDelete = jobsToDelete.getOrDefault(sender.func_70005_c_(), "");
				if (jobToDelete.isEmpty()) {
					throw new CommandException(Dateiverwaltung.warning + "Kein Job für die Löschung ausgewählt.");
				}

				Configuration config = new Configuration(rankConfig);
				config.load();

				// Löschen der Jobdatei im "ranks"-Unterordner
				deleteJobFile(jobDir, jobToDelete, sender);

				config.getCategory("jobs").remove(jobToDelete);
				config.save();

				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Job '" + jobToDelete + "' erfolgreich gelöscht."));
				jobsToDelete.remove(sender.func_70005_c_());
			} else if (args[0].equalsIgnoreCase("createrank")) {
				if (args.length != 4) {
					throw new CommandException(Dateiverwaltung.warning + "/job createrank <jobname> <rankname> <geld>");
				}
				String jobName = args[1];
				String rankName = args[2];
				// The money value is written to the file exactly as typed. Only its parsing is
				// checked, so "1e3" passes as 1000 and is stored as "1e3".
				String geld = args[3];

				// Check if the job file exists
				File jobFileDir = new File(rankDir, "ranks");
				File jobFile = new File(jobFileDir, jobName + ".txt");
				if (!isInDirectory(jobFileDir, jobFile) || !jobFile.exists()) {
					throw new CommandException(Dateiverwaltung.warning + "Job file for '" + jobName + "' does not exist.");
				}

				// Validate the amount of money as a valid number
				try {
					double amount = Double.parseDouble(geld);
					// Zero and negative values are refused. Since this CommandException is not a
					// NumberFormatException, it leaves the try block unchanged.
					if (amount <= 0) {
						throw new CommandException(Dateiverwaltung.warning + "Invalid amount. Please enter a positive number.");
					}
				} catch (NumberFormatException e) {
					throw new CommandException(Dateiverwaltung.warning + "Invalid amount. Please enter a valid number.");
				}

				try {
					BufferedReader reader = new BufferedReader(new FileReader(jobFile));
					String line;
					while ((line = reader.readLine()) != null) {
						String[] parts = line.split(";");
						// Rank names are compared exactly and case-sensitively against the text
						// before the first ';'.
						if (parts.length > 0 && parts[0].equals(rankName)) {
							reader.close();
							// The reader is closed before throwing, because this exception is not
							// caught by the IOException handler below and would otherwise leave
							// the file open.
							throw new CommandException(Dateiverwaltung.warning + "Rank '" + rankName + "' already exists in job '" + jobName + "'.");
						}
					}
					reader.close();

					// Opens in append mode, so existing ranks stay and the new one goes at the
					// end.
					FileWriter writer = new FileWriter(jobFile, true);
					writer.write(rankName + ";" + geld + "\n");
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
					sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Successfully added rank '" + rankName + "' to job '" + jobName + "'."));
				}
			else if (args[0].equalsIgnoreCase("deleterank")) {
			if (args.length != 3) {
				throw new CommandException(Dateiverwaltung.warning + "/job deleterank <jobname> <rankname>");
			}
			String jobName = args[1];
			String rankName = args[2];

			// Check if the job file exists
			File jobFileDir = new File(rankDir, "ranks");
			File jobFile = new File(jobFileDir, jobName + ".txt");
			if (!isInDirectory(jobFileDir, jobFile) || !jobFile.exists()) {
				throw new CommandException(Dateiverwaltung.warning + "Job file for '" + jobName + "' does not exist.");
			}

			try {
				BufferedReader reader = new BufferedReader(new FileReader(jobFile));
				List<String> lines = new ArrayList<>();
				String line;
				boolean found = false;
				// Every line with a matching rank name is dropped, so duplicates of that rank all
				// go in one call.
				while ((line = reader.readLine()) != null) {
					String[] parts = line.split(";");
					if (parts.length > 0 && parts[0].equals(rankName)) {
						found = true;
						continue; // Skip the line if it matches the rank name
					}
					lines.add(line);
				}
				reader.close();

				// When no line matches, the exception is thrown before the writer opens, so the
				// file stays unchanged.
				if (!found) {
					throw new CommandException(Dateiverwaltung.warning + "Rank '" + rankName + "' does not exist in job '" + jobName + "'.");
				}

				// Opening without append truncates the file, which is then rewritten from the kept
				// lines with a trailing newline each.
				FileWriter writer = new FileWriter(jobFile, false);
				for (String l : lines) {
					writer.write(l + "\n");
				}
				writer.close();
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Successfully removed rank '" + rankName + "' from job '" + jobName + "'."));
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (args[0].equalsIgnoreCase("currentjob")) {
			if (args.length != 1) {
				throw new CommandException(Dateiverwaltung.warning + "/job currentjob");
			}

			// The current job is read from the sender's own tags, not from a named player.
			EntityPlayer player = (EntityPlayer) sender;
			String currentJob = getCurrentJob(player);
			if (!currentJob.isEmpty()) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Your current job is: " + currentJob));
			} else {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "You currently don't have any job."));
			}
		} else if (args[0].equalsIgnoreCase("ranklist")) {
			if (args.length != 2) {
				throw new CommandException(Dateiverwaltung.warning + "/job ranklist <jobname>");
			}
			String jobName = args[1];

			// Check if the job file exists
			File jobFileDir = new File(rankDir, "ranks");
			File jobFile = new File(jobFileDir, jobName + ".txt");
			if (!isInDirectory(jobFileDir, jobFile) || !jobFile.exists()) {
				throw new CommandException(Dateiverwaltung.warning + "Job file for '" + jobName + "' does not exist.");
			}

			try {
				BufferedReader reader = new BufferedReader(new FileReader(jobFile));
				StringBuilder rankList = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					String[] parts = line.split(";");
					// Lines without a money part are left out. "Chief;150" is listed as "Chief:
					// 150".
					if(parts.length >= 2) {
						rankList.append(parts[0]).append(": ").append(parts[1]).append("\n");
					}
				}
				reader.close();

				sender.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Ranks for job '" + jobName + "':\n" + rankList.toString()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
				throw new CommandException(func_71518_a(sender));
			}
		}
		/**
		 * Keeps each candidate that begins with the last argument. The match is case-sensitive,
		 * and an empty last argument keeps all of them.
		 */
		public static List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {
			String lastWord = args[args.length - 1];
			List<String> list = new ArrayList<>();

			for (String possibility : possibilities) {
				if (possibility.startsWith(lastWord)) {
					list.add(possibility);
				}
			}

			return list;
		}

		/**
		 * Creates the file only when its path stays in the folder and no file of that name exists.
		 * IO errors are printed, and the command's earlier success message stays.
		 */
		private void createJobFile(File directory, String jobName) {
			try {
				File jobFile = new File(directory, jobName + ".txt");
				if (isInDirectory(directory, jobFile) && !jobFile.exists()) {
					jobFile.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Takes the part between the first and last '_' of the first "Job_" tag.
		 * "Job_Police_Chief" gives "Police", and "Job_Fire_Dept_Chief" gives "Fire_Dept".
		 */
		private String getCurrentJob(EntityPlayer player) {
			String currentJob = "";
			for (String tag : player.func_184216_O()) {
				if (tag.startsWith("Job_")) {
					currentJob = tag.substring(tag.indexOf("_") + 1, tag.lastIndexOf("_"));
					break;
				}
			}
			// Returns an empty string when the player has no "Job_" tag, and the caller treats
			// that as having no job.
			return currentJob;
		}

		/**
		 * Only the job's text file is removed here, and the config entry is left to the caller. A
		 * path outside the folder is reported the same way as a missing file.
		 */
		private void deleteJobFile(File directory, String jobName, ICommandSender sender) throws CommandException {
			File jobFile = new File(directory, jobName + ".txt");
			if (isInDirectory(directory, jobFile) && jobFile.exists()) {
				jobFile.delete();
			}else{
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Job file '" + jobName + "' does not exist."));
			}
		}
	}

	/**
	 * Returns the money value of the first line whose rank name matches. For "Chief;150.5" this is
	 * 150.5. A missing file, a missing rank, an unparseable number or a read error all give 0.0,
	 * so callers cannot tell these cases from each other.
	 */
	public static double getRankSalary(String jobName, String rankName) {
		// Create the path to the job file
		File rankDir = new File("config/minewache/mw-ranks/ranks");
		File jobFile = new File(rankDir, jobName + ".txt");

		try {
			if (!isInDirectory(rankDir, jobFile) || !jobFile.exists()) {
				// Job file does not exist
				return 0.0;
			}

			BufferedReader reader = new BufferedReader(new FileReader(jobFile));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.split(";");
				if (parts.length >= 2 && parts[0].equals(rankName)) {
					reader.close();
					return Double.parseDouble(parts[1]);
				}
			}
			reader.close();

			// Rank was not found in the job file
			return 0.0;
		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
			return 0.0;
		}
	}

	/**
	 * Compares canonical paths, so "..", "." and links are resolved before the check. The
	 * separator is appended so that a folder named "ranks2" does not count as inside "ranks". If
	 * canonicalisation fails the file is treated as outside.
	 */
	private static boolean isInDirectory(File directory, File file) {
		try {
			String base = directory.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}



}
