/*
 * Registers a server command that puts a player head into the sender's inventory. With no argument
 * the head's owner is the sender's own name; otherwise it is the first argument. A translated
 * confirmation goes back to the sender before the item is added. Tab completion offers online
 * player names for that single argument, and use is gated by a permission check with level 2 and a
 * named node.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag

public class CommandSkull extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSkull(ElementsSarosNewBlocksModMod instance) {

	    super(instance, 260);

	}

	public void serverLoad(FMLServerStartingEvent event) {

		// Runs on every server start, so a fresh command object is built and registered each time
		// a world is loaded.
		event.registerServerCommand(new CustomCommand());

	}

	public static class CustomCommand extends CommandBase {
        /**
         * The colour strings are copied from Dateiverwaltung when each command object is created;
         * only standardFarbe is actually read in this class.
         */
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String playernameFarbe = Dateiverwaltung.playername;
        private final String sendernameFarbe = Dateiverwaltung.sendername;

        private final String permission = "sarosnewblocksmod.command.head";

        public String func_71517_b() {
            return "skull";
        }


        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/skull [<playername>]";
        }


        public List<String> func_71514_a() {

            return Collections.emptyList();

        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // The same player object is used below both as the default head owner and as the
            // recipient of the item.
            EntityPlayer player = this.func_71521_c(sender);
            ItemStack skull = new ItemStack(Items.field_151144_bL, 1, 3); // 3 bedeutet eine Menschlicher Schädel
            NBTTagCompound nbt = new NBTTagCompound();
            // Only the argument count decides the branch. Anything after the first argument is
            // ignored, so "/skull Alex foo" still gives Alex's head.
            if (args.length == 0) {
                // Spieler erhält den eigenen Kopf
                nbt.func_74778_a("SkullOwner", player.func_70005_c_());
                LangNetworkHandler.sendTranslationMessage(sender, "command.head.self", standardFarbe, player.func_70005_c_());
            } else {
                // Spieler erhält den Kopf eines anderen Spielers
                nbt.func_74778_a("SkullOwner", args[0]);
                LangNetworkHandler.sendTranslationMessage(sender, "command.head.other", standardFarbe, args[0]);
            }
            // Attaching the tag once after both branches gives the stack the SkullOwner entry no
            // matter which owner was chosen.
            skull.func_77982_d(nbt);
            player.field_71071_by.func_70441_a(skull); // Spieler erhält den Kopf im Inventar
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // Suggestions appear only while the first word is typed, filtered by its prefix
            // against online names; for example "/skull St" offers only names starting with "St".
            if (args.length == 1) {
                return func_71530_a(args, server.func_71213_z());
            }
            return Collections.emptyList();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Both the level and the permission node string are passed to the sender's own check,
            // and the command is hidden or refused when it fails.
            return sender.func_70003_b(2, permission);
        }
    }

}
