/*
 * Registers a server command that binds a stored command to the block the player is looking at, by
 * writing a text file named after that block's coordinates. serverLoad hands a CommandHandler to
 * the server at startup. The handler checks the arguments, ray-traces from the player's eyes, and
 * writes the action type, click type and command words into the file. Tab completion suggests
 * letters for the first two arguments, and an existing file for the same block prevents a new one
 * from being written.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandSetclickaction extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandSetclickaction(ElementsSarosNewBlocksModMod instance) {
		super(instance, 227);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			// Orders commands alphabetically by the name string returned from func_71517_b.
			return func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Requires permission level 2 together with this command's name for the sender to use
			// it.
			return sender.func_70003_b(2, func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
			if (args.length == 1) {
				// The first argument is offered P or S and the second R or L; later arguments get
				// no suggestions.
				return getListOfStringsMatchingLastWord(args, "P", "S");
			} else if (args.length == 2) {
				return getListOfStringsMatchingLastWord(args, "R", "L");
			} else {
				return Collections.emptyList();
			}
		}

		/**
		 * Keeps the options that start with the last typed word, case-sensitively: an empty last
		 * word returns every option, while a lowercase "p" matches nothing because "P" does not
		 * start with it.
		 */
		public static List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {
			String lastWord = args[args.length - 1];
			List<String> matches = new ArrayList<>();
			for (String possibility : possibilities) {
				if (possibility.startsWith(lastWord)) {
					matches.add(possibility);
				}
			}
			return matches;
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return "setclickaction";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/setclickaction [<arguments>]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			String standardFarbe = Dateiverwaltung.standard;
			String warningFarbe = Dateiverwaltung.warning;
			String errorFarbe = Dateiverwaltung.error;
			String playernameFarbe = Dateiverwaltung.playername;
			String sendernameFarbe = Dateiverwaltung.playername;

			// Only the third token, the first word of the stored command, is tested for a slash;
			// the length guard keeps this check from indexing past short input.
			if (cmd.length >= 3 && cmd[2].contains("/")) {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Du musst kein / vor den Befehl schreiben!"));
				return;
			}

			if (cmd.length < 3) {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Ungültige Argumente. Verwendung: /setclickaction [P|S|I] [R|L] <Befehl>"));
				sender.func_145747_a(new TextComponentString(warningFarbe + " P = Player S = Server R = Rechtsklick L = Linksklick"));
				return;
			}

			// Only the first character of each argument counts after uppercasing, so "server"
			// reads as S and "l" as L.
			char actionType = cmd[0].toUpperCase().charAt(0);
			char clickType = cmd[1].toUpperCase().charAt(0);

			if (actionType != 'P' && actionType != 'S' && actionType != 'I') {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Ungültiger Aktionstyp. Verwenden Sie P für Spieler, S für Server"));
				return;
			}

			if (clickType != 'R' && clickType != 'L') {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Ungültige Klickart. Verwenden Sie R für Rechtsklick oder L für Linksklick."));
				return;
			}

			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				Vec3d start = player.func_174824_e(1.0F);
				// The ray ends five blocks along the look vector from the eye position; looking
				// straight down from eye height y=65.6 it ends at y=60.6.
				Vec3d end = start.func_72441_c(player.func_70676_i(1.0F).field_72450_a * 5.0,
						player.func_70676_i(1.0F).field_72448_b * 5.0,
						player.func_70676_i(1.0F).field_72449_c * 5.0);

				RayTraceResult result = player.field_70170_p.func_147447_a(start, end, false, false, true);
				// A null result or any hit other than a block leads to the "not looking at a
				// block" message.
				if (result != null && result.field_72313_a == RayTraceResult.Type.BLOCK) {
					BlockPos pos = result.func_178782_a();
					File mwClickCommandsFolder = new File(server.func_71238_n(), "config/minewache/mw-click-commands");
					if (!mwClickCommandsFolder.exists()) {
						mwClickCommandsFolder.mkdirs();
					}

					// The file name carries only the block's x, y and z, so a block at (10, 64,
					// -3) maps to 10_64_-3.txt and each position holds at most one file.
					File txtFile = new File(mwClickCommandsFolder, pos.func_177958_n() + "_" + pos.func_177956_o() + "_" + pos.func_177952_p() + ".txt");
					if (txtFile.exists()) {
						sender.func_145747_a(new TextComponentString(warningFarbe + "Es existiert bereits eine Datei an diesen Koordinaten. Verwenden Sie '/deleteclickaction' zuerst."));
					} else {
						try {
							txtFile.createNewFile();
							FileWriter writer = new FileWriter(txtFile);
							// The stored layout is the action letter, the click letter, then the
							// command words joined by single spaces with no trailing newline; "S R
							// say hi" becomes S, R and "say hi" on three lines.
							writer.write(actionType + "\n" + clickType + "\n");

							for (int i = 2; i < cmd.length; i++) {
								writer.write(cmd[i]);
								if (i != cmd.length - 1) {
									writer.write(" ");
								}
							}
							writer.close();

							sender.func_145747_a(new TextComponentString("Created file: " + txtFile.getName()));
						} catch (IOException e) {
							e.printStackTrace();
							sender.func_145747_a(new TextComponentString(warningFarbe + "Failed to create file."));
						}
					}
				} else {
					sender.func_145747_a(new TextComponentString(warningFarbe + "You are not looking at a block."));
				}
			} else {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Only players can execute this command."));
			}
		}
	}
}
