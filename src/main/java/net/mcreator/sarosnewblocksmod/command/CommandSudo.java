/*
 * Registers a "sudo" command that runs a command line in the name of another player. The first
 * argument names the target, and the remaining arguments are joined into the command text. That
 * text is handed to the server's command manager with the target as the sender, and the caller
 * then gets either a confirmation or a player-not-found message. Tab completion suggests player
 * names for the first word and registered command names for every later word.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag

public class CommandSudo extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSudo(ElementsSarosNewBlocksModMod instance) {

	    super(instance, 287);

	}

	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new SudoCommand());

	}

	public static class SudoCommand extends CommandBase {
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String errorFarbe = Dateiverwaltung.error;
        private final String successFarbe = Dateiverwaltung.sucess;
        private final String playernameFarbe = Dateiverwaltung.playername;

        public String func_71517_b() {
            return "sudo";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            // The usage text is built from a translation key and formatted into a string each time
            // it is requested.
            return new TextComponentTranslation("command.sudo.usage").func_150254_d();
        }


        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // At least a target and one command word are needed; "/sudo Steve" alone only shows
            // the usage warning.
            if (args.length < 2) {
                // Falsche Nutzung, zeigt die Befehlsverwendung
                LangNetworkHandler.sendTranslationMessage(sender, "command.sudo.usage", warningFarbe);
                return;
            }

            String playerName = args[0];
            // Arguments from index 1 are joined with single spaces; for example
            // ["Steve","give","@s","stone"] becomes "give @s stone".
            String command = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

            // The lookup is resolved against the calling sender, and its result is checked for
            // null below.
            EntityPlayer targetPlayer = func_184888_a(server, sender, playerName);
            if (targetPlayer != null) {
                // The target is passed as the sender, so the command is checked and executed as
                // that player. Its return value is not read, so the confirmation below is sent
                // whatever the command did.
                server.func_71187_D().func_71556_a(targetPlayer, command);

                // Erfolgsmeldung, wenn der Befehl ausgeführt wird
                LangNetworkHandler.sendTranslationMessage(sender, "command.sudo.force_command", standardFarbe,
                        playernameFarbe + playerName + standardFarbe,
                        warningFarbe + command);
            } else {
                // Fehlermeldung, wenn der Spieler nicht gefunden wird
                LangNetworkHandler.sendTranslationMessage(sender, "command.sudo.player_not_found", errorFarbe,
                        playernameFarbe + playerName);
            }
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                return func_71530_a(args, server.func_71213_z());
            } else if (args.length > 1) {
                // Every word after the first, not only the second, is completed from the set of
                // all registered command names.
                return func_175762_a(args, server.func_71187_D().func_71555_a().keySet());
            }
            return Collections.emptyList();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Requires level 2 together with the sudo permission node.
            return sender.func_70003_b(2, "sarosnewblocksmod.command.sudo");
        }

    }

}
