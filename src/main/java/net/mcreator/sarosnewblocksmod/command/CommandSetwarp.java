/*
 * Registers a /setwarp command that stores named teleport points in Minewachemod/WARPS.warpinfo
 * inside the dimension 0 world's save folder. Each warp is a block of seven lines: the name
 * followed by " {", then x, y, z, pitch and yaw indented by four spaces, then "}". Execute reads
 * the file, drops any block with the same name, and rewrites the rest with the new block appended,
 * unless the warp exists and the seventh argument is not "replace". Tab completion lists existing
 * names, then offers "~" or the looked-at block's coordinates, then "^" or fixed angles.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag public class CommandSetwarp extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSetwarp(ElementsSarosNewBlocksModMod instance) {
		super(instance, 255);
	}

	@Override public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {


		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String sucessFarbe = Dateiverwaltung.sucess;
		String warpnameFarbe = Dateiverwaltung.warpname;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		String errorFarbe = Dateiverwaltung.error;


		@Override public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		@Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Usable with permission level 2 under the name minewachemod.command.setwarp.
			return sender.func_70003_b(2, "minewachemod.command.setwarp");
		}

		@Override public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {

			if (args.length == 1) {
				List<String> warpNames = new ArrayList<>();
				// Always the dimension 0 world's folder, matching the path used by execute.
				File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "Minewachemod");
				File file = new File(directory, "WARPS.warpinfo");

				if (file.exists()) {
					try {
						BufferedReader reader = new BufferedReader(new FileReader(file));
						String line;
						while ((line = reader.readLine()) != null) {
							if (line.trim().endsWith("{")) {
								// Any line ending in "{" is treated as a warp header; "home {"
								// yields "home".
								warpNames.add(line.trim().substring(0, line.trim().length() - 1).trim());
							}
						}
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				return warpNames;
			}

			if (args.length >= 2 && args.length <= 4) {
				List<String> completions = new ArrayList<>();
				completions.add("~");


				EntityPlayerMP player = (EntityPlayerMP)sender.func_174793_f();


				Vec3d look = player.func_70040_Z();
				Vec3d playerPos = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
				// Casts a ray five blocks along the look vector from the player's eye height to
				// find the targeted block.
				RayTraceResult rayTraceResult = sender.func_130014_f_().func_147447_a(playerPos, playerPos.func_178787_e(look.func_186678_a(5)), false, false, true);

				if (rayTraceResult != null && rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK) {

					BlockPos targetBlockPos = rayTraceResult.func_178782_a();

					// Argument 2, 3 or 4 gets the targeted block's x, y or z after "~"; looking at
					// (12, 70, -5) while typing the third argument offers ["~", "70"]. Without a
					// block hit only "~" is offered, and no list here is filtered by what was
					// typed.
					if (args.length == 2) {
						completions.addAll(Collections.singletonList(String.valueOf(targetBlockPos.func_177958_n())));
					} else if (args.length == 3) {
						completions.addAll(Collections.singletonList(String.valueOf(targetBlockPos.func_177956_o())));
					} else if (args.length == 4) {
						completions.addAll(Collections.singletonList(String.valueOf(targetBlockPos.func_177952_p())));
					}
				}

				return completions;
			}

			if (args.length >= 5 && args.length <= 6) {
				List<String> completions = new ArrayList<>();
				completions.add("^");

				// The fifth argument is offered 45 to 360 in steps of 45 and the sixth -90 to 90
				// in steps of 45, each after "^".
				if (args.length == 5) {
					completions.addAll(Arrays.asList("45", "90", "135", "180", "225", "270", "315", "360"));
				} else if (args.length == 6) {
					completions.addAll(Arrays.asList("-90", "-45", "0", "45", "90"));
				}

				return completions;
			}


			return Collections.emptyList();
		}

		@Override public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override public String func_71517_b() {
			return "setwarp";
		}

		@Override public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.setwarp.usage").func_150260_c();
		}

		@Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// Accepts one to seven arguments: name, x, y, z, pitch, yaw and the optional replace
			// flag.
			if (cmd.length < 1 || cmd.length > 7) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.setwarp.usage",standardFarbe);
				return;
			}

			String warpName = cmd[0];
			EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();

			// Each value falls back to the player's current one when it is missing or given as "~"
			// ("^" for the angles); "/setwarp home ~ 80" keeps the player's x, z, pitch and yaw
			// and sets y to 80.
			double x = cmd.length > 1 ? (cmd[1].equals("~") ? player.field_70165_t : Double.parseDouble(cmd[1])) : player.field_70165_t;
			double y = cmd.length > 2 ? (cmd[2].equals("~") ? player.field_70163_u : Double.parseDouble(cmd[2])) : player.field_70163_u;
			double z = cmd.length > 3 ? (cmd[3].equals("~") ? player.field_70161_v : Double.parseDouble(cmd[3])) : player.field_70161_v;
			double pitch = cmd.length > 4 ? (cmd[4].equals("^") ? player.field_70125_A : Double.parseDouble(cmd[4])) : player.field_70125_A;
			double yaw = cmd.length > 5 ? (cmd[5].equals("^") ? player.field_70177_z : Double.parseDouble(cmd[5])) : player.field_70177_z;

			File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "Minewachemod");
			File file = new File(directory, "WARPS.warpinfo");


			try {
				if (!directory.exists()) {
					directory.mkdirs();
				}

				if (!file.exists()) {
					file.createNewFile();
				}

				BufferedReader reader = new BufferedReader(new FileReader(file));
				List<String> lines = new ArrayList<>();
				String line;
				boolean warpFound = false;

				while ((line = reader.readLine()) != null) {
					// The space before the brace keeps "home" from matching a warp named "homes".
					// The five value lines and the closing brace are then skipped, so the old
					// block is left out of the rewrite.
					if (line.startsWith(warpName + " {")) {
						warpFound = true;
						for (int i = 0; i < 5; i++) {
							reader.readLine();
						}
						reader.readLine();
					} else {
						lines.add(line);
					}
				}

				reader.close();

				// Leave the file untouched when the warp exists and no replace was requested
				if (warpFound && (cmd.length != 7 || !cmd[6].equals("replace"))) {
					LangNetworkHandler.sendTranslationMessage(sender, "command.setwarp.exists",standardFarbe, warpName);
					return;
				}

				// The file is rewritten from scratch with the kept lines, so a replaced warp moves
				// to the end; "/setwarp home 10 64 -3 0 90" appends "home {", then 10.0, 64.0,
				// -3.0, 0.0 and 90.0 indented, then "}".
				FileWriter writer = new FileWriter(file);
				for (String newLine : lines) {
					writer.write(newLine + "\n");
				}

				writer.write(warpName + " {\n");
				writer.write("    " + x + "\n");
				writer.write("    " + y + "\n");
				writer.write("    " + z + "\n");
				writer.write("    " + pitch + "\n");
				writer.write("    " + yaw + "\n");
				writer.write("}\n");

				// warpFound chooses between the updated and set messages; because of the earlier
				// return, it is only true here when replace was given.
				if (warpFound) {
					LangNetworkHandler.sendTranslationMessage(sender, "command.setwarp.updated",sucessFarbe, warpName);
				} else {
					LangNetworkHandler.sendTranslationMessage(sender, "command.setwarp.set",sucessFarbe, warpName);
				}

				writer.close();
			} catch (IOException e) {
				// Read or write failures give only the error message to the sender.
				LangNetworkHandler.sendTranslationMessage(sender, "command.setwarp.error",errorFarbe);
			}
		}
	}
}
