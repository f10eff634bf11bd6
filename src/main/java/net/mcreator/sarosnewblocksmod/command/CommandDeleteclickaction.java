/*
 * Registers a server command that lets a player delete the text file tied to the block they are
 * looking at. serverLoad registers the handler. When the command runs, the handler casts a ray at
 * most five units from the player. It then looks in the config/minewache/mw-click-commands folder
 * of the server directory for a file named after the hit block's coordinates. Every outcome,
 * including a non-player sender, no block hit, no file and a failed delete, ends in one chat
 * message prefixed with a colour string read from Dateiverwaltung.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandDeleteclickaction extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandDeleteclickaction(ElementsSarosNewBlocksModMod instance) {
		super(instance, 228);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			// Handlers are ordered by their command name, so this one sorts by
			// "deleteclickaction".
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// The sender is asked for level 2 together with the command name; senders below that
			// level cannot use the command.
			return sender.func_70003_b(2, func_71517_b());
		}

		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "deleteclickaction";
		}

		public String func_71518_a(ICommandSender sender) {
			return "/deleteclickaction [<arguments>]";
		}

		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			String standardFarbe = Dateiverwaltung.standard;
			String warningFarbe = Dateiverwaltung.warning;
			String errorFarbe = Dateiverwaltung.error;
			String sucessFarbe = Dateiverwaltung.sucess;
			String playernameFarbe = Dateiverwaltung.playername;
			String sendernameFarbe = Dateiverwaltung.playername;
			// Only a player has a position and a view to trace from, so console or command-block
			// senders go straight to the warning at the end.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				Vec3d start = player.func_174824_e(1.0f);
				// The end point is the start plus the func_70676_i vector scaled by 5.0. A vector
				// of (0, 0, 1) from a start of (10, 65, 10) gives an end of (10, 65, 15), so
				// blocks further than five units are never hit.
				Vec3d end = start.func_72441_c(
						player.func_70676_i(1.0f).field_72450_a * 5.0,
						player.func_70676_i(1.0f).field_72448_b * 5.0,
						player.func_70676_i(1.0f).field_72449_c * 5.0);
				RayTraceResult result = player.field_70170_p.func_147447_a(start, end, false, false, true);
				// A null result and any non-BLOCK result type both fall through to the "not
				// looking at a block" message.
				if (result != null && result.field_72313_a == RayTraceResult.Type.BLOCK) {
					BlockPos pos = result.func_178782_a();
					File mwClickCommandsFolder = new File(server.func_71238_n(), "config/minewache/mw-click-commands");
					// The x, y and z values are joined with underscores, so a block at (12, 64,
					// -3) maps to "12_64_-3.txt".
					File txtFile = new File(mwClickCommandsFolder, pos.func_177958_n() + "_" + pos.func_177956_o() + "_"
							+ pos.func_177952_p() + ".txt");
					if (txtFile.exists()) {
						// File.delete reports failure by returning false rather than throwing,
						// which is why a separate warning branch exists.
						if (txtFile.delete()) {
							sender.func_145747_a(new TextComponentString(sucessFarbe + "Deleted file: " + txtFile.getName()));
						} else {
							sender.func_145747_a(new TextComponentString(warningFarbe + "Failed to delete file."));
						}
					} else {
						sender.func_145747_a(new TextComponentString(warningFarbe + "No file exists at these coordinates."));
					}
				} else {
					sender.func_145747_a(new TextComponentString(warningFarbe + "You are not looking at a block."));
				}
			} else {
				sender.func_145747_a(new TextComponentString(warningFarbe + "Only players can execute this command."));
			}
		}
	}
}
