/*
 * Uses the same pin-and-enforce scheme as the gmforce command, under the name "gmforcev", with its
 * own static map and listeners. Each toggle also runs a "cpm setskin" server command on the
 * player's name: "-f" plus a fixed argument string when pinning, and "-r" when releasing.
 * Completion uses the CommandBase helper. The usage warning is translated on the server through
 * I18n and sent as plain text rather than through LangNetworkHandler.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGmforceV extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * This map is separate from CommandGmforce's map, so a pin set by one command is neither seen
	 * nor released by the other.
	 */
	private static final Map<String, GameType> playerForcedGameModes = new HashMap<>();

	public CommandGmforceV(ElementsSarosNewBlocksModMod instance) {

		super(instance, 380);

		// Without this registration the listeners below never run and pins are recorded but not
		// enforced.
		MinecraftForge.EVENT_BUS.register(this);

	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new CommandHandler());

	}

	public static class CommandHandler implements ICommand {

		@Override
		public int compareTo(ICommand c) {

			// Sorts by command name, so "gmforcev" sorts after "gmforce".
			return this.func_71517_b().compareTo(c.func_71517_b());

		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {

			return sender.func_70003_b(2, this.func_71517_b());

		}

		@Override
		public List<String> func_71514_a() {

			return new ArrayList<>();

		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {

			if (args.length == 1) {

				// CommandBase's static helper filters the server's name list against the last
				// argument. The second argument gets the four mode words and later arguments get
				// an empty list.
				return CommandBase.func_71530_a(args, server.func_71213_z());

			} else if (args.length == 2) {

				return CommandBase.func_71530_a(args, new String[] { "survival", "creative", "adventure", "spectator" });

			}

			return new ArrayList<>();

		}

		@Override
		public boolean func_82358_a(String[] args, int index) {

			// Index 0 is the only true answer, the slot read as the player name.
			return index == 0;

		}

		@Override
		public String func_71517_b() {

			return "gmforcev";

		}

		@Override
		public String func_71518_a(ICommandSender sender) {

			return "/gmforcev <playername> <gamemode>";

		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

			if (args.length < 2) {

				// This message is translated here and sent as finished text. The other messages go
				// through LangNetworkHandler with a key and format arguments.
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + I18n.func_74838_a("message.usage")));

				return;

			}

			String playerName = args[0];

			String gameModeString = args[1];

			GameType gameMode;

			// Case is ignored, so "Spectator" works; an unknown word stops here before any player
			// lookup.
			switch (gameModeString.toLowerCase()) {
				case "survival":

					gameMode = GameType.SURVIVAL;

					break;

				case "creative":

					gameMode = GameType.CREATIVE;

					break;

				case "adventure":

					gameMode = GameType.ADVENTURE;

					break;

				case "spectator":

					gameMode = GameType.SPECTATOR;

					break;

				default:

					LangNetworkHandler.sendTranslationMessage(sender, "message.invalid_gamemode", Dateiverwaltung.error, gameModeString);

					return;

			}

			EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);

			if (player == null) {

				LangNetworkHandler.sendTranslationMessage(sender, "message.player_not_found", Dateiverwaltung.error, playerName);

				return;

			}

			// The found player's name replaces the typed one so map keys match what
			// enforceGameModeRestriction reads.
			playerName = player.func_70005_c_();

			// An existing entry is released whatever mode is typed, although the second argument
			// must still be one of the four words.
			if (playerForcedGameModes.containsKey(playerName)) {

				playerForcedGameModes.remove(playerName);

				LangNetworkHandler.sendTranslationMessage(sender, "message.no_longer_forced", Dateiverwaltung.sucess, playerName);

				LangNetworkHandler.sendTranslationMessage(player, "message.you_can_change", Dateiverwaltung.sucess);

				// Dispatched through the server's command manager with the server itself as
				// sender, after the map entry is removed and both messages are sent.
				server.func_71187_D().func_71556_a(server, "cpm setskin -r " + playerName);

			} else {

				playerForcedGameModes.put(playerName, gameMode);

				LangNetworkHandler.sendTranslationMessage(sender, "message.now_forced", Dateiverwaltung.sucess, playerName,

						gameMode.func_77149_b());

				LangNetworkHandler.sendTranslationMessage(player, "message.your_mode", Dateiverwaltung.sucess,

						gameMode.func_77149_b());

				// Applies the mode at once; the listeners only keep it in place afterwards.
				player.func_71033_a(gameMode);

				// The fixed argument string is passed through unchanged, using the same server
				// dispatch as the release branch.
				server.func_71187_D()
						.func_71556_a(server, "cpm setskin -f " + playerName + " UwsBAQMKAAEBAAgCCQEAAAAAADA=");

			}

		}

	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {

		if (event.player instanceof EntityPlayerMP) {

			EntityPlayerMP player = (EntityPlayerMP) event.player;

			enforceGameModeRestriction(player);

		}

	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {

		if (event.player instanceof EntityPlayerMP) {

			EntityPlayerMP player = (EntityPlayerMP) event.player;

			enforceGameModeRestriction(player);

		}

	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {

		// Only server-side players pass; with no phase filter, both tick phases run the check.
		if (event.player instanceof EntityPlayerMP) {

			EntityPlayerMP player = (EntityPlayerMP) event.player;

			enforceGameModeRestriction(player);

		}

	}

	private void enforceGameModeRestriction(EntityPlayerMP player) {

		GameType forcedGameMode = playerForcedGameModes.get(player.func_70005_c_());

		// Acts only on a mismatch, so one correction sends one warning instead of one per tick.
		if (forcedGameMode != null && player.field_71134_c.func_73081_b() != forcedGameMode) {

			player.func_71033_a(forcedGameMode);

			LangNetworkHandler.sendTranslationMessage(player, "message.forced_mode", Dateiverwaltung.warning,
					forcedGameMode.func_77149_b());

		}

	}

}
