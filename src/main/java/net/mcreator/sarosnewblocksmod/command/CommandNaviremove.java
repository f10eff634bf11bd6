/*
 * Registers the server command naviremove. It deletes every line of config/minewache/navicords.txt
 * whose name, the text before the first semicolon, equals the given name, by reading all lines
 * into memory and rewriting the file with the rest. Its tab completion reads the stored names
 * fresh from that file, so entries written by naviadd appear at once.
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
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNaviremove extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNaviremove(ElementsSarosNewBlocksModMod instance) {
		super(instance, 314);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		private static final String DIRECTORY_PATH = "config/minewache";
		private static final String FILE_PATH = "config/minewache/navicords.txt";

		@Override
		public String func_71517_b() {
			return "naviremove";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/naviremove <name>";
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
			// Only the first argument gets suggestions, and the full name list is returned each
			// time, not narrowed by what has already been typed.
			if (args.length == 1) {
				// Tab-Vervollständigung für das erste Argument (Name)
				return getExistingNames();
			}
			return new ArrayList<>(); // Keine Vorschläge für andere Argumente
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (args.length != 1) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ungültige Argumente! Verwendung: /naviremove <name>"));
				return;
			}

			String name = args[0];
			File file = new File(FILE_PATH);

			// A missing file is reported rather than created, so this case leaves the disk
			// unchanged.
			if (!file.exists()) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Die Datei existiert nicht!"));
				return;
			}

			try {
				List<String> lines = new ArrayList<>();
				boolean found = false;

				Scanner scanner = new Scanner(file);
				while (scanner.hasNextLine()) {
					String line = scanner.nextLine();
					String existingName = line.split(";")[0];

					// Every matching line is dropped, so duplicates of a name vanish together; the
					// kept lines keep their order.
					if (!existingName.equals(name)) {
						lines.add(line);
					} else {
						found = true;
					}
				}
				scanner.close();

				// Returning before the writer is opened leaves the file untouched when the name is
				// absent.
				if (!found) {
					sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Kein Eintrag mit diesem Namen gefunden!"));
					return;
				}

				// Opening without append truncates the file first, so if every line matched, an
				// empty file remains. Kept lines are written back with the platform line
				// separator, whatever endings they had before.
				FileWriter writer = new FileWriter(file);
				for (String line : lines) {
					writer.write(line + System.lineSeparator());
				}
				writer.close();

				sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Eintrag erfolgreich entfernt!"));
			} catch (IOException e) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ein Fehler ist beim Entfernen des Eintrags aufgetreten."));
				e.printStackTrace();
			}
		}

		/**
		 * Collects names in file order with duplicates included; an empty line yields an
		 * empty-string name.
		 */
		private List<String> getExistingNames() {
			List<String> names = new ArrayList<>();
			File file = new File(FILE_PATH);

			if (file.exists()) {
				try {
					Scanner scanner = new Scanner(file);
					while (scanner.hasNextLine()) {
						String line = scanner.nextLine();
						String name = line.split(";")[0]; // Nur den Namen extrahieren
						names.add(name);
					}
					scanner.close();
				} catch (IOException e) {
					// A read failure is only logged, so completion offers whatever names were
					// collected before it, possibly none.
					e.printStackTrace();
				}
			}

			return names;
		}
	}
}
