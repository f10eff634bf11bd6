/*
 * Brings a named online player to the sender. The player is moved into the sender's dimension if
 * needed, then to the sender's block position, keeping their own facing. A missing argument shows
 * the usage, and an unknown name gets an error that repeats the typed name. Only the first
 * argument is read and any others are ignored.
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
public class CommandTphere extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTphere(ElementsSarosNewBlocksModMod instance) {
		super(instance, 291);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		private static final String COMMAND_NAME = "tphere";
		private static final int PERMISSION_LEVEL = 2;
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String errorFarbe = Dateiverwaltung.error;
		private final String successFarbe = Dateiverwaltung.standard;
		private final String playernameFarbe = Dateiverwaltung.playername;

		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// The console has no place to bring a player to.
			return !(sender instanceof MinecraftServer) && sender.func_70003_b(PERMISSION_LEVEL, COMMAND_NAME);
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {
			// Only the first argument gets completions, filtered against the server's list by what
			// has been typed.
			if (args.length == 1)
				return CommandBase.func_71530_a(args, server.func_71213_z());
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return COMMAND_NAME;
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			// This usage text is built from the constant, whereas the run method sends a
			// translated usage message instead.
			return "/" + COMMAND_NAME + " [<Playername>]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// Only zero arguments is rejected; '/tphere A B' moves A and ignores B.
			if (cmd.length < 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tphere.usage", standardFarbe);
				return;
			}
			String playerName = cmd[0];
			EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
			if (player != null) {
				// Teleport to the sender's dimension and block position, keeping the player's own rotation
				int dim = sender.func_130014_f_().field_73011_w.getDimension();
				if (player.field_71093_bK != dim)
					player.changeDimension(dim, (world, entity, yaw) -> {});
				// The position is read from the sender three times as integer block coordinates,
				// so any fractional part of the sender's location is dropped.
				player.field_71135_a.func_147364_a(sender.func_180425_c().func_177958_n(),
						sender.func_180425_c().func_177956_o(), sender.func_180425_c().func_177952_p(),
						player.field_70177_z, player.field_70125_A);
				// On success the found player's own name is reported; on failure the typed name is
				// used, with no trailing standard prefix.
				LangNetworkHandler.sendTranslationMessage(sender, "command.tphere.success", standardFarbe,
						playernameFarbe + player.func_70005_c_() + standardFarbe);
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tphere.error", errorFarbe,
						playernameFarbe + playerName);
			}
		}
	}
}
