/*
 * Lifts an IP ban. The target is either a dotted four-part address or the name of an online
 * player, whose connection address is then used. When the in-memory ban list has an entry for that
 * address, banned-ips.json is parsed and the first matching object is removed. The in-memory entry
 * is removed as well, and the file is rewritten with pretty printing. Missing arguments and
 * unresolvable targets send a message and then throw; an address that is not banned only gets a
 * message.
 */
package net.mcreator.sarosnewblocksmod.command;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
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
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandUnbanIP extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandUnbanIP(ElementsSarosNewBlocksModMod instance) {
		super(instance, 287);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new UnbanIPCommandHandler());
	}

	public static class UnbanIPCommandHandler implements ICommand {

		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// The check uses level 2 together with the command's own name.
			return sender.func_70003_b(2, func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			// The only alias is the command name itself.
			return Arrays.asList("unbanip");
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos targetPos) {
			if (args.length == 1) {
				// Completes the first argument from the server's list, filtered by what has been
				// typed.
				return CommandBase.func_71530_a(args, server.func_71213_z());
			}
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return index == 0;
		}

		@Override
		public String func_71517_b() {
			return "unbanip";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/unbanip <IP-Adresse>";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
				throws CommandException {
			if (args.length < 1) {
				// This path both sends a message and throws, which ends the run here.
				LangNetworkHandler.sendTranslationMessage(sender, "command.unbanip.usage", Dateiverwaltung.error);
				throw new CommandException("commands.unbanip.usage");
			}

			String target = args[0];
			UserListIPBans ipBans = server.func_184103_al().func_72363_f();

			// Accept either a literal IPv4 address or the name of an online player
			String ip = null;
			// This is a shape check only: four runs of digits separated by dots, with no range
			// check on each part. Anything else is treated as a player name.
			if (target.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
				ip = target;
			} else {
				EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
				if (player != null) {
					// Takes the online player's address. A name with no online player leaves ip
					// null.
					ip = player.func_71114_r();
				}
			}

			if (ip == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.unbanip.ip_not_found", Dateiverwaltung.error,
						target);
				throw new CommandException("commands.unbanip.ip_not_found", new Object[] { target });
			}

			// Wraps the address with port 0 for the ban list lookup.
			SocketAddress socketAddress = new InetSocketAddress(ip, 0);
			UserListIPBansEntry entry = ipBans.func_152709_b(socketAddress);
			if (entry != null) {
				try {
					// Remove the entry directly from the ban list file
					File bannedFile = new File(server.func_71209_f("banned-ips.json").getAbsolutePath());
					// The whole file is read into memory as a JSON array, and each element is
					// expected to be an object with an "ip" string.
					JsonArray bannedList = new JsonParser().parse(new FileReader(bannedFile)).getAsJsonArray();
					for (int i = 0; i < bannedList.size(); i++) {
						JsonObject jsonObject = bannedList.get(i).getAsJsonObject();
						// The match is exact, so the stored ip text must equal the resolved one
						// character for character.
						if (jsonObject.get("ip").getAsString().equals(ip)) {
							// Removes only the first match and then breaks, so the index shift
							// after removal skips nothing.
							bannedList.remove(i);
							// The in-memory list is changed only when the file had a match. An
							// entry present only in memory stays, and no success message is sent.
							ipBans.func_152684_c(ip);
							LangNetworkHandler.sendTranslationMessage(sender, "command.unbanip.success",
									Dateiverwaltung.standard, ip);
							break;
						}
					}
					// The file is rewritten even when nothing matched, replacing its layout with
					// pretty-printed JSON.
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					try (FileWriter writer = new FileWriter(bannedFile)) {
						gson.toJson(bannedList, writer);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// Any read or write error ends with this message, and no exception reaches the
					// caller.
					LangNetworkHandler.sendTranslationMessage(sender, "command.unbanip.error", Dateiverwaltung.error,
							ip);
				}
			} else {
				// A not-banned address only sends a message; unlike the earlier failures, no
				// exception is thrown.
				LangNetworkHandler.sendTranslationMessage(sender, "command.unbanip.ip_not_banned",
						Dateiverwaltung.error, ip);
			}
		}
	}
}
