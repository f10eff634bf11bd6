/*
 * Provides the /mwcopy server command, which lets players listed in a greenlist file save a cuboid
 * of blocks, tile entity data and entities to a text file, rebuild it later, fetch more such files
 * from a remote ZIP archive, and delete saved files in two steps. CommandMwcopy only registers a
 * CommandHandler when the server starts. Inside the handler, func_184881_a checks the sender, then
 * the greenlist, then dispatches on the first argument to one private method per action. Copy
 * reads the corners from the player's PlayerPersisted pos1 and pos2 tags and writes absolute
 * coordinates, so paste puts everything back at the same place in the player's world.
 * User-supplied names and archive entries are resolved through resolveInDirectory, and delete
 * stores a pending name per player in a static map that confirmdelete consumes.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Mod element whose only job here is to register the /mwcopy handler when a server starts.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandMwcopy extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandMwcopy(ElementsSarosNewBlocksModMod instance) {
        super(instance, 264);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // A new handler is built on every server start, but pendingDeletes is static, so marks
        // made earlier survive into the new handler while the class stays loaded.
        event.registerServerCommand(new CommandHandler());
    }

    /**
     * Implements ICommand directly, so ordering, aliases and tab completion are all written out in
     * this class.
     */
    public static class CommandHandler implements ICommand {

        /**
         * Maps the string form of a player's func_110124_au value to the file name, without
         * extension, that the player last marked with delete; a second delete replaces the first
         * mark, and an entry is removed only after a successful confirmdelete.
         */
        private static ConcurrentHashMap<String, String> pendingDeletes = new ConcurrentHashMap<>();
        @Override
        public int compareTo(ICommand o) {
            // Orders commands by their names alone, so this command sorts as "mwcopy" against any
            // other command.
            return this.func_71517_b().compareTo(o.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // True for every server and sender; the player and greenlist checks happen later,
            // inside func_184881_a, when the command runs.
            return true;
        }

        @Override
        public List<String> func_71514_a() {
            // No aliases; a fresh empty list is returned on each call.
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // With one argument the subcommands are filtered by prefix, e.g. "p" gives paste and
            // pull, and an empty word gives all five.
            if (args.length == 1) {
                return getListOfStringsMatchingLastWord(args, "copy", "paste", "pull", "delete", "confirmdelete");
            } else if ((args.length == 2 && args[0].equals("paste")) || (args.length == 2 && args[0].equals("confirmdelete")) || (args.length == 2 && args[0].equals("delete"))) {
                    // The file names are not filtered by what has already been typed for the
                    // second argument.
                    return getListOfFilesInDirectory(server);
            }
            // Any other shape, including a third argument, completes to nothing.
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            return true;
        }
        /**
         * Lists regular files directly in mwcopydata with the text after the last dot removed,
         * e.g. castle.txt becomes castle and a.b.txt becomes a.b, matching the names copy and
         * paste expect; a name with no dot is kept whole, and a missing folder yields an empty
         * list.
         */
        private List<String> getListOfFilesInDirectory(MinecraftServer server) {
            List<String> fileList = new ArrayList<>();
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "mwcopydata");
            if (directory.exists() && directory.isDirectory()) {
                // listFiles can return null on an I/O error, which the next check turns into an
                // empty result.
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            String fileName = file.getName();
                            int lastDotIndex = fileName.lastIndexOf('.');
                            if (lastDotIndex >= 0) {
                                fileName = fileName.substring(0, lastDotIndex);
                            }
                            fileList.add(fileName);
                        }
                    }
                }
            }
            return fileList;
        }

        /**
         * Keeps each candidate that starts with the last typed word; the comparison is
         * case-sensitive, so "P" matches nothing.
         */
        private List<String> getListOfStringsMatchingLastWord(String[] args, String... possibleCompletions) {
            String lastWord = args[args.length - 1];
            List<String> matchingCompletions = new ArrayList<>();
            for (String possibleCompletion : possibleCompletions) {
                if (possibleCompletion.startsWith(lastWord)) {
                    matchingCompletions.add(possibleCompletion);
                }
            }
            return matchingCompletions;
        }

        @Override
        public String func_71517_b() {
            return "mwcopy";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/mwcopy <copy|paste|pull|delete|confirmdelete> <name>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) throws CommandException {
            // Rejected before the greenlist is read, so console and command-block senders never
            // reach the file checks.
            if (!(sender instanceof EntityPlayer)) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "This command can only be executed by a player."));
                return;
            }
            EntityPlayer player = (EntityPlayer) sender;
            String playerName = player.func_70005_c_();
            File serverDirectory = server.func_71238_n();
            // The greenlist is resolved against the server's own directory, not the world folder
            // that holds the copy files.
            File greenlistFile = new File(serverDirectory, "config/greenlist.protected");

            // A missing greenlist denies everyone instead of allowing everyone.
            if (!greenlistFile.exists()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "greenlist.protected file not found. Command execution is denied."));
                return;
            }

            try {
                FileReader fileReader = new FileReader(greenlistFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                String line;
                boolean playerAllowed = false;

                // One player name per line, compared after trimming and ignoring case, e.g. the
                // line "  Steve " admits a player named steve; reading stops at the first match.
                while ((line = bufferedReader.readLine()) != null) {
                    line = line.trim();
                    if (line.equalsIgnoreCase(playerName)) {
                        playerAllowed = true;
                        break;
                    }
                }
                bufferedReader.close();

                if (!playerAllowed) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "You are not allowed to execute this command."));
                    return;
                }
            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Failed to read greenlist.protected file: " + e.getMessage()));
                return;
            }

            // Command Logic
            if (cmd.length < 1) {
                // Usage errors are raised only after the greenlist check, so players not on the
                // list see the denial message rather than the usage text.
                throw new WrongUsageException(this.func_71518_a(sender));
            }

            String action = cmd[0];
            // A missing second argument becomes null; only copy, paste and delete require it, and
            // pull and confirmdelete ignore any name given.
            String name = cmd.length < 2 ? null : cmd[1];

            // Matching is exact and case-sensitive, so "Copy" falls to the default usage error.
            switch (action) {
                case "copy":
                    if (name == null) throw new WrongUsageException(this.func_71518_a(sender));
                    copyCommand(server, sender, player, name);
                    break;
                case "paste":
                    if (name == null) throw new WrongUsageException(this.func_71518_a(sender));
                    pasteCommand(server, sender, player, name);
                    break;
                case "pull":
                    pullCommand(server, sender);
                    break;
                case "delete":
                    if (name == null) throw new WrongUsageException(this.func_71518_a(sender));
                    prepareDeleteCommand(server, sender, player, name);
                    break;
                case "confirmdelete":
                    confirmDeleteCommand(server, sender, player);
                    break;
                default:
                    throw new WrongUsageException(this.func_71518_a(sender));
            }
        }

        /**
         * Writes the cuboid between pos1 and pos2 as text: one line per block with its registry
         * name, absolute coordinates and metadata, an NBT line right after any block that has a
         * tile entity, then one ENTITY line per entity that serialises.
         */
        private void copyCommand(MinecraftServer server, ICommandSender sender, EntityPlayer player, String name) {
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "mwcopydata");
            // The folder is created on the first copy; paste and delete do not create it.
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // resolveInDirectory returns null when the name would leave mwcopydata, e.g. ../level
            // resolves into the folder above it.
            File file = resolveInDirectory(directory, name + ".txt");

            if (file == null) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid file name '" + name + "'."));
                return;
            }

            // Existing saves are never overwritten; the player has to delete first or pick another
            // name.
            if (file.exists()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + name + "' already exists and cannot be overwritten."));
                return;
            }

            try {
                // The file is created before the positions are checked, so the failure branch
                // below deletes it again to leave no empty save behind.
                file.createNewFile();

                NBTTagCompound playerData = player.getEntityData();
                // pos1 and pos2 are nested compounds under PlayerPersisted, each read as x, y and
                // z integers.
                NBTTagCompound playerPersisted = playerData.func_74775_l("PlayerPersisted");
                NBTTagCompound pos1Tag = playerPersisted.func_74775_l("pos1");
                NBTTagCompound pos2Tag = playerPersisted.func_74775_l("pos2");

                // If either tag reports func_82582_d the copy stops; the message says both must be
                // set.
                if (pos1Tag.func_82582_d() || pos2Tag.func_82582_d()) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Error: Both 'pos1' and 'pos2' must be set."));
                    file.delete();
                    return;
                }

                FileWriter writer = new FileWriter(file);
                World world = player.field_70170_p;

                BlockPos pos1 = new BlockPos(pos1Tag.func_74762_e("x"), pos1Tag.func_74762_e("y"), pos1Tag.func_74762_e("z"));
                BlockPos pos2 = new BlockPos(pos2Tag.func_74762_e("x"), pos2Tag.func_74762_e("y"), pos2Tag.func_74762_e("z"));

                // Corners may be given in any order and min and max normalise them, e.g. pos1
                // (10,64,5) and pos2 (8,66,5) give x 8..10, y 64..66, z 5..5, which is 3*3*1 = 9
                // block lines, air included.
                int minX = Math.min(pos1.func_177958_n(), pos2.func_177958_n());
                int maxX = Math.max(pos1.func_177958_n(), pos2.func_177958_n());
                int minY = Math.min(pos1.func_177956_o(), pos2.func_177956_o());
                int maxY = Math.max(pos1.func_177956_o(), pos2.func_177956_o());
                int minZ = Math.min(pos1.func_177952_p(), pos2.func_177952_p());
                int maxZ = Math.max(pos1.func_177952_p(), pos2.func_177952_p());

                // The loop order x, then y, then z fixes the line order in the file, and paste
                // replays lines in that same order.
                for (int x = minX; x <= maxX; x++) {
                    for (int y = minY; y <= maxY; y++) {
                        for (int z = minZ; z <= maxZ; z++) {
                            BlockPos blockPos = new BlockPos(x, y, z);
                            IBlockState blockState = world.func_180495_p(blockPos);
                            Block block = blockState.func_177230_c();

                            // The registry key as text, e.g. minecraft:stone, which paste looks up
                            // again in ForgeRegistries.BLOCKS.
                            String blockName = Block.field_149771_c.func_177774_c(block).toString();
                            // Stores the block's metadata (0-15). Paste rebuilds the
                            // state from it through the state-from-meta lookup, so any state held
                            // beyond metadata is lost.
                            int meta = block.func_176201_c(blockState);

                            // Space-separated with exactly five fields, which is the count paste
                            // checks for.
                            writer.write(blockName + " " + x + " " + y + " " + z + " " + meta + "\n");

                            TileEntity tileEntity = world.func_175625_s(blockPos);
                            // The NBT line must follow its block line directly, because paste
                            // applies it to the most recently placed block.
                            if (tileEntity != null) {
                                NBTTagCompound nbt = new NBTTagCompound();
                                tileEntity.func_189515_b(nbt);
                                writer.write("NBT: " + nbt.toString() + "\n");
                            }
                        }
                    }
                }

                // The box is widened by one on each max side so it covers the whole last block,
                // e.g. x 8..10 becomes 8.0 to 11.0.
                List<Entity> entities = world.func_72872_a(Entity.class, new AxisAlignedBB(minX, minY, minZ, maxX + 1, maxY + 1, maxZ + 1));
                for (Entity entity : entities) {
                    NBTTagCompound entityNBT = new NBTTagCompound();
                    // Entities for which func_70039_c returns false are left out of the file.
                    if (entity.func_70039_c(entityNBT)) {
                        writer.write("ENTITY: " + entityNBT.toString() + "\n");
                    }
                }

                writer.close();
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Saved block and entity data to file: " + file.getAbsolutePath()));

            } catch (IOException e) {
                // Reports I/O failures from creating or writing the file.
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Failed to create file: " + e.getMessage()));
            }
        }

        /**
         * Replays a saved file line by line into the player's world at the recorded absolute
         * coordinates, so the copy reappears where it was taken, wherever the player stands.
         */
        private void pasteCommand(MinecraftServer server, ICommandSender sender, EntityPlayer player, String name) {
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "mwcopydata");
            File file = resolveInDirectory(directory, name + ".txt");

            // A null from resolveInDirectory and a missing file give the same message, so names
            // that leave mwcopydata look like unknown files.
            if (file == null || !file.exists()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + name + "' does not exist."));
                return;
            }

            try {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);

                String line;
                // Holds the position of the last placed block so a following NBT line knows which
                // tile entity to update; it stays null until the first block line.
                BlockPos lastPasteLocation = null;

                while ((line = bufferedReader.readLine()) != null) {
                    // Prefixes are tested in the order NBT, ENTITY, then block line; anything else
                    // is treated as a block line.
                    if (line.startsWith("NBT:")) {
                        if (lastPasteLocation == null) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid NBT data without associated block coordinates."));
                            continue;
                        }

                        try {
                            // substring(4) drops the NBT: prefix, and substring(7) below drops
                            // ENTITY:, matching what copy writes.
                            NBTTagCompound nbt = JsonToNBT.func_180713_a(line.substring(4));
                            TileEntity tileEntity = player.field_70170_p.func_175625_s(lastPasteLocation);
                            // The tile entity must already exist, created by placing the block on
                            // the previous line; the NBT is loaded into it, not used to create
                            // one.
                            if (tileEntity != null) {
                                tileEntity.func_145839_a(nbt);
                                tileEntity.func_70296_d();
                                player.field_70170_p.func_184138_a(lastPasteLocation, player.field_70170_p.func_180495_p(lastPasteLocation),
                                        player.field_70170_p.func_180495_p(lastPasteLocation), 3);
                            } else {
                                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No tile entity found at position: " + lastPasteLocation.toString()));
                            }
                        } catch (NBTException e) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid NBT data in file: " + line));
                        }
                    } else if (line.startsWith("ENTITY:")) {
                        try {
                            NBTTagCompound entityNBT = JsonToNBT.func_180713_a(line.substring(7));
                            // A null result is skipped without a message, unlike the other
                            // failures in this loop.
                            Entity entity = EntityList.func_75615_a(entityNBT, player.field_70170_p);
                            if (entity != null) {
                                player.field_70170_p.func_72838_d(entity);
                            }
                        } catch (NBTException e) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid entity data in file: " + line));
                        }
                    } else {
                        // Any other line must split into exactly five fields, name x y z meta; a
                        // blank line splits into one field and is reported as invalid.
                        String[] parts = line.split(" ");
                        if (parts.length != 5) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid line in file: " + line));
                            continue;
                        }

                        String blockName = parts[0];
                        int x = Integer.parseInt(parts[1]);
                        int y = Integer.parseInt(parts[2]);
                        int z = Integer.parseInt(parts[3]);
                        int meta = Integer.parseInt(parts[4]);

                        BlockPos blockPos = new BlockPos(x, y, z);

                        // A null lookup is reported and the line skipped, and lastPasteLocation
                        // keeps its earlier value.
                        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockName));
                        if (block == null) {
                            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid block in file: " + blockName));
                            continue;
                        }

                        IBlockState blockState = block.func_176203_a(meta);
                        player.field_70170_p.func_180501_a(blockPos, blockState, 3);

                        // Updated only after the placement call for this line.
                        lastPasteLocation = blockPos;
                    }
                }

                bufferedReader.close();
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Successfully pasted blocks and entities from file: " + file.getAbsolutePath()));

            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Failed to read file: " + e.getMessage()));
            }
        }

        /**
         * Fetches a fixed remote ZIP archive and unpacks its .txt files under the world folder; it
         * takes no name and overwrites saves that share a name with an archive file.
         */
        private void pullCommand(MinecraftServer server, ICommandSender sender) {
            String repoUrl = "https://github.com/example-team/mw-map-updates";
            String zipUrl = repoUrl + "/archive/refs/heads/main.zip";

            // An empty child name makes this the world base directory itself, so the archive's top
            // folder, once renamed, becomes mwcopydata beneath it.
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "");
            try {
                downloadAndExtractTxtFiles(zipUrl, directory);
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Successfully pulled and extracted .txt files from: " + repoUrl));
            } catch (IOException e) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Failed to pull repository: " + e.getMessage()));
            }
        }

        /**
         * Downloads to a temporary repo.zip in the target directory, extracts the matching
         * entries, then deletes the temporary file.
         */
        private void downloadAndExtractTxtFiles(String zipUrl, File targetDirectory) throws IOException {
            if (!targetDirectory.exists()) {
                targetDirectory.mkdirs();
            }
            File tempFile = new File(targetDirectory, "repo.zip");
            try (InputStream in = new URL(zipUrl).openStream()) {
                // REPLACE_EXISTING lets a leftover repo.zip from an earlier run be replaced.
                Files.copy(in, tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            try (ZipInputStream zipInputStream = new ZipInputStream(Files.newInputStream(tempFile.toPath()))) {
                ZipEntry entry;
                while ((entry = zipInputStream.getNextEntry()) != null) {
                    // Only entries ending in .txt are extracted; folders and other files in the
                    // archive are skipped.
                    if (entry.getName().endsWith(".txt")) {
                        // Renames the archive's top folder so files land where paste looks, e.g.
                        // <top>/castle.txt becomes mwcopydata/castle.txt; entries in nested
                        // folders keep their subfolders and so are not listed by tab completion.
                        File newFile = resolveInDirectory(targetDirectory, entry.getName().replace("mw-map-updates-main", "mwcopydata"));
                        if (newFile == null) {
                            // One entry that resolves outside the target aborts the whole pull
                            // with an IOException, which pullCommand reports.
                            throw new IOException("Invalid entry in archive: " + entry.getName());
                        }
                        // Creates missing parent folders; if mkdirs fails and the folder is still
                        // absent, the pull aborts.
                        if (!newFile.getParentFile().isDirectory() && !newFile.getParentFile().mkdirs()) {
                            throw new IOException("Failed to create directory " + newFile.getParentFile());
                        }
                        // Copies only the current entry's bytes, since the ZipInputStream ends
                        // each read at the entry boundary.
                        Files.copy(zipInputStream, newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Files.delete(tempFile.toPath()); // Delete the temporary ZIP file
        }

        /**
         * Resolves name under directory and returns the file only if its canonical path still lies
         * inside, otherwise null; e.g. ../x.txt gives null, and an IOException while
         * canonicalising also gives null.
         */
        private static File resolveInDirectory(File directory, String name) {
            File file = new File(directory, name);
            try {
                // The trailing separator stops a sibling such as mwcopydata2 from passing as a
                // prefix of mwcopydata.
                String base = directory.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base) ? file : null;
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * First step of deletion: checks only that the file exists and records the name for this
         * player; nothing is removed until confirmdelete.
         */
        private void prepareDeleteCommand(MinecraftServer server, ICommandSender sender, EntityPlayer player, String name) {
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "mwcopydata");
            File file = resolveInDirectory(directory, name + ".txt");

            if (file == null || !file.exists()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + name + "' not found."));
                return;
            }
            // put replaces any earlier mark, so confirming deletes only the last name marked.
            pendingDeletes.put(player.func_110124_au().toString(), name);
            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + name + "' marked for deletion. Type '/mwcopy confirmdelete' to confirm."));
        }

        /**
         * Second step: deletes the name this player marked last, looked up by the same id string
         * that prepareDeleteCommand stored.
         */
        private void confirmDeleteCommand(MinecraftServer server, ICommandSender sender, EntityPlayer player) {
            String playerId = player.func_110124_au().toString();
            String fileToDelete = pendingDeletes.get(playerId);

            if (fileToDelete == null) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No file pending for deletion."));
                return;
            }

            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "mwcopydata");
            // The name is resolved again, so a file removed in between is reported as not found
            // and the mark stays in the map.
            File file = resolveInDirectory(directory, fileToDelete + ".txt");

            if (file == null || !file.exists()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + fileToDelete + "' not found."));
                return;
            }

            file.delete();
            // Removing the mark means a second confirmdelete answers that nothing is pending.
            pendingDeletes.remove(playerId);
            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "File '" + fileToDelete + "' deleted successfully."));
        }
    }
}
