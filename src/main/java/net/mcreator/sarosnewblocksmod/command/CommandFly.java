/*
 * Registers a "fly" command that flips two boolean flags, field_75101_c and field_75100_b, in a
 * player's field_71075_bZ object and then calls func_71016_p() on that player. With no argument
 * the sender is changed; with one argument the online player of that name is changed, and both the
 * target and the sender get a message. Only EntityPlayerMP senders are handled. Any other sender,
 * or a call with two or more arguments, produces no change and no message.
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
public class CommandFly extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandFly(ElementsSarosNewBlocksModMod instance) {
        super(instance, 259);
    }

    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        @Override
        public String func_71517_b() {
            return "fly";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/fly";
        }

        @Override
        public List<String> func_71514_a() {
            return Collections.emptyList();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Delegated to the sender with 2 and "minewache.command.fly".
            return sender.func_70003_b(2, "minewache.command.fly");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Names come from the server's player list via func_72369_d, and only for the
                // first argument.
                return CommandBase.func_71530_a(args, server.func_184103_al().func_72369_d());
            }
            return Collections.emptyList();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            return index == 0;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Definieren der Farben
            String standardFarbe = Dateiverwaltung.standard;
            String sendernameFarbe = Dateiverwaltung.sendername;
            String warningFarbe = Dateiverwaltung.warning;
            String playernameFarbe = Dateiverwaltung.playername;

            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;
                // Argument counts above 1 match neither branch below and are ignored without a
                // message.
                if (cmd.length == 0) {
                    // Read once before writing, and both flags get its negation. If it was true,
                    // both become false even if field_75100_b was already false, so the pair
                    // always ends up equal.
                    boolean flyingAllowed = player.field_71075_bZ.field_75101_c;
                    player.field_71075_bZ.field_75101_c = !flyingAllowed;
                    player.field_71075_bZ.field_75100_b = !flyingAllowed;
                    // Runs after both writes, so it sees the finished pair.
                    player.func_71016_p();

                    // Senden Sie die entsprechende Nachricht an den Spieler basierend auf dem Flugstatus
                    String messageKey = flyingAllowed ? "command.fly.disabled" : "command.fly.enabled";
                    LangNetworkHandler.sendTranslationMessage(player, messageKey, standardFarbe);
                } else if (cmd.length == 1) {
                    String targetPlayerName = cmd[0];
                    EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);
                    if (targetPlayer != null) {
                        boolean targetFlyingAllowed = targetPlayer.field_71075_bZ.field_75101_c;
                        targetPlayer.field_71075_bZ.field_75101_c = !targetFlyingAllowed;
                        targetPlayer.field_71075_bZ.field_75100_b = !targetFlyingAllowed;
                        targetPlayer.func_71016_p();
                        // The target's message carries the sender's name with the sendername
                        // colour, while the sender's executor message carries the target's actual
                        // name from func_70005_c_.
                        if (targetFlyingAllowed) {
                            LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.fly.revoked", sendernameFarbe, player.func_70005_c_());
                        } else {
                            LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.fly.granted", sendernameFarbe, player.func_70005_c_());
                        }
                        LangNetworkHandler.sendTranslationMessage(player, "command.fly.executor", playernameFarbe, targetPlayer.func_70005_c_());
                    } else {
                        // An unknown name is echoed back as typed, in warning colour.
                        LangNetworkHandler.sendTranslationMessage(player, "command.fly.player_not_found", warningFarbe, targetPlayerName);
                    }
                }
            }
        }
    }
}
