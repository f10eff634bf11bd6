/*
 * Registers a "gm" command that maps a numeric first argument from 0 to 3 onto GameType SURVIVAL,
 * CREATIVE, ADVENTURE or SPECTATOR. It applies that mode with func_71033_a to the player named by
 * the second argument, or else to the sender's own entity. Parsing, player lookup and the mode
 * switch run in that order, and each failure stops there with a warning-coloured message.
 * Successes are reported only to the sender, through sendGameModeMessage. Completion offers the
 * four digits for the first argument and online names for the second.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGm extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandGm(ElementsSarosNewBlocksModMod instance) {
        super(instance, 253);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        /**
         * Colour prefixes are read from Dateiverwaltung when the handler is created, then reused
         * for every message.
         */
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String playernameFarbe = Dateiverwaltung.playername;

        @Override
        public String func_71517_b() {
            return "gm";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/gm [<gameMode>] [<playerName>]";
        }

        @Override
        public List<String> func_71514_a() {
            return Collections.emptyList();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return sender.func_70003_b(2, "minewachemod.command.gm");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Fixed strings matching the four cases the switch accepts.
                return Arrays.asList("0", "1", "2", "3");
            } else if (args.length == 2) {
                return CommandBase.func_71530_a(args, server.func_184103_al().func_72369_d());
            }
            return Collections.emptyList();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // True only for index 1, where execution expects the player name.
            return index == 1;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            if (cmd.length > 0) {
                int gameMode;

                try {
                    // Text such as "c" stops here with invalid_argument; numbers outside 0 to 3,
                    // such as "5", parse and fall through to the default case.
                    gameMode = Integer.parseInt(cmd[0]);
                } catch (NumberFormatException e) {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.gm.invalid_argument", warningFarbe);
                    return;
                }

                // Arguments after the second are ignored; with one argument, the sender's
                // func_174793_f() entity becomes the target.
                EntityPlayerMP player = cmd.length > 1 ? getPlayer(server, cmd[1]) : (EntityPlayerMP) sender.func_174793_f();

                if (player == null) {
                    // Echoes the typed name, or the sender's own name when none was typed.
                    LangNetworkHandler.sendTranslationMessage(sender, "command.gm.player_not_found", warningFarbe, cmd.length > 1 ? cmd[1] : sender.func_70005_c_());
                    return;
                }

                // The player is resolved before the mode is range-checked, so "/gm 9 nobody"
                // reports player_not_found rather than invalid_mode.
                switch (gameMode) {
                    case 0:
                        player.func_71033_a(GameType.SURVIVAL);
                        sendGameModeMessage(sender, player, "survival");
                        break;
                    case 1:
                        player.func_71033_a(GameType.CREATIVE);
                        sendGameModeMessage(sender, player, "creative");
                        break;
                    case 2:
                        player.func_71033_a(GameType.ADVENTURE);
                        sendGameModeMessage(sender, player, "adventure");
                        break;
                    case 3:
                        player.func_71033_a(GameType.SPECTATOR);
                        sendGameModeMessage(sender, player, "spectator");
                        break;
                    default:
                        LangNetworkHandler.sendTranslationMessage(sender, "command.gm.invalid_mode", warningFarbe);
                        break;
                }
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "command.gm.no_arguments", warningFarbe);
            }
        }

        private void sendGameModeMessage(ICommandSender sender, EntityPlayerMP player, String modeKey) {
            // The key is "command.gm." plus the mode word, for example "command.gm.creative". The
            // name is joined after the playername colour as one argument, and the message goes to
            // the sender, not the changed player.
            LangNetworkHandler.sendTranslationMessage(sender, "command.gm." + modeKey, standardFarbe, playernameFarbe + player.func_70005_c_());
        }

        private EntityPlayerMP getPlayer(MinecraftServer server, String playerName) {
            return server.func_184103_al().func_152612_a(playerName);
        }
    }
}
