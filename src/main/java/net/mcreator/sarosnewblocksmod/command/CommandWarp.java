/*
 * Registers a "warp" command that teleports a player to a named warp stored in a text file under a
 * world save directory. The file is scanned line by line for a header line of the form "name {",
 * and the five lines after it are parsed as numbers: x, y, z and two further values for the
 * teleport. Without a second argument the sender is teleported; naming a player requires level 2
 * and teleports that player instead. Tab completion reads the same file to offer warp names for
 * the first argument and online player names for the second.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandWarp extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandWarp(ElementsSarosNewBlocksModMod instance) {
        super(instance, 254);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {
        /**
         * Each field copies the current Dateiverwaltung value when a handler is constructed, so
         * later reassignments of those static fields do not reach an existing handler.
         */
        String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String sucessFarbe = Dateiverwaltung.sucess;
        String warpnameFarbe = Dateiverwaltung.warpname;
        String playernameFarbe = Dateiverwaltung.playername;
        String sendernameFarbe = Dateiverwaltung.sendername;
        String errorFarbe = Dateiverwaltung.error;

        @Override
        public int compareTo(ICommand c) {
            // Sorts commands lexicographically by name, here "warp".
            return func_71517_b().compareTo(c.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return true; // Jeder darf den Befehl benutzen
        }

        @Override
        public List<String> func_71514_a() {
            // The command has no aliases.
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                List<String> warpNames = new ArrayList<>();
                try {
                    // The path is the world directory of the world for dimension 0 plus
                    // Minewachemod/WARPS.warpinfo; the command body builds the same path, so the
                    // two have to change together.
                    String fileName = server.func_71218_a(0).func_72860_G().func_75765_b().getPath() + "/Minewachemod/WARPS.warpinfo";
                    BufferedReader reader = new BufferedReader(new FileReader(fileName));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Any line containing "{" counts as a header, and the warp name is the
                        // trimmed text before the first brace, so "spawn {" gives "spawn"; prefix
                        // matching against the typed text is case-sensitive.
                        if (line.contains("{")) {
                            String warpName = line.substring(0, line.indexOf("{")).trim();
                            if (warpName.startsWith(args[0])) {
                                warpNames.add(warpName);
                            }
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    // A missing or unreadable file only logs the stack trace, and completion
                    // returns whatever names were collected before the failure.
                    e.printStackTrace();
                }
                return warpNames;
            } else if (args.length == 2) {
                List<String> playerNames = new ArrayList<>();
                // The second argument completes online player names by case-sensitive prefix.
                for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                    if (player.func_70005_c_().startsWith(args[1])) {
                        playerNames.add(player.func_70005_c_());
                    }
                }
                return playerNames;
            }
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // Reports every argument index, the warp name included, as a player-name position.
            return true;
        }

        @Override
        public String func_71517_b() {
            return "warp";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/warp <warpname> [<playername>]";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Only one or two arguments are accepted; any other count sends the usage line
            // instead.
            if (cmd.length < 1 || cmd.length > 2) {
                LangNetworkHandler.sendTranslationMessage(sender, func_71518_a(sender), standardFarbe);
                return;
            }

            String warpName = cmd[0];
            try {
                String fileName = server.func_71218_a(0).func_72860_G().func_75765_b().getPath() + "/Minewachemod/WARPS.warpinfo";
                BufferedReader reader = new BufferedReader(new FileReader(fileName));
                String line;
                boolean found = false;

                while ((line = reader.readLine()) != null) {
                    // A header matches only when the line starts with the name, one space and a
                    // brace; warp "spawn" matches "spawn {" but not "spawn{" or " spawn {".
                    if (line.startsWith(warpName + " {")) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    // The five lines after the header are read in order, trimmed and parsed; a
                    // non-numeric line throws NumberFormatException, which is answered below with
                    // error_format.
                    double[] warpInfo = new double[5];
                    for (int i = 0; i < 5; i++) {
                        String infoLine = reader.readLine().trim();
                        warpInfo[i] = Double.parseDouble(infoLine);
                    }

                    if (cmd.length == 2) {
                        // Permission is checked only when a target player is named, and only after
                        // the warp has been found and parsed; the reader is closed before this
                        // early return.
                        if (!sender.func_70003_b(2, this.func_71517_b())) {
                            LangNetworkHandler.sendTranslationMessage(sender, "command.warp.no_permission", warningFarbe);
                            reader.close();
                            return;
                        }

                        String playerName = cmd[1];
                        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(playerName);
                        if (targetPlayer != null) {
                            targetPlayer.field_71135_a.func_147364_a(warpInfo[0], warpInfo[1], warpInfo[2], (float) warpInfo[4], (float) warpInfo[3]);
                            LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.warp.teleport_success", standardFarbe, warpName);
                            LangNetworkHandler.sendTranslationMessage(sender, "command.warp.teleport_other_success", standardFarbe, playerName, warpName);
                        } else {
                            LangNetworkHandler.sendTranslationMessage(sender, "command.warp.player_not_found", warningFarbe, playerName);
                        }
                    } else {
                        // Requires the sender's command entity to be a player, since it is cast to
                        // EntityPlayerMP before the teleport.
                        EntityPlayerMP playerMP = (EntityPlayerMP) sender.func_174793_f();
                        playerMP.field_71135_a.func_147364_a(warpInfo[0], warpInfo[1], warpInfo[2], (float) warpInfo[4], (float) warpInfo[3]);
                        LangNetworkHandler.sendTranslationMessage(playerMP, "command.warp.teleport_success", standardFarbe, warpName);
                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.warp.not_found", warningFarbe, warpName);
                }

                // Closes the reader after the found and not-found paths.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A missing or unreadable file is logged and reported to the sender as
                // error_reading.
                LangNetworkHandler.sendTranslationMessage(sender, "command.warp.error_reading", errorFarbe);
            } catch (NumberFormatException e) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.warp.error_format", errorFarbe);
            }
        }
    }
}
