/*
 * Registers the server command "inv", which lets a player save their current inventory to a named
 * file, load it back later, or delete that file. Every file sits in one directory and is named
 * from the player's UUID, an underscore, the chosen name and ".dat". inventoryFile builds that
 * path for all three actions and rejects names that would resolve outside the directory. Tab
 * completion offers the action words, and for load and delete it offers the names found by
 * scanning the directory for the sender's own files. Save writes the inventory as compressed NBT
 * under the key "Inventory", and load reads that same key back.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandInv extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandInv(ElementsSarosNewBlocksModMod instance) {
        super(instance, 280);
    }

    /**
     * Relative path, so it is resolved against the server process's working directory; it is only
     * created when the first save happens.
     */
    private static final File INVENTORY_SAVE_DIR = new File("config/minewache/mw-invsave/");

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {

        /**
         * Holds the same value as standardColor, so success messages look like standard ones.
         */
        private final String successColor = Dateiverwaltung.standard;
        private final String warningColor = Dateiverwaltung.warning;
        private final String errorColor = Dateiverwaltung.error;
        private final String standardColor = Dateiverwaltung.standard;

        @Override
        public String func_71517_b() {
            return "inv";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/inv <save|load|delete> <name>";
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Only senders with permission level 2 or higher for this command name may run it.
            return sender.func_70003_b(2, this.func_71517_b());
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Erlaubte Schlüsselwörter
                List<String> completions = new ArrayList<>();
                completions.add("save");
                completions.add("load");
                completions.add("delete");
                // Keeps only the entries that begin with what has been typed so far in the last
                // argument.
                return func_175762_a(args, completions);
            } else if (args.length == 2 && ("load".equalsIgnoreCase(args[0]) || "delete".equalsIgnoreCase(args[0]))) {
                // Liste der gespeicherten Inventare des Spielers
                try {
                    // Throws when the sender is not a player; the catch below then ends with no
                    // suggestions.
                    EntityPlayerMP player = func_71521_c(sender);
                    UUID playerUUID = player.func_110124_au();
                    // listFiles returns null when the directory does not exist yet, which the null
                    // check handles by falling through to an empty list.
                    File[] files = INVENTORY_SAVE_DIR.listFiles((dir, name) -> name.startsWith(playerUUID.toString()) && name.endsWith(".dat"));
                    if (files != null) {
                        List<String> completions = new ArrayList<>();
                        for (File file : files) {
                            String fileName = file.getName();
                            // A UUID string is 36 characters, so for "<uuid>_kit.dat" (44
                            // characters) this takes substring(37, 40), which is "kit".
                            String invName = fileName.substring(playerUUID.toString().length() + 1, fileName.length() - 4); // Entfernt UUID, Unterstrich und .dat
                            completions.add(invName);
                        }
                        return func_175762_a(args, completions);
                    }
                } catch (CommandException e) {
                    // Spieler nicht gefunden, keine Vorschläge
                }
            }
            // Reached for other argument counts, other first words, a missing directory or a
            // sender that is not a player.
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            return false;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // Arguments after the second are ignored.
            if (args.length < 2) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.inv.usage_error", standardColor);
                return;
            }

            EntityPlayerMP player;
            try {
                // getCommandSenderAsPlayer throws PlayerNotFoundException for non-player senders
                // such as the console.
                player = func_71521_c(sender);
            } catch (PlayerNotFoundException e) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.inv.player_not_found", errorColor);
                return;
            }

            String action = args[0];
            String name = args[1];
            UUID playerUUID = player.func_110124_au();

            // IOException also covers the invalid-name rejection from inventoryFile, whose message
            // is shown to the sender. Save's CommandException for an existing name is not caught
            // here and goes to the command framework.
            try {
                if ("save".equalsIgnoreCase(action)) {
                    saveInventory(player, name, playerUUID);
                    LangNetworkHandler.sendTranslationMessage(sender, "command.inv.save.success", successColor, name);
                } else if ("load".equalsIgnoreCase(action)) {
                    if (loadInventory(player, name, playerUUID)) {
                        LangNetworkHandler.sendTranslationMessage(sender, "command.inv.load.success", standardColor, name);
                    } else {
                        LangNetworkHandler.sendTranslationMessage(sender, "command.inv.load.not_found", errorColor, name);
                    }
                } else if ("delete".equalsIgnoreCase(action)) {
                    if (deleteInventory(name, playerUUID)) {
                        LangNetworkHandler.sendTranslationMessage(sender, "command.inv.delete.success", standardColor, name);
                    } else {
                        LangNetworkHandler.sendTranslationMessage(sender, "command.inv.delete.not_found", errorColor, name);
                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.inv.invalid_action", errorColor, action);
                }
            } catch (IOException | NBTException e) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.inv.error", errorColor, e.getMessage());
            }
        }

        private void saveInventory(EntityPlayerMP player, String name, UUID playerUUID) throws IOException, CommandException {
            if (!INVENTORY_SAVE_DIR.exists()) {
                // If creating the directory fails, the FileOutputStream below throws and the error
                // is reported as command.inv.error.
                INVENTORY_SAVE_DIR.mkdirs();
            }

            File file = inventoryFile(name, playerUUID);
            // Existing saves are never overwritten; the player must delete the name first.
            if (file.exists()) {
                throw new CommandException(Dateiverwaltung.error + new TextComponentTranslation("command.inv.save.exists", name).func_150260_c());
            }

            NBTTagCompound inventoryNBT = new NBTTagCompound();
            // The player's whole inventory is written as a tag list and stored under "Inventory",
            // the key loadInventory reads.
            inventoryNBT.func_74782_a("Inventory", player.field_71071_by.func_70442_a(new NBTTagList()));

            try (FileOutputStream fos = new FileOutputStream(file)) {
                CompressedStreamTools.func_74799_a(inventoryNBT, fos);
            }
        }

        private boolean loadInventory(EntityPlayerMP player, String name, UUID playerUUID) throws IOException, NBTException {
            File file = inventoryFile(name, playerUUID);
            if (!file.exists()) {
                return false;
            }

            NBTTagCompound inventoryNBT;
            try (FileInputStream fis = new FileInputStream(file)) {
                inventoryNBT = CompressedStreamTools.func_74796_a(fis);
            }
            // Only compound entries under "Inventory" are read; a file without that key yields an
            // empty list.
            player.field_71071_by.func_70443_b(inventoryNBT.func_150295_c("Inventory", Constants.NBT.TAG_COMPOUND));
            return true;
        }

        private static File inventoryFile(String name, UUID playerUUID) throws IOException {
            // The name is inserted unchanged, so separators or ".." in it would change the path;
            // the check below catches that.
            String fileName = playerUUID.toString() + "_" + name + ".dat";
            File file = new File(INVENTORY_SAVE_DIR, fileName);
            File canonical = file.getCanonicalFile();
            // The file must stay directly in the save directory and its name must survive
            // canonicalisation. For example, "../x" puts the parent one level up, and "a/b" makes
            // the parent a subdirectory "<uuid>_a"; both are rejected.
            if (!INVENTORY_SAVE_DIR.getCanonicalFile().equals(canonical.getParentFile()) || !fileName.equals(canonical.getName())) {
                throw new IOException("Invalid inventory name: " + name);
            }
            return file;
        }

        private boolean deleteInventory(String name, UUID playerUUID) throws IOException {
            File file = inventoryFile(name, playerUUID);
            if (!file.exists()) {
                return false;
            }
            // A failed delete also returns false, so the sender sees the not_found message even
            // though the file exists.
            return file.delete();
        }
    }
}
