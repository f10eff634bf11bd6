/*
 * Registers a "sleep" command that opens a mod GUI for the player who runs it, passing the
 * player's current block coordinates as the GUI position. Any sender may use it, and any arguments
 * are accepted but never read. Senders that are not server-side players get no reaction and no
 * message.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.SarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.gui.GuiEinschlafenGUi;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag

public class CommandSleep extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandSleep(ElementsSarosNewBlocksModMod instance) {

        super(instance, 235);

    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {

        event.registerServerCommand(new CommandHandler());

    }

    public static class CommandHandler implements ICommand {

        /**
         * ICommand is comparable, so commands are ordered alphabetically by the name returned
         * below.
         */
        public int compareTo(ICommand c) {

            return this.func_71517_b().compareTo(c.func_71517_b());

        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {

            // No permission check is made, so every sender passes.
            return true;

        }

        @Override
        public List func_71514_a() {

            // A new empty list is returned on each call, so the command has no aliases.
            ArrayList<String> aliases = new ArrayList<>();

            return aliases;

        }

        @Override
        public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {

            // No tab completion is offered for any argument.
            return new ArrayList<>();

        }

        @Override
        public boolean func_82358_a(String[] string, int index) {

            // Answers true for every index, whatever the arguments are.
            return true;

        }


        public String func_71517_b() {

            return "sleep";

        }

        @Override
        public String func_71518_a(ICommandSender sender) {

            return "/sleep [<arguments>]";

        }

        /**
         * The args array is never read, so "/sleep now" behaves exactly like "/sleep".
         */
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;
                // The x, y and z of this block position become the three integer arguments of
                // openGui, telling the GUI handler where the player stood.
                BlockPos pos = player.func_180425_c(); // Ruft die aktuelle Position des Spielers ab

                // Öffnet die GUI für den Spieler
                player.openGui(SarosNewBlocksModMod.instance, GuiEinschlafenGUi.GUIID, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
        }

    }

}
