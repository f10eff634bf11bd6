/*
 * Registers the server command naviadd. It checks a name and three integer coordinates, then
 * appends them as one "name;x y z" line to config/minewache/navicords.txt, the same file
 * naviremove rewrites. Tab completion for the coordinate arguments comes from the block the player
 * is looking at. Each run reopens the file, so lines added or removed by the other command are
 * seen at once.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNaviadd extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNaviadd(ElementsSarosNewBlocksModMod instance) {
		super(instance, 313);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		/**
		 * Both paths are relative, so they resolve against the server's working directory. The
		 * directory must exist before FileWriter can create the file inside it.
		 */
		private static final String DIRECTORY_PATH = "config/minewache";
		private static final String FILE_PATH = "config/minewache/navicords.txt";

		@Override
		public String func_71517_b() {
			return "naviadd";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/naviadd <name> <x> <y> <z>";
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender instanceof EntityPlayer;
		}


		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {

			// args[0] is the name, so two, three or four arguments mean the player is typing x, y
			// or z; for example args {"home", "1"} asks for x.
			if (args.length == 2 || args.length == 3 || args.length == 4) {
				EntityPlayer player = (EntityPlayer)sender;
				// Traced as the server can (Entity's own ray trace is the client's); the trace may hit nothing.
				Vec3d eyes = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
				RayTraceResult rayTraceResult = player.field_70170_p.func_147447_a(eyes, eyes.func_178787_e(player.func_70040_Z().func_186678_a(200)), false, false, true);
				// When the trace hits nothing, targetPos stays null and completion falls through
				// to an empty list.
				BlockPos targetPos = rayTraceResult != null ? rayTraceResult.func_178782_a() : null;
				if (targetPos != null) {
					if (args.length == 2) {
						// If the looked-at block is at (12, 70, -5), this offers "12" for x, while
						// the branches below offer "70" for y and "-5" for z, each passed with
						// args to func_71530_a.
						return func_71530_a(args, Integer.toString(targetPos.func_177958_n()));
					} else if (args.length == 3) {
						return func_71530_a(args, Integer.toString(targetPos.func_177956_o()));
					} else if (args.length == 4) {
						return func_71530_a(args, Integer.toString(targetPos.func_177952_p()));
					}
				}
			}
			return new ArrayList<>();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

			if (args.length != 4) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ungültige Argumente! Verwendung: /naviadd <name> <x> <y> <z>"));
				return;
			}

			String name = args[0];
			int x;
			int y;
			int z;

			// Any non-integer, such as 1.5 or a value beyond int range, aborts here before the
			// file is touched.
			try {
				x = Integer.parseInt(args[1]);
				y = Integer.parseInt(args[2]);
				z = Integer.parseInt(args[3]);
			} catch (NumberFormatException e) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Koordinaten müssen Zahlen sein!"));
				return;
			}

			File directory = new File(DIRECTORY_PATH);
			if (!directory.exists()) {
				// The result of mkdirs is ignored; if the directory is still missing, the
				// FileWriter below throws and the IOException branch reports it.
				directory.mkdirs();
			}

			File file = new File(FILE_PATH);

			try {
				if (file.exists()) {
					Scanner scanner = new Scanner(file);
					while (scanner.hasNextLine()) {
						String line = scanner.nextLine();
						// The name is the text before the first semicolon, and the comparison is
						// exact and case-sensitive, so "Home" and "home" are separate entries.
						String existingName = line.split(";")[0];
						if (existingName.equals(name)) {
							sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ein Koordinatensatz mit diesem Namen existiert bereits!"));
							scanner.close();
							return;
						}
					}
					scanner.close();
				}

				// Append mode keeps existing lines and creates the file if it is absent; /naviadd
				// home 10 64 -20 adds the line "home;10 64 -20".
				FileWriter writer = new FileWriter(file, true);
				writer.write(name + ";" + x + " " + y + " " + z + System.lineSeparator());
				writer.close();

				sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Koordinaten erfolgreich gespeichert!"));
			} catch (IOException e) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ein Fehler ist beim Speichern der Koordinaten aufgetreten."));
				e.printStackTrace();
			}
		}
	}
}
