/*
 * Registers a /setspawn command that records the issuing player's block position, yaw and pitch in
 * the world's save folder. Execute reports the values to the sender through a translation key and
 * then calls saveSpawnData, which overwrites Minewachemod/spawn.spawninfo with them.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag public class CommandSetspawn extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSetspawn(ElementsSarosNewBlocksModMod instance) {
		super(instance, 279);
	}

	@Override public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String errorFarbe = Dateiverwaltung.error;
		private final String successFarbe = Dateiverwaltung.sucess;
		@Override public String func_71517_b() {
			return "setspawn";
		}

		@Override public String func_71518_a(ICommandSender sender) {
			return "/setspawn";
		}

		@Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				// The position is a whole block position, so fractional coordinates are floored: x
				// 10.7 gives 10 and z -3.2 gives -4.
				BlockPos spawnPos = player.func_180425_c();
				// Yaw and pitch are the raw rotation fields, passed on unchanged to both the
				// message and the file.
				float yaw = player.field_70177_z;
				float pitch = player.field_70125_A;

				LangNetworkHandler.sendTranslationMessage(sender, "command.setspawn.success", successFarbe,
						spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(), yaw, pitch);

				saveSpawnData(spawnPos, yaw, pitch, sender);
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.setspawn.player_only", errorFarbe);
			}
		}

		private void saveSpawnData(BlockPos spawnPos, float yaw, float pitch, ICommandSender sender) {
			try {
				// Files go under the save directory of the sender's world, in a Minewachemod
				// subfolder created on first use.
				File worldFolder = sender.func_130014_f_().func_72860_G().func_75765_b();
				File minewachemodFolder = new File(worldFolder, "Minewachemod");
				if (!minewachemodFolder.exists()) {
					minewachemodFolder.mkdirs();
				}

				File dataFile = new File(minewachemodFolder, "spawn.spawninfo");
				// FileWriter without append replaces any earlier spawn record, so only the latest
				// /setspawn is kept.
				try (BufferedWriter writer = new BufferedWriter(new FileWriter(dataFile))) {
					// %.2f follows the JVM default locale, so yaw 90.5 may be written as 90,50; %n
					// writes the platform line separator.
					writer.write(String.format("Spawn Coordinates:%nX: %d%nY: %d%nZ: %d%nYaw: %.2f%nPitch: %.2f",
							spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(), yaw, pitch));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
