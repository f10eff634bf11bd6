/*
 * Registers a server command answering to "ec". For a player sender, it calls func_71007_a on that
 * sender with the object from func_71005_bN, taken either from the sender itself or from the
 * online player named by the single argument. serverLoad hands a fresh CommandHandler to the
 * server-starting event. Every outcome is reported to the sender through
 * LangNetworkHandler.sendTranslationMessage as a translation key with the Dateiverwaltung.standard
 * colour. Senders that are not EntityPlayerMP get no response at all.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandEc extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandEc(ElementsSarosNewBlocksModMod instance) {
        super(instance, 254);
    }

    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandEc.CommandHandler());
    }

    public static class CommandHandler implements ICommand {
        public int compareTo(ICommand c) {
            // Orders handlers by the string from func_71517_b, so any two handlers returning "ec"
            // compare as equal.
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        String standardFarbe = Dateiverwaltung.standard;
        String playernameFarbe = Dateiverwaltung.playername;

        public boolean func_82358_a(String[] args, int index) {
            return true;
        }

        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Delegated entirely to the sender, passing 2 and the string "minewache.command.ec".
            return sender.func_70003_b(2, "minewache.command.ec");
        }

        public List<String> func_71514_a() {
            // A new empty list is built on every call.
            return new ArrayList<>();
        }

        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // Candidates are built only while exactly one argument is present, by
            // CommandBase.func_71530_a from the args and server.func_71213_z(); otherwise the list
            // is empty.
            if (args.length == 1) {
                return CommandBase.func_71530_a(args, server.func_71213_z());
            }
            return new ArrayList<>();
        }

        public String func_71517_b() {
            return "ec";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/ec [<spielername>]";
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;

                // Zero or one argument is accepted; "/ec a b" has length 2 and gets the usage
                // message.
                if (cmd.length == 0 || cmd.length == 1) {
                    if (cmd.length == 1) {
                        String targetPlayerName = cmd[0];
                        // A null lookup result selects the player_not_found message, which carries
                        // the name as typed.
                        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);
                        if (targetPlayer != null) {
                            // func_71007_a is called on the sender, not the target; the target
                            // only supplies its func_71005_bN object.
                            player.func_71007_a(targetPlayer.func_71005_bN());
                            LangNetworkHandler.sendTranslationMessage(sender, "command.ec.open_ender_chest", Dateiverwaltung.standard, targetPlayerName);
                        } else {
                            LangNetworkHandler.sendTranslationMessage(sender, "command.ec.player_not_found", Dateiverwaltung.standard, targetPlayerName);
                        }
                    } else {
                        player.func_71007_a(player.func_71005_bN());
                        LangNetworkHandler.sendTranslationMessage(sender, "command.ec.open_ender_chest_self", Dateiverwaltung.standard);
                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.ec.usage", Dateiverwaltung.standard);
                }
            }
        }
    }
}
