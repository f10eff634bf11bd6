/*
 * Provides the /kit server command, which saves the item stacks in a player's first nine inventory
 * slots as a named kit in a text file inside the world save, and later lists, removes or hands out
 * those kits. No kit data is kept in memory: each subcommand reopens KITS.kitinfo under the
 * world's Minewachemod folder and scans it line by line. In that file a kit is a header line
 * "name; {", then one line per item giving registry name, count, metadata and NBT text separated
 * by spaces, then a closing "}". The execute method stores the sender in a field before
 * dispatching, and the helper methods send their chat replies through that field. Chat text is
 * built from colour prefix strings read from Dateiverwaltung.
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
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandKit extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandKit(ElementsSarosNewBlocksModMod instance) {
        super(instance, 250);
    }

    /**
     * Runs when the server starts and registers a single handler instance, which is reused for
     * every /kit call; that is why per-call state such as the sender lives in a field that each
     * execution overwrites.
     */
    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    /**
     * Supplies the command callbacks: name, usage, permission, tab completion and execution; every
     * subcommand works directly on the kit file.
     */
    public static class CommandHandler implements ICommand {
        /**
         * The colour prefixes are copied from Dateiverwaltung when the handler is created, so
         * later changes to those static values do not reach a handler that is already registered.
         */
        String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String sucessFarbe = Dateiverwaltung.sucess;
        String kitnameFarbe = Dateiverwaltung.kitname;
        String playernameFarbe = Dateiverwaltung.playername;
        String sendernameFarbe = Dateiverwaltung.sendername;
        String errorFarbe = Dateiverwaltung.error;

        /**
         * Commands are ordered alphabetically by their name, here "kit".
         */
        @Override
        public int compareTo(ICommand c) {
            return func_71517_b().compareTo(c.func_71517_b());
        }

        /**
         * Set at the start of every execution and read by the helper methods for their chat
         * replies, so a reply goes to whoever ran the most recent /kit command.
         */
        private ICommandSender sender;

        /**
         * Hands level 2 and the node string to the sender's own permission check, so the sender's
         * type decides whether the command may run.
         */
        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return sender.func_70003_b(2, "minewachemod.command.kit");
        }

        /**
         * No aliases, so the command is reachable only as /kit.
         */
        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        /**
         * Resolves the file through the save directory of the world with dimension id 0. Every
         * caller goes through here, so the Minewachemod folder is created if needed before any
         * read or write; mkdir creates only this one folder level.
         */
        private File getKitInfoFile(MinecraftServer server) {
            File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
            File minewachemodFolder = new File(worldFolder, "Minewachemod");
            if (!minewachemodFolder.exists()) {
                minewachemodFolder.mkdir();
            }
            return new File(minewachemodFolder, "KITS.kitinfo");
        }

        // Hilfsmethode, um NBTTagCompound aus der Datei zu lesen
        private NBTTagCompound readNBTDataFromFile(MinecraftServer server, String kitName) {
            // Reads KITS.kitinfo directly in the world folder, not in the Minewachemod subfolder
            // that getKitInfoFile returns. After the header it skips to a line that is exactly
            // "{", then joins the trimmed lines up to "}" and stores the text under the key
            // "NBTData". A missing file or kit returns an empty compound.
            NBTTagCompound nbtData = new NBTTagCompound();
            try {
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = new File(worldFolder, "KITS.kitinfo");

                if (!file.exists()) {
                    return nbtData; // Return empty NBTTagCompound if the file doesn't exist
                }

                // Opening a Scanner on a File can throw FileNotFoundException, which is an
                // IOException and so ends in the handler below.
                Scanner scanner = new Scanner(file);
                boolean foundKit = false;

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    // The name must be followed directly by ";", so the kit "sword" does not match
                    // the header "swords; {". Surrounding whitespace is already removed by trim.
                    if (line.startsWith(kitName + ";")) {
                        foundKit = true;
                        break;
                    }
                }

                if (foundKit) {
                    // Find the opening bracket of NBT data
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine().trim();
                        // Lines before a bare "{" are discarded; if no such line appears, the
                        // scanner reaches the end and the builder below stays empty.
                        if (line.equals("{")) {
                            break;
                        }
                    }

                    // Lese die NBT-Daten bis zur schließenden Klammer "}"
                    StringBuilder nbtDataBuilder = new StringBuilder();
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine().trim();
                        if (line.equals("}")) {
                            break;
                        }
                        // Lines are appended without any separator, so the lines "a" and "b"
                        // become "ab".
                        nbtDataBuilder.append(line);
                    }

                    scanner.close();

                    // Speichere die gelesenen Daten als String im NBTTagCompound
                    nbtData = new NBTTagCompound();
                    nbtData.func_74778_a("NBTData", nbtDataBuilder.toString());

                } else {
                    scanner.close();
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + standardFarbe + " wurde nicht gefunden."));
                }

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Fehler beim Lesen der Kit-Daten."));
                e.printStackTrace();
            }

            return nbtData;
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // The first argument is completed from the four subcommands. For each of them the
            // second argument is completed from the kit names in the file, and three or more
            // arguments get no suggestions.
            List<String> completions = new ArrayList<>();
            List<String> suggestions = new ArrayList<>();

            if (args.length == 1) {
                suggestions.add("add");
                suggestions.add("remove");
                suggestions.add("list");
                suggestions.add("give");

            } else if (args.length == 2 && args[0].equalsIgnoreCase("add")) {
                // Vorschlag für bereits existierende Kit-Namen
                suggestions.addAll(getExistingKitNames(server));
            } else if (args.length == 2 && args[0].equalsIgnoreCase("list")) {
                // Vorschlag für bereits existierende Kit-Namen
                suggestions.addAll(getExistingKitNames(server));
            } else if (args.length == 2 && args[0].equalsIgnoreCase("remove")) {
                // Vorschlag für bereits existierende Kit-Namen
                suggestions.addAll(getExistingKitNames(server));
            }
            else if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
                // Vorschlag für bereits existierende Kit-Namen
                suggestions.addAll(getExistingKitNames(server));
            }

            // Füge die Vorschläge basierend auf dem aktuellen Befehlstext hinzu
            for (String suggestion : suggestions) {
                // The case-insensitive prefix test makes "GI" match "give", and an empty last
                // argument matches every candidate. When no candidates were collected the loop
                // body never runs, so args is not indexed.
                if (suggestion.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
                    completions.add(suggestion);
                }
            }

            return completions;
        }

        /**
         * Collects the name of every player in the server's current player list.
         */
        private List<String> getOnlinePlayerNames(MinecraftServer server) {
            List<String> playerNames = new ArrayList<>();
            for (EntityPlayer player : server.func_184103_al().func_181057_v()) {
                playerNames.add(player.func_70005_c_());
            }
            return playerNames;
        }

        /**
         * Treats every line containing ";" as a header and keeps the trimmed text before the first
         * semicolon, so "tools; {" gives "tools". Empty names and names with a space are dropped.
         * A missing file or a read error yields an empty list, and completion then offers no kit
         * names.
         */
        private List<String> getExistingKitNames(MinecraftServer server) {
            List<String> kitNames = new ArrayList<>();

            try {
                // Erhalte den Ordnerpfad, in dem die Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (file.exists()) {
                    Scanner scanner = new Scanner(file);

                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine().trim();
                        if (line.contains(";")) {
                            // Extrahiere den Kit-Namen aus der aktuellen Zeile
                            String kitName = line.split(";")[0].trim();
                            // Überprüfe, ob der extrahierte Kit-Name nicht leer ist und keine Leerzeichen enthält
                            if (!kitName.isEmpty() && !kitName.contains(" ")) {
                                kitNames.add(kitName);
                            }
                        }
                    }

                    scanner.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return kitNames;
        }

        /**
         * Returns true for every argument index, whatever the subcommand.
         */
        @Override
        public boolean func_82358_a(String[] args, int index) {
            return true;
        }

        @Override
        public String func_71517_b() {
            return "kit";
        }

        /**
         * The usage text shows only the add form, although execute also handles list, remove and
         * give.
         */
        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/kit add <kitname>";
        }

        /**
         * Dispatches on the first argument, ignoring case. Fewer than two arguments, an unknown
         * subcommand, or give with only two arguments end without any reply.
         */
        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            this.sender = sender; //ICommandSender Speichern, um Methodenübergreifend zu arbeiten
            if (cmd.length >= 2) {
                if (cmd[0].equalsIgnoreCase("add")) {
                    // Logik, um ein Kit hinzuzufügen
                    String kitName = cmd[1];

                    // Überprüfe, ob das Kit bereits in der Datei existiert
                    if (kitExistsInFile(server, kitName)) {
                        sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + errorFarbe + " existiert bereits."));
                    } else {
                        // Only the inventory indices 0 to 8 (the hotbar) are read, and empty
                        // stacks are skipped, so a sword in slot 0 and a torch in slot 4 give a
                        // two-item kit. A sender that is not a player, such as the console, stores
                        // a kit with no items.
                        List<ItemStack> items = new ArrayList<>();
                        if (sender instanceof EntityPlayer) {
                            EntityPlayer player = (EntityPlayer) sender;
                            for (int i = 0; i < 9; i++) {
                                ItemStack itemStack = player.field_71071_by.func_70301_a(i);
                                if (!itemStack.func_190926_b()) {
                                    // The stacks are added without copying; addKitToFile only
                                    // reads their item, count, metadata and tag.
                                    items.add(itemStack);
                                }
                            }
                        }
                        // A duplicate name was rejected above, so this call only ever appends a
                        // new block.
                        addKitToFile(server, kitName, items);
                    }
                } else if (cmd[0].equalsIgnoreCase("list")) {
                    // For list and remove, cmd[1] is the kit name and any further arguments are
                    // ignored.
                    String kitName = cmd[1];
                    listKitData(server, kitName);
                } else if (cmd[0].equalsIgnoreCase("remove")) {
                    String kitName = cmd[1];
                    removeKit(server, kitName); // Call a separate method to handle kit removal
                } else if (cmd[0].equalsIgnoreCase("give") && cmd.length >= 3) {
                    // Logik, um ein Kit zu geben
                    String playerName = cmd[1];
                    // For give the player name comes first and the kit name second, which is why
                    // the branch requires at least three arguments.
                    String kitName = cmd[2];

                    // Suche nach dem Spieler mit dem angegebenen Namen
                    giveKitToPlayer(server, sender, playerName, kitName);

                }
            }
        }

        /**
         * Looks up an online player by name, and kit items are loaded only if that player is
         * found. It then compares the number of empty main-inventory slots with the number of
         * lines in the kit block. With enough room each stack is copied and added; otherwise the
         * sender is told how many slots are missing.
         */
        private void giveKitToPlayer(MinecraftServer server, ICommandSender sender, String playerName, String kitName) {
            EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);

            if (player != null) {
                // Erhalte die Items des Kits basierend auf dem angegebenen Kit-Namen
                List<ItemStack> kitItems = getKitItems(server, kitName);

                // Überprüfe, ob der Spieler genügend freie Slots im Inventar hat
                int availableSlots = countAvailableInventorySlots(player);
                // This counts every line between the header and "}", including lines getKitItems
                // could not parse, so it can be larger than kitItems.size().
                int requiredSlots = calculateRequiredSlotsFromKitSlots(server, kitName);

                // For example, a kit with 5 item lines and a player with 3 empty slots fails here.
                if (availableSlots >= requiredSlots) {
                    // Der Spieler hat genügend freie Slots im Inventar
                    for (ItemStack itemStack : kitItems) {
                        ItemStack itemCopy = itemStack.func_77946_l(); // Erstelle eine Kopie des ItemStacks

                        // Kopiere die NBT-Daten (z. B. Enchantments) in die Kopie
                        if (itemStack.func_77942_o()) {
                            NBTTagCompound itemNBT = itemStack.func_77978_p();
                            // The tag is copied a second time, so the given stack holds its own
                            // compound, separate from the one on the parsed stack.
                            itemCopy.func_77982_d(itemNBT.func_74737_b());
                        }
                        // Gebe dem Spieler das Item-Stack-Objekt mit den gespeicherten NBT-Daten
                        player.field_71071_by.func_70441_a(itemCopy);
                    }
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + standardFarbe + " wurde dem Spieler " + playernameFarbe + playerName + standardFarbe + " gegeben."));
                } else {
                    // With 5 required and 3 available, the player is told that 5 slots are needed
                    // and 2 more must be freed.
                    int additionalSlotsNeeded = requiredSlots - availableSlots;

                    sender.func_145747_a(new TextComponentString(standardFarbe + "Der Spieler " + playernameFarbe
                            + playerName + standardFarbe + " hat" + warningFarbe + " nicht genügend Platz" + standardFarbe
                            + "im Inventar für dieses Kit."));

                    sender.func_145747_a(new TextComponentString(standardFarbe + "Er benötigt insgesamt " + warningFarbe
                            + requiredSlots + standardFarbe + " Slots, um das Kit zu erhalten."));

                    sender.func_145747_a(new TextComponentString(standardFarbe + "Er muss noch " + sucessFarbe
                            + additionalSlotsNeeded + standardFarbe + " zusätzliche Slots frei machen."));
                }

            } else {
                sender.func_145747_a(new TextComponentString(standardFarbe + "Der Spieler " + playernameFarbe + playerName + standardFarbe + " konnte nicht gefunden werden."));
            }
        }

        // Methode zur Zählung der verfügbaren Slots im Spielerinventar
        private int countAvailableInventorySlots(EntityPlayer player) {
            // Only the main inventory list is scanned; armour and off-hand slots are kept in
            // separate lists and are not counted.
            int availableSlots = 0;
            for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
                if (itemStack.func_190926_b()) {
                    availableSlots++;
                }
            }
            return availableSlots;
        }

        // Berechnet die benötigte Anzahl an Slots basierend auf dem Kit-Inhalt
        private int calculateRequiredSlotsFromKitSlots(MinecraftServer server, String kitName) {
            // Finds the kit header and counts the lines after it up to the first "}", so three
            // item lines give 3. If no "}" follows, every remaining line of the file is counted. A
            // missing file returns 0 without a message, while an absent kit returns 0 after
            // telling the sender.
            int requiredSlots = 0;

            try {
                // Lese die KITS.kitinfo-Datei, um das angegebene Kit zu finden
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    return requiredSlots; // Die Datei existiert nicht, daher sind keine Slots erforderlich
                }

                Scanner scanner = new Scanner(file);
                boolean foundKit = false;

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    if (line.startsWith(kitName + ";")) {
                        foundKit = true;

                        // Zähle die Zeilen bis zur schließenden Klammer "}"
                        int lineCount = 0; // Variable, um die Anzahl der Zeilen zu verfolgen
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine().trim();
                            if (line.equals("}")) {
                                break;
                            }
                            lineCount++;
                        }

                        requiredSlots = lineCount; // Die Anzahl der erforderlichen Slots ist gleich der Anzahl der Zeilen des Kits
                        break;
                    }
                }

                scanner.close();

                if (!foundKit) {
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + standardFarbe + " wurde nicht gefunden."));
                }

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Fehler beim Lesen der Kit-Daten."));
                e.printStackTrace();
            }

            return requiredSlots;
        }

        /**
         * Uses the same line count as calculateRequiredSlotsFromKitSlots, but returns the
         * positions 0 to n-1 instead of n. Three item lines give [0, 1, 2], and a missing file or
         * kit gives an empty list.
         */
        private List<Integer> getKitSlots(MinecraftServer server, String kitName) {
            List<Integer> kitSlots = new ArrayList<>();

            try {
                // Lese die KITS.kitinfo-Datei, um das angegebene Kit zu finden
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    return kitSlots; // Die Datei existiert nicht, daher sind keine Slots reserviert
                }

                Scanner scanner = new Scanner(file);
                boolean foundKit = false;

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    if (line.startsWith(kitName + ";")) {
                        foundKit = true;

                        // Zähle die Zeilen bis zur schließenden Klammer "}"
                        int lineCount = 0; // Variable, um die Anzahl der Zeilen zu verfolgen
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine().trim();
                            if (line.equals("}")) {
                                break;
                            }
                            lineCount++;
                        }

                        // Füge für jede Zeile einen Slot hinzu (0 bis lineCount - 1)
                        for (int i = 0; i < lineCount; i++) {
                            kitSlots.add(i);
                        }

                        break;
                    }
                }

                scanner.close();

                if (!foundKit) {
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + standardFarbe + " wurde nicht gefunden."));
                }

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Fehler beim Lesen der Kit-Daten."));
                e.printStackTrace();
            }

            return kitSlots;
        }

        /**
         * Turns the kit block back into stacks, using the line format that addKitToFile writes. A
         * missing file or kit yields an empty list and sends no message.
         */
        private List<ItemStack> getKitItems(MinecraftServer server, String kitName) {
            List<ItemStack> kitItems = new ArrayList<>();

            try {
                // Lese die KITS.kitinfo-Datei, um die Items für das angegebene Kit zu finden
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (file.exists()) {
                    Scanner scanner = new Scanner(file);
                    boolean foundKit = false;

                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine().trim();
                        if (line.startsWith(kitName + ";")) {
                            foundKit = true;

                            // Lese die Item-Zeilen für das Kit bis zur schließenden Klammer "}"
                            while (scanner.hasNextLine()) {
                                line = scanner.nextLine().trim();
                                if (line.equals("}")) {
                                    break;
                                }

                                // Parse die Zeile zu einem ItemStack-Objekt
                                // Jede Zeile enthält den Itemnamen, die Menge und die Metadaten (durch Leerzeichen getrennt)
                                String[] parts = line.split(" ", 4);
                                // The split limit of 4 keeps spaces inside the NBT text:
                                // "minecraft:stone 64 0 {a:"x y"}" splits into the name, "64", "0"
                                // and the whole compound. Lines with fewer than three parts are
                                // skipped without notice.
                                if (parts.length >= 3) {
                                    String itemName = parts[0];
                                    // A count or metadata that is not a number throws
                                    // NumberFormatException. This is not an IOException, so the
                                    // handler below does not catch it and it leaves the method.
                                    int count = Integer.parseInt(parts[1]);
                                    int meta = Integer.parseInt(parts[2]);

                                    ItemStack itemStack = new ItemStack(Item.func_111206_d(itemName), count, meta);

                                    // Die NBT-Daten folgen als Rest der Zeile nach einem Leerzeichen
                                    if (parts.length >= 4) {
                                        String nbtDataString = parts[3];
                                        try {
                                            // If the text is not valid NBT, the exception is
                                            // printed and the stack is added without a tag.
                                            NBTTagCompound nbtData = JsonToNBT.func_180713_a(nbtDataString);
                                            itemStack.func_77982_d(nbtData);
                                        } catch (NBTException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    kitItems.add(itemStack);
                                }
                            }
                            // Stops after the first matching header, so a later block with the
                            // same name is never read.
                            break;
                        }
                    }

                    scanner.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return kitItems;
        }



        /**
         * Rewrites the file through KITS_TEMP.kitinfo in the same folder. Every line is copied
         * except a matching header and the lines through its "}", then the original is deleted and
         * the temporary file renamed in its place. With blocks a, b and c and kitName b, the new
         * file holds a and c. Every matching block is dropped, not just the first, and line
         * endings become "\n".
         */
        private void removeKit(MinecraftServer server, String kitName) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    sender.func_145747_a(new TextComponentString(errorFarbe + "Die Kit-Daten wurden nicht gefunden."));
                    return;
                }

                // Temporäre Datei für die neuen Kit-Daten
                File tempFile = new File(file.getParent(), "KITS_TEMP.kitinfo");
                Scanner scanner = new Scanner(file);
                FileWriter writer = new FileWriter(tempFile);

                boolean kitRemoved = false;

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();

                    // Überspringe das Kit, das entfernt werden soll
                    if (line.trim().startsWith(kitName + ";")) {
                        kitRemoved = true;
                        // Überspringe alle Zeilen, bis die schließende Klammer "}" gefunden wird
                        while (!line.trim().equals("}")) {
                            line = scanner.nextLine();
                        }
                    } else {
                        writer.write(line + "\n");
                    }
                }

                scanner.close();
                writer.close();

                // Ersetze die alte Datei durch die temporäre (bereinigte) Datei
                file.delete();
                tempFile.renameTo(file);

                // When no kit matched, the file has still been rewritten, with the same lines as
                // before.
                if (kitRemoved) {
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + standardFarbe + " wurde erfolgreich entfernt."));
                } else {
                    sender.func_145747_a(new TextComponentString(standardFarbe + "Das Kit " + kitnameFarbe + kitName + warningFarbe + " wurde nicht gefunden."));
                }

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(warningFarbe + "Fehler beim Entfernen des Kits."));
                e.printStackTrace();
            }
        }


        /**
         * Sends a heading, then for each line of the block an empty chat line followed by the
         * trimmed line in the kit-name colour. Each line appears as stored, with registry name,
         * count, metadata and NBT text. Only the first matching block is listed.
         */
        private void listKitData(MinecraftServer server, String kitName) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    sender.func_145747_a(new TextComponentString(errorFarbe + "Die Kit-Daten wurden nicht gefunden."));
                    return;
                }

                Scanner scanner = new Scanner(file);
                boolean foundKit = false;

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    if (line.startsWith(kitName + ";")) {
                        foundKit = true;

                        // Gebe die Kit-Daten aus
                        sender.func_145747_a(new TextComponentString(standardFarbe + "Kit-Daten für " + kitnameFarbe + kitName + standardFarbe +":"));

                        while (scanner.hasNextLine()) {
                            String itemLine = scanner.nextLine().trim();
                            if (itemLine.equals("}")) {
                                break;
                            }
                            sender.func_145747_a(new TextComponentString(""));
                            // Drucke jede Zeile des Kits aus
                            sender.func_145747_a(new TextComponentString(kitnameFarbe + itemLine));
                        }

                        break;
                    }
                }

                scanner.close();

                if (!foundKit) {
                    sender.func_145747_a(new TextComponentString(standardFarbe +"Das Kit " + kitnameFarbe + kitName + warningFarbe + " wurde nicht gefunden."));
                }

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Fehler beim Lesen der Kit-Daten."));
                e.printStackTrace();
            }
        }

        /**
         * Appends a block built from pre-formatted item strings, each indented by four spaces. If
         * a header with the same name exists, deleteKitFromFile is called before the new block is
         * written.
         */
        private void addOrUpdateKitToFile(MinecraftServer server, String kitName, List<String> items) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);
                FileWriter writer = new FileWriter(file, true);

                // Überprüfe, ob das Kit bereits in der Datei existiert
                if (kitExistsInFile(server, kitName)) {
                    // Lösche das vorhandene Kit aus der Datei
                    deleteKitFromFile(server, kitName);
                }

                // Writes the header as "name; {", which matches the name-plus-";" test the readers
                // use.
                writer.write(kitName + "; {\n");
                for (String item : items) {
                    writer.write("    " + item + "\n");
                }
                writer.write("}\n");
                writer.close();
                sender.func_145747_a(new TextComponentString(standardFarbe + "Kit " + kitnameFarbe + kitName + standardFarbe + " wurde zur Datei hinzugefügt."));
            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Fehler beim Hinzufügen des Kits zur Datei."));
                e.printStackTrace();
            }
        }

        /**
         * Returns true as soon as a trimmed line starts with the name followed by ";". It returns
         * false for a missing file, for no match and for a read error, so after a read error add
         * goes ahead as if the name were free.
         */
        private boolean kitExistsInFile(MinecraftServer server, String kitName) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    return false; // Die Datei existiert nicht, daher kann das Kit nicht in der Datei existieren
                }

                Scanner scanner = new Scanner(file);

                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    if (line.startsWith(kitName + ";")) {
                        scanner.close();
                        return true; // Kit gefunden
                    }
                }

                scanner.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false; // Kit nicht gefunden
        }



        /**
         * Creates the file if needed and appends one block in the format getKitItems parses, with
         * one line such as "minecraft:stone 64 0 {}" per non-empty stack. Existing content is kept
         * because the writer opens in append mode.
         */
        private void addKitToFile(MinecraftServer server, String kitName, List<ItemStack> items) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                if (!file.exists()) {
                    file.createNewFile();
                }

                FileWriter writer = new FileWriter(file, true);

                writer.write(kitName + "; {\n");
                for (ItemStack itemStack : items) {
                    if (!itemStack.func_190926_b()) {
                        String itemName = itemStack.func_77973_b().getRegistryName().toString();
                        int count = itemStack.func_190916_E();
                        int meta = itemStack.func_77960_j();

                        // Konvertiere alle NBT-Daten in einen String
                        NBTTagCompound nbt = itemStack.func_77978_p();
                        // Every item line gets a fourth field: a stack without a tag writes "{}",
                        // which getKitItems parses back as an empty compound.
                        String nbtData = (nbt != null) ? nbt.toString() : "{}";

                        writer.write("    " + itemName + " " + count + " " + meta + " " + nbtData + "\n");
                    }
                }
                writer.write("}\n");

                writer.close();
                sender.func_145747_a(new TextComponentString(standardFarbe + "Kit " + kitnameFarbe + kitName + standardFarbe + " was added to the file."));
            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(errorFarbe + "Error while adding the kit to the file."));
                e.printStackTrace();
            }
        }

        /**
         * Rewrites the file through KITS_TEMP.kitinfo, copying every line whose trimmed form does
         * not start with the name plus ";". Only the header lines are left out; the item lines and
         * "}" of that block are copied into the new file.
         */
        private void deleteKitFromFile(MinecraftServer server, String kitName) {
            try {
                // Erhalte den Ordnerpfad, in dem die gemeinsame Datei gespeichert ist
                File worldFolder = server.func_71218_a(0).func_72860_G().func_75765_b();
                File file = getKitInfoFile(server);

                // Temporäre Datei für die Bearbeitung
                File tempFile = new File(file.getParent(), "KITS_TEMP.kitinfo");
                Scanner scanner = new Scanner(file);
                FileWriter writer = new FileWriter(tempFile);

                // Übernimm alle Zeilen außer der Kopfzeile des Kits
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if (!line.trim().startsWith(kitName + ";")) {
                        writer.write(line + "\n");
                    }
                }

                scanner.close();
                writer.close();

                // Ersetze die alte Datei durch die temporäre (bereinigte) Datei
                file.delete();
                tempFile.renameTo(file);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
