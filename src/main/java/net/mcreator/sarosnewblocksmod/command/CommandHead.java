/*
 * Registers "/head", which gives the sender a skull stack whose SkullOwner tag holds either the
 * sender's own name or the first argument. The command extends CommandBase, so it uses that
 * class's sender-to-player conversion and name completion.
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
public class CommandHead extends ElementsSarosNewBlocksModMod.ModElement {

	private static final String successFarbe = Dateiverwaltung.sucess;

	private static final String errorFarbe = Dateiverwaltung.error;

	public CommandHead(ElementsSarosNewBlocksModMod instance) {

		super(instance, 262);

	}

	public static class CustomCommand extends CommandBase {

		@Override
		public String func_71517_b() {

			return "head";

		}

		@Override
		public String func_71518_a(ICommandSender sender) {

			return "/head [<playername>]";

		}

		@Override
		public List<String> func_71514_a() {

			return Collections.emptyList();

		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
				throws CommandException {

			// The sender must be a player: CommandBase's helper throws a CommandException for any
			// other sender, so no item is made and no message is sent.
			EntityPlayer player = func_71521_c(sender);

			ItemStack skull = new ItemStack(Items.field_151144_bL, 1, 3);

			NBTTagCompound nbt = new NBTTagCompound();

			// Arguments past the first are ignored.
			if (args.length == 0) {

				nbt.func_74778_a("SkullOwner", player.func_70005_c_());

				LangNetworkHandler.sendTranslationMessage(sender, "command.head.self", Dateiverwaltung.standard,

						player.func_70005_c_());

			} else {

				// The name is stored exactly as typed, with no check against online players, so
				// any string is accepted.
				nbt.func_74778_a("SkullOwner", args[0]);

				// The confirmation is sent before the stack reaches the inventory.
				LangNetworkHandler.sendTranslationMessage(sender, "command.head.other", Dateiverwaltung.standard, args[0]);

			}

			// The compound is attached only after the owner string is in it.
			skull.func_77982_d(nbt);

			// The head always goes to the sender's inventory, never to the named player.
			player.field_71071_by.func_70441_a(skull);

		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {

			// Only the first argument completes, against the server's name list; any other
			// position gets an empty list.
			if (args.length == 1)

				return func_71530_a(args, server.func_71213_z());

			return Collections.emptyList();

		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {

			// Uses level 2 with the node string "sarosnewblocksmod.command.head" rather than the
			// command's name.
			return sender.func_70003_b(2, "sarosnewblocksmod.command.head");

		}

	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new CustomCommand());

	}

}
