/*
 * Registers a server command, invsee, that takes one player name and, if that player is online,
 * opens a mod GUI for the sender with the target's entity id passed as the GUI's x value. The name
 * is also written into the sender's entity data under "playername". The GUI is opened through a
 * task scheduled on the server thread, not inline.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.SarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.gui.GuiInventarGui;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandInvsee extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandInvsee(ElementsSarosNewBlocksModMod instance) {
		super(instance, 298);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Allows the command only for senders that have permission level 2 for this command
			// name.
			return sender.func_70003_b(2, this.func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "invsee";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/invsee [<arguments>]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) throws CommandException {
			// Exactly one argument is accepted, so no name or extra words both fail with the usage
			// message.
			if (cmd.length != 1) {
				throw new CommandException("Usage: /invsee <playername>");
			}
			EntityPlayerMP targetPlayer;
			// The lookup goes through the server's player list by name, and a null result, such as
			// for a player who is offline, falls to the not-found error.
			if ((targetPlayer = server.func_184103_al().func_152612_a(cmd[0])) != null) {
				NBTTagCompound invsee_player = new NBTTagCompound();
				;
				{
					EntityPlayerMP _player = (EntityPlayerMP) sender;
					_player.getEntityData().func_74778_a("playername", (cmd[0]));
					server.func_152344_a(() -> {
						// The x slot carries the target's entity id for the GUI to resolve, while
						// y and z are always 0.
						_player.openGui(SarosNewBlocksModMod.instance, GuiInventarGui.GUIID, _player.field_70170_p, targetPlayer.func_145782_y(), 0, 0);
					});
				}
			} else {
				throw new CommandException("Player not found: " + cmd[0]);
			}
		}
	}
}
