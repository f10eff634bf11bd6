/*
 * Registers a "vanish" command that flips a "vanished" flag kept in a player's entity NBT data. On
 * each flip it dispatches a "cpm setskin" server command that either forces a fixed skin value
 * onto the player or resets the skin. A player who runs it with no argument toggles their own
 * state; with a name argument the named player's state is toggled instead and the sender is told
 * the result. Senders that are not players get no effect and no reply. Tab completion offers every
 * online player name for the first argument.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandVanish extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandVanish(ElementsSarosNewBlocksModMod instance) {
        super(instance, 330);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        @Override
        public String func_71517_b() {
            return "vanish";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return new TextComponentTranslation("command.vanish.usage").func_150254_d();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // For the first argument every online player name is offered, not only the names that
            // start with what was typed; other positions get an immutable empty list.
            if (args.length == 1) {
                return this.getListOfPlayerUsernames(server, args[0]);
            }
            return Collections.emptyList();
        }

        private List<String> getListOfPlayerUsernames(MinecraftServer server, String input) {
            // Copies the online player names from the server's player list into a new list,
            // keeping that list's order.
            List<String> matches = new ArrayList<>();
            for (String playerName : server.func_184103_al().func_72369_d()) {
                matches.add(playerName);
            }
            return matches;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // Only player senders reach any of the logic; for any other sender the method returns
            // silently.
            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;
                // A missing key reads as false, so a player who has never used the command starts
                // out visible and their first run hides them.
                NBTTagCompound playerData = player.getEntityData();
                boolean vanished = playerData.func_74767_n("vanished");

                // An empty first argument is treated like no argument, so the sender toggles
                // themselves.
                if (args.length > 0 && !args[0].isEmpty()) {
                    String playerName = args[0];
                    // The named player is resolved by the inherited CommandBase lookup, which can
                    // throw the declared CommandException; the resolved player's entity data is
                    // the compound that gets flipped.
                    this.toggleVanishForPlayer(server, sender, playerName, func_184888_a(server, sender, playerName).getEntityData());
                } else {
                    // The new value is stored before the branch, so the skin command and the
                    // message always match the saved flag.
                    vanished = !vanished;
                    playerData.func_74757_a("vanished", vanished);

                    if (vanished) {
                        // The skin command is run with the server as its sender, so it does not
                        // depend on the invoking player's own permissions.
                        server.func_71187_D().func_71556_a(server, "cpm setskin -f " + player.func_70005_c_() + " UwsBAQMKAAEBAAgCCQEAAAAAADA=");
                        LangNetworkHandler.sendTranslationMessage(sender, "command.vanish.now_invisible", Dateiverwaltung.standard);
                    } else {
                        // Making the player visible again uses -r with only the name, and the
                        // reply uses the warning style instead of the standard one.
                        server.func_71187_D().func_71556_a(server, "cpm setskin -r " + player.func_70005_c_());
                        LangNetworkHandler.sendTranslationMessage(sender, "command.vanish.now_visible", Dateiverwaltung.warning);
                    }
                }
            }
        }

        /**
         * Flips the flag in the compound the caller took from the resolved target, then sends a
         * skin command only if a player with that exact name is online. For example, a stored
         * false becomes true, the forced skin is applied and success_for_player names the target;
         * a second run resets the skin and sends reset_for_player.
         */
        private void toggleVanishForPlayer(MinecraftServer server, ICommandSender sender, String playerName, NBTTagCompound playerData) {
            // Logik für das Ausführen der speziellen Funktion für den Spieler
            boolean vanished = !playerData.func_74767_n("vanished");
            playerData.func_74757_a("vanished", vanished);

            EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(playerName);
            if (vanished) {
                if (targetPlayer != null) {
                    server.func_71187_D().func_71556_a(server, "cpm setskin -f " + targetPlayer.func_70005_c_() + " UwsBAQMKAAEBAAgCCQEAAAAAADA=");
                }
                LangNetworkHandler.sendTranslationMessage(sender, "command.vanish.success_for_player", Dateiverwaltung.standard, playerName);
            } else {
                if (targetPlayer != null) {
                    server.func_71187_D().func_71556_a(server, "cpm setskin -r " + targetPlayer.func_70005_c_());
                }
                LangNetworkHandler.sendTranslationMessage(sender, "command.vanish.reset_for_player", Dateiverwaltung.warning, playerName);
            }
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // No permission level is required: every sender passes this check.
            return true;
        }
    }
}
