/*
 * Registers a "feed" command that calls func_75122_a(20, 1.0F) on a player's func_71024_bL()
 * object. It is aimed at the sender when no argument is given, or at the online player named by
 * the one argument. func_184882_a returns true for every sender. Outcomes are sent through
 * LangNetworkHandler with a Dateiverwaltung colour for each case (sucess, error, warning or
 * standard). When another player is fed, both the sender and that player are told.
 */
package net.mcreator.sarosnewblocksmod.command;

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
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandFeed extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandFeed(ElementsSarosNewBlocksModMod instance) {
        super(instance, 309);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {

        @Override
        public String func_71517_b() {
            return "feed";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/feed [spieler]";
        }

        public List<String> func_71514_a() {
            // An immutable one-element list holding "feed".
            return Collections.singletonList("feed");
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return true;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            // The argument count picks the path: 0 feeds the sender, 1 feeds a named player, and 2
            // or more only sends the usage key in warning colour.
            if (args.length == 0) {
                // Kein Spielername angegeben, fülle den eigenen Hunger
                if (sender instanceof EntityPlayerMP) {
                    EntityPlayerMP player = (EntityPlayerMP) sender;
                    feedPlayer(player);
                    LangNetworkHandler.sendTranslationMessage(sender, "command.feed.self", Dateiverwaltung.standard);
                } else {
                    // A non-player sender has nothing to feed on the no-argument path, so it gets
                    // player_only in error colour.
                    LangNetworkHandler.sendTranslationMessage(sender, "command.feed.player_only", Dateiverwaltung.error);
                }
            } else if (args.length == 1) {
                // Ein Spielername angegeben, fülle den Hunger des angegebenen Spielers
                String playerName = args[0];
                EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(playerName);
                if (targetPlayer != null) {
                    feedPlayer(targetPlayer);
                    // The colour and the target's own name from func_70005_c_ are joined into one
                    // argument, so the name shown is the player's rather than the typed string.
                    LangNetworkHandler.sendTranslationMessage(sender, "command.feed.success_target", Dateiverwaltung.sucess, Dateiverwaltung.playername + targetPlayer.func_70005_c_());
                    LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.feed.success_self", Dateiverwaltung.sucess);
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.feed.player_not_found", Dateiverwaltung.error, playerName);
                }
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "command.feed.usage", Dateiverwaltung.warning);
            }
        }

        private void feedPlayer(EntityPlayerMP player) {
            // Both feeding paths pass through here with the same constants, 20 and 1.0F,
            // regardless of the player's state.
            player.func_71024_bL().func_75122_a(20, 1.0F);
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                return func_71530_a(args, server.func_71213_z());
            }
            return Collections.emptyList();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // True only for index 0, the one argument that execution looks up as a player name.
            return index == 0;
        }
    }
}
