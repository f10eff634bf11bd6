/*
 * Teleports the sender to the last saved position of a player, looked up by name and read from
 * that player's saved data file. The chain is name, then cached profile, then UUID, then
 * playerdata/<uuid>.dat, then the Pos list and Dimension value. Each missing link stops the
 * command with its own warning to the sender. The file is read straight from disk, so it gives
 * whatever was last written there. Tab completion offers the usernames known to the profile cache.
 */
package net.mcreator.sarosnewblocksmod.command;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTpoffline extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpoffline(ElementsSarosNewBlocksModMod instance) {
		super(instance, 289);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	/**
	 * This handler extends CommandBase rather than implementing ICommand directly, so the
	 * completion helper used below is inherited.
	 */
	public static class CommandHandler extends CommandBase {
		private static final String COMMAND_NAME = "tpoffline";
		private static final int PERMISSION_LEVEL = 2;

		@Override
		public String func_71517_b() {
			return COMMAND_NAME;
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpoffline.usage").func_150254_d();
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(PERMISSION_LEVEL, COMMAND_NAME);
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
				throws CommandException {
			if (args.length < 1) {
				// No arguments throws instead of sending a translated message, so the reply goes
				// through the server's command error path.
				throw new CommandException("commands.tpoffline.usage");
			}
			String playerName = args[0];
			PlayerProfileCache profileCache = server.func_152358_ax();
			// Only names present in the profile cache resolve; a null profile stops the command
			// here.
			GameProfile profile = profileCache.func_152655_a(playerName);
			if (profile == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpoffline.player_not_found",
						Dateiverwaltung.warning, playerName);
				return;
			}
			UUID playerUUID = profile.getId();
			// A null result covers both a missing file and a failed read.
			NBTTagCompound playerData = getPlayerData(server, playerUUID);
			if (playerData == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpoffline.no_data", Dateiverwaltung.warning,
						playerName);
				return;
			}
			// Last saved position: list of three doubles (tag type 6)
			NBTTagList posList = playerData.func_150295_c("Pos", 6);
			// A list with fewer than three entries, e.g. only x and y, cannot give a position.
			if (posList == null || posList.func_74745_c() < 3) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpoffline.invalid_pos_data",
						Dateiverwaltung.warning, playerName);
				return;
			}
			// Indexes 0, 1 and 2 are x, y and z. A saved Pos of 100.5, 64.0, -20.25 puts the
			// sender at exactly those coordinates.
			double posX = posList.func_150309_d(0);
			double posY = posList.func_150309_d(1);
			double posZ = posList.func_150309_d(2);
			// Only a player sender is moved; other senders take no further step.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				// The dimension is changed before the move, so the coordinates apply in the saved
				// player's world.
				int dim = playerData.func_74762_e("Dimension");
				if (player.field_71093_bK != dim)
					player.changeDimension(dim, (world, entity, yaw) -> {});
				// Only the coordinates are set, so the sender keeps its own rotation.
				player.func_70634_a(posX, posY, posZ);
				LangNetworkHandler.sendTranslationMessage(player, "command.tpoffline.success", Dateiverwaltung.standard,
						playerName);
			}
		}

		private NBTTagCompound getPlayerData(MinecraftServer server, UUID uuid) {
			try {
				// The path is built from the save folder of the world the server returns for 0, so
				// playerdata always comes from that world's directory.
				File playerDir = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "playerdata");
				File playerFile = new File(playerDir, uuid.toString() + ".dat");
				// A directory bearing the .dat name also counts as no data.
				if (!playerFile.exists() || !playerFile.isFile()) {
					return null;
				}
				FileInputStream fis = new FileInputStream(playerFile);
				NBTTagCompound compound = CompressedStreamTools.func_74796_a(fis);
				fis.close();
				return compound;
			} catch (IOException e) {
				// Read errors are printed and returned as null, which the command turns into the
				// no_data warning.
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {
			if (args.length == 1) {
				List<String> names = new ArrayList<>();
				PlayerProfileCache profileCache = server.func_152358_ax();
				// Copies every cached username into a list for the inherited filter.
				for (String username : profileCache.func_152654_a()) {
					names.add(username);
				}
				return func_175762_a(args, names);
			}
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			// Only the first argument is flagged, matching the single name the command reads.
			return index == 0;
		}
	}
}
