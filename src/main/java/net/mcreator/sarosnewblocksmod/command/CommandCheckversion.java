/*
 * Registers a server command, checkversion, that reports a version string to whoever runs it. The
 * handler first requires the named player to be online, matching names case-insensitively. It then
 * reads a fixed config file under the directory from func_71238_n and takes the quoted value from
 * its S:customwindowtitle line. The player object is not used after the lookup, so every online
 * name yields the same version. Tab completion only acts on the first argument.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandCheckversion extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandCheckversion(ElementsSarosNewBlocksModMod instance) {
        super(instance, 328);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // A new handler is registered each time the server-starting event arrives.
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {

        @Override
        public int compareTo(ICommand c) {
            // Commands are ordered by the name string returned from func_71517_b.
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Returns true for every server and sender, so this class adds no permission check of
            // its own.
            return true;
        }

        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        public boolean func_82358_a(String[] args, int index) {
            // Returns true for every argument index.
            return true;
        }

        public String func_71517_b() {
            return "checkversion";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/checkversion [<playername>]";
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // With no arguments only the usage message is sent. Any arguments after the first are
            // ignored.
            if (cmd.length < 1) {
                sender.func_145747_a(new TextComponentString("Usage: /checkversion <playername>"));
                return;
            }

            String playerName = cmd[0];
            EntityPlayerMP player = getPlayerByUsername(server, playerName);

            if (player == null) {
                sender.func_145747_a(new TextComponentString("Player not found or is not online."));
                return;
            }

            // The relative path is resolved against the directory from func_71238_n, and the
            // result does not depend on which player is named.
            File configFile = new File(server.func_71238_n(), "config/FancyMenu/config.txt");

            if (!configFile.exists()) {
                sender.func_145747_a(new TextComponentString("Config file not found."));
                return;
            }

            String version = getVersionFromConfigFile(configFile);
            sender.func_145747_a(new TextComponentString(playerName + "'s modpack version: " + version));
        }

        private EntityPlayerMP getPlayerByUsername(MinecraftServer server, String playerName) {
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                // If several online names differ only in case, the first one in list order is
                // returned.
                if (player.func_70005_c_().equalsIgnoreCase(playerName)) {
                    return player;
                }
            }
            return null;
        }

        /**
         * The first line starting with the key decides: the text between its first and last quote,
         * or "Unknown" if it has fewer than two quotes; "Unknown" also comes back on I/O error or no
         * match.
         */
        private String getVersionFromConfigFile(File configFile) {
            try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("S:customwindowtitle")) {
                        // Extract version name from the line
                        return line.indexOf("'") < line.lastIndexOf("'") ? line.substring(line.indexOf("'") + 1, line.lastIndexOf("'")) : "Unknown";
                    }
                }
            } catch (IOException e) {
                // After the stack trace, execution falls through to the Unknown return below.
                e.printStackTrace();
            }

            return "Unknown";
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // Only the first argument gets suggestions, built by func_71530_a from
            // server.func_71213_z(). Every later position gets an empty list.
            if (args.length == 1) {
                return func_71530_a(args, server.func_71213_z());
            }
            return Collections.emptyList();
        }
    }
}
