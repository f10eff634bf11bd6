/*
 * Registers a /blockitem server command that edits blockeditems.txt in the working directory, a
 * text list of item registry names, each with an optional player or team whitelist. An entry is
 * written as a "name{" line followed by a "}" line, and whitelisted names are appended to the
 * first line, as in "name{ alice; bob; ". Execution dispatches on the first word. The add
 * subcommand appends an entry for the held item, whitelist rewrites the file with extra names on
 * one entry's line, and remove rewrites it without that entry's two lines. Tab completion reads
 * the same file and the team files under config/minewache/mw-teams/.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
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
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandBlockitem extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandBlockitem(ElementsSarosNewBlocksModMod instance) {
        super(instance, 334);
    }

    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());

    }

    public static class CommandHandler implements ICommand {

        @Override
        public int compareTo(ICommand c) {
            // Orders commands by their name.
            return func_71517_b().compareTo(c.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Requires permission level 2, checked under the command name.
            return sender.func_70003_b(2, func_71517_b());
        }

        @Override
        public List func_71514_a() {
            return new ArrayList();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
            // The first word completes to a subcommand. The second word of remove or whitelist
            // completes to names from blockeditems.txt, and the third word of whitelist to team
            // file names.
            if (args.length == 1) {
                List<String> completions = new ArrayList<>();
                completions.add("add");
                completions.add("remove");
                completions.add("whitelist");
                return getListOfStringsMatchingLastWord(args, completions);
            } else if (args.length == 2 && args[0].equalsIgnoreCase("remove")) {
                return getListOfStringsMatchingLastWord(args, getBlockedItems());
            } else if (args.length == 2 && args[0].equalsIgnoreCase("whitelist")) {
                return getListOfStringsMatchingLastWord(args, getBlockedItems());
            } else if (args.length == 3 && args[0].equalsIgnoreCase("whitelist")) {
                return getListOfStringsMatchingLastWord(args, getTeamNames(server));
            }
            return Collections.emptyList();
        }

        /**
         * Team names are the names of the plain files in that folder with ".txt" removed, so
         * "red.txt" gives "red"; a missing folder makes listFiles return null, and the list stays
         * empty.
         */
        private List<String> getTeamNames(MinecraftServer server) {
            List<String> teamNames = new ArrayList<>();

            // Lese die Teamnamen aus dem Ordner config/minewache/mw-teams/
            File teamDirectory = new File("config/minewache/mw-teams/");
            File[] teamFiles = teamDirectory.listFiles();
            if (teamFiles != null) {
                for (File teamFile : teamFiles) {
                    // Subdirectories are skipped.
                    if (teamFile.isFile()) {
                        String teamName = teamFile.getName().replace(".txt", "");
                        teamNames.add(teamName);
                    }
                }
            }

            return teamNames;
        }

        /**
         * A missing or unreadable file prints the stack trace and returns what was read so far,
         * which is an empty list when the file is absent.
         */
        private static List<String> getBlockedItems() {
            List<String> blockedItems = new ArrayList<>();
            File file = new File("blockeditems.txt");

            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Keeps the text before the first "{" with braces removed: "minecraft:tnt{
                    // alice; " gives "minecraft:tnt", and a closing "}" line gives an empty
                    // string.
                    String registerName = line.trim().split("\\{")[0].replace("{", "").replace("}", "");
                    blockedItems.add(registerName);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return blockedItems;
        }

        /**
         * Uses a case-sensitive prefix match against the last argument. With "minecraft:s" typed,
         * "minecraft:stone" and "minecraft:sand" are kept, while an empty last word keeps every
         * entry.
         */
        private static List<String> getListOfStringsMatchingLastWord(String[] args, List<String> possibilities) {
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
            // Every argument position is reported as a player-name position.
            return true;
        }

        @Override
        public String func_71517_b() {
            return "blockitem";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/blockitem";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Subcommand names are compared case-insensitively; anything else gets the usage hint
            // and no file access.
            if (cmd.length < 1 || (!cmd[0].equalsIgnoreCase("add") && !cmd[0].equalsIgnoreCase("remove") && !cmd[0].equalsIgnoreCase("whitelist"))) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /blockitem <add/remove/whitelist>"));
                return;
            }

            // Only players can run it, because the registry name below is taken from the held item
            // before any branch.
            if (!(sender instanceof EntityPlayerMP)) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "This command can only be executed by players."));
                return;
            }

            EntityPlayerMP player = (EntityPlayerMP) sender;
            ItemStack heldItem = player.func_184614_ca();
            // The held stack's registry name, such as "minecraft:tnt", is the key that add writes.
            String registerName = heldItem.func_77973_b().getRegistryName().toString();

            File file = new File("blockeditems.txt");

            if (cmd[0].equalsIgnoreCase("add")) {
                if (heldItem.func_190926_b()) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Hold an item in your hand to >add< it from the blocked list."));
                    return;
                }

                try {
                    // Creates an empty file when none exists, so the reader below does not fail on
                    // first use.
                    file.createNewFile();
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // A duplicate is a line that, once trimmed, is exactly "name{".
                        if (line.trim().equals(registerName + "{")) {
                            reader.close();
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Item already exists in the blocked list."));
                            return;
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "An error occurred while checking the blocked list."));
                    return;
                }

                try {
                    // Opens the file in append mode and writes the two-line entry, for example
                    // "minecraft:tnt{" and then "}".
                    FileWriter writer = new FileWriter(file, true);
                    writer.write(registerName + "{\n}\n");
                    writer.close();
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Item added to blocked list: " + registerName));
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "An error occurred while adding the item to the blocked list."));
                }
            } else if (cmd[0].equalsIgnoreCase("whitelist")) {
                if (cmd.length < 2) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /blockitem whitelist <registerName> <playerOrTeamName1> [playerOrTeamName2, ...]"));
                    return;
                }

                String whitelistRegisterName = cmd[1];

                // The name in cmd[1] must already be an entry as read by getBlockedItems;
                // whitelisting never creates an entry.
                boolean alreadyExists = checkIfRegisterExists(file, whitelistRegisterName);
                if (!alreadyExists) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Das Element wurde nicht in der Blockierungsliste gefunden. Bitte füge es zuerst hinzu."));
                    return;
                }

                boolean nameAlreadyExists = false;
                // If any given name is already on that entry's whitelist, the whole request is
                // refused and nothing is written.
                for (int i = 2; i < cmd.length; i++) {
                    String playerNameOrTeamName = cmd[i];
                    // Each name is checked with a fresh read of the file.
                    if (checkIfNameExistsInWhitelist(file, whitelistRegisterName, playerNameOrTeamName)) {
                        nameAlreadyExists = true;
                        break;
                    }
                }

                if (nameAlreadyExists) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ein Spieler oder Team ist bereits in der Whitelist für dieses Element."));
                    return;
                }

                // With only a register name given, the checks above pass, and the else branch
                // reports that no names were supplied.
                if (cmd.length > 2) {
                    try {
                        BufferedReader reader = new BufferedReader(new FileReader(file));
                        StringBuilder modifiedContent = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Only the item's own "name{" line gets the names, not the lines of
                            // items whose names start with it ("minecraft:stone_slab").
                            if (line.trim().startsWith(whitelistRegisterName + "{")) {
                                // Each call adds a space after "{" and appends the names, each
                                // followed by "; ". So "minecraft:tnt{" with alice and bob becomes
                                // "minecraft:tnt{ alice; bob; ", and a later call with carol gives
                                // "minecraft:tnt{  alice; bob; carol; ".
                                line = line.replace("{", "{ ");
                                for (int i = 2; i < cmd.length; i++) {
                                    line += cmd[i] + "; ";
                                }
                            }
                            modifiedContent.append(line).append("\n");
                        }
                        reader.close();

                        // The file is truncated and rewritten from the buffered copy, so every
                        // other line is kept unchanged.
                        FileWriter writer = new FileWriter(file);
                        writer.write(modifiedContent.toString());
                        writer.close();

                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Spieler oder Teamnamen wurden zur Whitelist für das Element hinzugefügt: " + whitelistRegisterName));
                    } catch (IOException e) {
                        e.printStackTrace();
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Beim Hinzufügen von Spieler- oder Teamnamen zur Whitelist ist ein Fehler aufgetreten."));
                    }
                } else {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Keine Spieler- oder Teamnamen angegeben."));
                }



            } else if (cmd[0].equalsIgnoreCase("remove")) {
                if (cmd.length < 2) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /blockitem remove <registerName>"));
                    return;
                }

                // The register name is typed in, so an entry can be removed without holding the
                // item.
                String removeRegisterName = cmd[1];

                try {
                    // A missing file throws FileNotFoundException, which is an IOException, and
                    // the sender gets the error reply.
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    List<String> lines = new ArrayList<>();
                    String line;
                    boolean removed = false;

                    while ((line = reader.readLine()) != null) {
                        // The item's own "name{" line and the line after it (normally its "}")
                        // are dropped.
                        if (line.trim().startsWith(removeRegisterName + "{")) {
                            removed = true;
                            // Überspringt die schließende Klammer des Eintrags
                            reader.readLine();
                        } else {
                            lines.add(line);
                        }
                    }
                    reader.close();

                    // The file is rewritten only when an entry matched. For example, removing "a"
                    // from the lines "a{", "}", "b{ x; ", "}" leaves "b{ x; " and "}".
                    if (removed) {
                        FileWriter writer = new FileWriter(file);
                        for (String item : lines) {
                            writer.write(item + "\n");
                        }
                        writer.close();
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Item removed from blocked list: " + removeRegisterName));
                    } else {
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Item not found in the blocked list."));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "An error occurred while removing the item from the blocked list."));
                }
            } else {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /blockitem <add/remove>"));
            }
        }

        private static boolean checkIfRegisterExists(File file, String registerName) {
            // Membership is decided by the parsed list from getBlockedItems, which compares whole
            // names exactly and case-sensitively.
            List<String> blockedItems = getBlockedItems();
            return blockedItems.contains(registerName);
        }





        /**
         * Compares case-insensitively with the ";"-separated names after the "{" of the line of
         * registerName. The trailing "; " leaves an empty last element, which never matches a
         * real name.
         */
        private boolean checkIfNameExistsInWhitelist(File file, String registerName, String name) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().startsWith(registerName + "{")) {
                        String[] parts = line.split("\\{");
                        // A line with nothing after its "{" has no whitelist part and is skipped.
                        if (parts.length < 2) {
                            continue;
                        }
                        // A "}" right after "{" means no names, so a line "name{}" yields none.
                        // Otherwise the text up to the first "}" is split on ";", so " alice; bob;
                        // " gives " alice", " bob" and " ".
                        String[] whitelistNames = parts[1].startsWith("}") ? new String[0] : parts[1].split("}")[0].split(";");
                        for (String whitelistName : whitelistNames) {
                            if (whitelistName.trim().equalsIgnoreCase(name)) {
                                reader.close();
                                return true;
                            }
                        }
                    }
                }
                reader.close();
            } catch (IOException e) {
                // A read failure prints the stack trace, and the name counts as absent.
                e.printStackTrace();
            }
            return false;
        }
    }
}
