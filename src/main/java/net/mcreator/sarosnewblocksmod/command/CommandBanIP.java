/*
 * Registers a /banip server command that bans an online player's IP address and then disconnects
 * them. Execution looks the name up in the server's player list and adds that player's IP to the
 * IP ban list. It then tells the sender through LangNetworkHandler and finally kicks the player
 * with a coloured, translated reason. A missing argument or an unknown name sends a translated
 * message to the sender and then throws a CommandException, so nothing is banned in those cases.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListIPBans;
import net.minecraft.server.management.UserListIPBansEntry;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandBanIP extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandBanIP(ElementsSarosNewBlocksModMod instance) {
        super(instance, 286);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new BanIPCommandHandler());
    }

    public static class BanIPCommandHandler implements ICommand {
        /**
         * Colour prefixes are copied from Dateiverwaltung when the handler is constructed at
         * server start.
         */
        String errorFarbe = Dateiverwaltung.error;
        String successFarbe = Dateiverwaltung.sucess;
        String playernameFarbe = Dateiverwaltung.playername;
        String sendernameFarbe = Dateiverwaltung.sendername;

        @Override
        public int compareTo(ICommand c) {
            // Orders commands by their name.
            return func_71517_b().compareTo(c.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Requires permission level 2, checked under the command's own name.
            return sender.func_70003_b(2, func_71517_b());
        }

        @Override
        public List<String> func_71514_a() {
            // The alias list holds only the command's own name.
            return Arrays.asList("banip");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Suggests online player names that match the partly typed first argument.
                return CommandBase.func_71530_a(args, server.func_71213_z());
            }

            return new ArrayList<String>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // Marks argument 0 as the player-name position.
            return index == 0;
        }

        @Override
        public String func_71517_b() {
            return "banip";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/banip <Spieler>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            if (args.length < 1) {

                // The sender first gets the coloured translated message, and then the exception
                // makes the command fail.
                LangNetworkHandler.sendTranslationMessage(sender, "message.banip.usage", errorFarbe);
                throw new CommandException(new TextComponentTranslation("message.banip.usage").func_150260_c());
            }

            // Only players who are currently online are found; an offline name yields null.
            EntityPlayerMP player = server.func_184103_al().func_152612_a(args[0]);
            if (player == null) {

                LangNetworkHandler.sendTranslationMessage(sender, "message.banip.notfound", errorFarbe);
                throw new CommandException(new TextComponentTranslation("message.banip.notfound").func_150260_c());
            }

            String ip = player.func_71114_r();
            UserListIPBans ipBans = server.func_184103_al().func_72363_f();
            // The ban is added before the kick, so once disconnected the player cannot reconnect
            // from the same address.
            ipBans.func_152687_a(new UserListIPBansEntry(ip));

            LangNetworkHandler.sendTranslationMessage(sender, "message.banip.kicked", errorFarbe);

            // The reason is the errorFarbe prefix followed by the translated text, sent as one
            // plain string component.
            player.field_71135_a.func_194028_b(new TextComponentString(errorFarbe + new TextComponentTranslation("message.banip.kicked").func_150260_c()));
        }
    }
}
