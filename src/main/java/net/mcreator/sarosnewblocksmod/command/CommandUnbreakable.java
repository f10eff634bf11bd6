/*
 * Registers a server command, "unbreakable", that sets the Unbreakable NBT flag on the item held
 * by either the sender or a named online player. At server start the mod element hands a new
 * CommandHandler to the server. The handler resolves the target, checks that an item is held,
 * creates the stack's tag compound if it is absent, and then writes the flag into it. Every
 * outcome, including each failure, is reported to the sender through a LangNetworkHandler
 * translation key.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandUnbreakable extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandUnbreakable(ElementsSarosNewBlocksModMod instance) {
        super(instance, 292);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {
        @Override
        public int compareTo(ICommand other) {
            // Orders commands lexicographically by their name strings, so this handler sorts by
            // "unbreakable".
            return func_71517_b().compareTo(other.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Level 2 is asked of the sender for the command named "unbreakable", so senders below
            // that level are refused.
            return sender.func_70003_b(2, func_71517_b());
        }

        @Override
        public List<String> func_71514_a() {
            // The only alias is the command's own name, so no second spelling is added.
            return Arrays.asList(new String[]{"unbreakable"});
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // Only the first argument is completed, with the online player names matching what was
            // typed, so a target can be picked; other positions get an empty mutable list.
            if (args.length == 1) {
                return CommandBase.func_71530_a(args, server.func_71213_z());
            }
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // Reports only argument index 0 as holding a player name.
            return index == 0;
        }

        @Override
        public String func_71517_b() {
            return "unbreakable";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return new TextComponentTranslation("command.unbreakable.usage").func_150254_d();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            EntityPlayerMP targetPlayer;
            // With no arguments the sender itself is the target, which works only for a player
            // sender; a console or command block gets not_a_player and nothing changes.
            if (args.length == 0) {
                if (!(sender instanceof EntityPlayerMP)) {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.unbreakable.not_a_player", Dateiverwaltung.error);
                    return;
                }
                targetPlayer = (EntityPlayerMP) sender;
            } else {
                // Arguments after args[0] are ignored; a name that matches no online player gives
                // null and the player_not_found message.
                targetPlayer = getPlayer(server, sender, args[0]);
                if (targetPlayer == null) {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.unbreakable.player_not_found", Dateiverwaltung.error);
                    return;
                }
            }

            ItemStack heldItem = targetPlayer.func_184614_ca();
            // An empty stack counts as holding nothing; the target's name goes into the message so
            // the sender learns whose hand was empty.
            if (heldItem == null || heldItem.func_190926_b()) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.unbreakable.no_item", Dateiverwaltung.error, targetPlayer.func_70005_c_());
                return;
            }

            NBTTagCompound itemTag = heldItem.func_77978_p();
            // A stack without a tag compound gets a fresh one attached before the write, because
            // the flag has to land in the compound the stack holds.
            if (itemTag == null) {
                itemTag = new NBTTagCompound();
                heldItem.func_77982_d(itemTag);
            }

            // Running the command again on an item that is already unbreakable just rewrites true,
            // so repeats change nothing and this command never clears the flag.
            itemTag.func_74757_a("Unbreakable", true);
            LangNetworkHandler.sendTranslationMessage(sender, "command.unbreakable.standard", Dateiverwaltung.standard, targetPlayer.func_70005_c_());
        }

        private EntityPlayerMP getPlayer(MinecraftServer server, ICommandSender sender, String playerName) {
            // Exact-name lookup in the server's player list, giving null when no such player is
            // online.
            return server.func_184103_al().func_152612_a(playerName);
        }

        @Nullable
        public static List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {
            String lastWord = args[args.length - 1];
            List<String> matches = new ArrayList<>();

            for (String possibility : possibilities) {
                if (doesStringStartWith(lastWord, possibility)) {
                    matches.add(possibility);
                }
            }

            return matches;
        }

        private static boolean doesStringStartWith(String prefix, String text) {
            // Compares the first prefix.length() characters of text with prefix, ignoring case; a
            // prefix longer than the text fails, and an empty prefix matches any text.
            return text.regionMatches(true, 0, prefix, 0, prefix.length());
        }
    }
}
