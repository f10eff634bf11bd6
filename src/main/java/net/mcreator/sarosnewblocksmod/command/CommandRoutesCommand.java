/*
 * Registers /routes, whose add, remove and info options work on per-route folders under
 * config/minewache/mw-routes, relative to the server's working directory. add creates the folder
 * and an empty info.cfg inside it, remove deletes the folder tree, and info sends each line of
 * info.cfg to the sender. The route name is the second argument and is refused if it contains ".."
 * or a path separator. Wrong usage is reported by throwing WrongUsageException, while results go
 * out as literal German text prefixed with Dateiverwaltung strings.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRoutesCommand extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandRoutesCommand(ElementsSarosNewBlocksModMod instance) {
		super(instance, 222);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event)  {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {

		@Override
		public int compareTo(ICommand arg0) {
			return this.func_71517_b().compareTo(arg0.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// The permission check passes for every sender.
			return (true);
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<String>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, final String[] args, final BlockPos pos) {
			// Only the first argument gets suggestions; the route name gets none.
			if (args.length == 1) {
				List<String> mainMethods = Arrays.asList("add", "remove", "create", "delete", "info");
				return getListOfStringsMatchingLastWord(args, mainMethods);
			}
			return Collections.emptyList();
		}

	    /**
	     * Case-sensitive prefix match on the last typed word: "re" yields ["remove"], and an empty
	     * word yields all five options.
	     */
	    public static List<String> getListOfStringsMatchingLastWord(String[] args, List<String> possibleCompletions) {
	        String lastWord = args[args.length - 1];
	        List<String> list = new ArrayList<>();
	        for (String completion : possibleCompletions)
	            if (completion.startsWith(lastWord)) {
	                list.add(completion);
	            }
	        return list;
	    }

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "routes";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return ("/routes <add|remove|create|delete|info>");
		}

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException {
            // With no arguments the usage line is thrown as WrongUsageException.
            if (args.length < 1) {
                throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
            }

            // Only the option is lowercased, so "ADD" works, but the route name keeps its case.
            String option = args[0].toLowerCase();
            switch (option) {
                case "add":
                case "remove":
                case "info":
                    // An empty second argument is treated the same as a missing one and throws the
                    // usage line for that option.
                    if (args.length >= 2 && !args[1].isEmpty()) {
                        String routeName = args[1];
                        // Route names must stay inside the routes folder
                        if (routeName.contains("..") || routeName.contains("/") || routeName.contains("\\")) {
                            throw new WrongUsageException(Dateiverwaltung.warning + "/routes " + option + " <name>", new Object[0]);
                        }
                        // Example: name "north" gives "config/minewache/mw-routes/north/", and
                        // info.cfg is looked up inside it.
                        String routePath = "config/minewache/mw-routes/" + routeName + "/";
                        File routeDir = new File(routePath);

                        if (option.equals("remove")) {
                            // deleteQuietly does not throw, even when the folder is missing, so
                            // the removal message is sent in every case.
                            FileUtils.deleteQuietly(routeDir);
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Die Route wurde erfolgreich entfernt!"));
                            return;
                        }
                        if (option.equals("info")) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Informationen zur Route werden angezeigt!"));
                            // The header message is already sent before the read, so a missing or
                            // unreadable info.cfg shows only that header while the IOException is
                            // printed to the console.
                            try {
                                for (String line : Files.readAllLines(new File(routePath + "info.cfg").toPath(), StandardCharsets.UTF_8))
                                    sender.func_145747_a(new TextComponentString(line));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                        // An existing folder is left as it is, including any info.cfg already
                        // inside it.
                        if (routeDir.exists()) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Die Route existiert bereits!"));
                            return;
                        }

                        // mkdirs also creates any missing parent folders, such as mw-routes on
                        // first use.
                        if (routeDir.mkdirs()) {
                            File configFile = new File(routePath + "info.cfg");

                            try {
                                // createNewFile returns false when the file already exists, which
                                // sends the config-file error message.
                                if (configFile.createNewFile()) {
                                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Die Route wurde erfolgreich hinzugefügt: " + routeName));
                                } else {
                                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Fehler beim Erstellen der Konfigurationsdatei!"));
                                }
                            } catch (IOException e) {
                                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Fehler beim Erstellen der Konfigurationsdatei!"));
                                e.printStackTrace();
                            }
                        } else {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Fehler beim Erstellen des Ordners für die Route!"));
                        }
                    } else {
                        throw new WrongUsageException(Dateiverwaltung.warning + "/routes " + option + " <name>", new Object[0]);
                    }
                    break;
                case "create":
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Die Route wurde erfolgreich erstellt!"));
                    break;
                case "delete":
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Die Route wurde erfolgreich gelöscht!"));
                    break;
                default:
                    // Any other option throws the general usage line.
                    throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
            }
        }
	}
}
