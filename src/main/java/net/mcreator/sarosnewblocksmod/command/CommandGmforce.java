/*
 * Lets an operator pin a named online player to one game mode and later release them with the same
 * command. The command handler records the pin in a static name-to-mode map. Three event listeners
 * read that map on login, on dimension change and on every player tick, and switch the player back
 * whenever their current mode differs. Running the command on a name already in the map removes
 * the entry instead of replacing it, so the command acts as a toggle.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGmforce extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Keyed by the player's own name as returned by func_70005_c_, not by the typed argument. The
	 * map is static, so the command handler and the listeners on the registered instance share it.
	 */
	private static final Map<String, GameType> playerForcedGameModes = new HashMap<>();

	public CommandGmforce(ElementsSarosNewBlocksModMod instance) {

		super(instance, 379);

		// Registration puts this instance's @SubscribeEvent methods on the Forge bus; without it
		// the map would be written but never enforced.
		MinecraftForge.EVENT_BUS.register(this);

	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new CommandHandler());

	}

	public static class CommandHandler implements ICommand {

		@Override
		public int compareTo(ICommand c) {

			// Orders commands by the string each returns from func_71517_b, so "gmforce" sorts
			// before "god".
			return this.func_71517_b().compareTo(c.func_71517_b());

		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {

			// Passes level 2 and this command's own name "gmforce" to the sender's check.
			return sender.func_70003_b(2, this.func_71517_b());

		}

		@Override
		public List<String> func_71514_a() {

			return new ArrayList<>();

		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {

			// The first argument completes against the server's name list and the second against
			// the four mode words; a third or later argument gets an empty list.
			if (args.length == 1) {

				return getListOfStringsMatchingLastWord(args, server.func_71213_z());

			} else if (args.length == 2) {

				return getListOfStringsMatchingLastWord(args, "survival", "creative", "adventure", "spectator");

			}

			return new ArrayList<>();

		}

		@Override
		public boolean func_82358_a(String[] args, int index) {

			// Only index 0 answers true, the slot that is read as the player name.
			return index == 0;

		}

		@Override
		public String func_71517_b() {

			return "gmforce";

		}

		@Override
		public String func_71518_a(ICommandSender sender) {

			return "/gmforce <playername> <gamemode>";

		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

			// Both arguments are required even when the call will only release a pin; arguments
			// past the second are ignored.
			if (args.length < 2) {

				LangNetworkHandler.sendTranslationMessage(sender, "message.usage", Dateiverwaltung.warning);

				return;

			}

			String playerName = args[0];

			String gameModeString = args[1];

			GameType gameMode;

			// Lower-casing makes "Creative" and "CREATIVE" valid. The mode is checked before the
			// player lookup, so a bad mode is reported even for a player who is offline.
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

			// Replaces the typed name with the found player's own name, so the key matches the one
			// enforceGameModeRestriction reads.
			playerName = player.func_70005_c_();

			// An existing entry is removed whatever mode was typed. For example, "/gmforce Steve
			// creative" on a player pinned to survival releases him and leaves him in survival.
			if (playerForcedGameModes.containsKey(playerName)) {

				playerForcedGameModes.remove(playerName);

				LangNetworkHandler.sendTranslationMessage(sender, "message.no_longer_forced", Dateiverwaltung.sucess, playerName);

				LangNetworkHandler.sendTranslationMessage(player, "message.you_can_change", Dateiverwaltung.sucess);

			} else {

				playerForcedGameModes.put(playerName, gameMode);

				LangNetworkHandler.sendTranslationMessage(sender, "message.now_forced", Dateiverwaltung.sucess, playerName,

						gameMode.func_77149_b());

				LangNetworkHandler.sendTranslationMessage(player, "message.your_mode", Dateiverwaltung.sucess,

						gameMode.func_77149_b());

				// Sets the mode at once instead of waiting for the next tick to correct it.
				player.func_71033_a(gameMode);

			}

		}

		private List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {

			List<String> matches = new ArrayList<>();

			// The prefix match against the last argument is case-sensitive. An empty last argument
			// matches every possibility, and ["Steve", "cr"] yields ["creative"].
			String partial = args[args.length - 1];

			for (String possibility : possibilities)
				if (possibility.startsWith(partial))

					matches.add(possibility);

			return matches;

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

		// The instanceof check keeps only server-side players; with no phase check this runs in
		// both phases of every tick.
		if (event.player instanceof EntityPlayerMP) {

			EntityPlayerMP player = (EntityPlayerMP) event.player;

			enforceGameModeRestriction(player);

		}

	}

	private void enforceGameModeRestriction(EntityPlayerMP player) {

		GameType forcedGameMode = playerForcedGameModes.get(player.func_70005_c_());

		// Comparing first means the mode is set and the warning sent once per deviation, not on
		// every tick while the player already matches.
		if (forcedGameMode != null && player.field_71134_c.func_73081_b() != forcedGameMode) {

			player.func_71033_a(forcedGameMode);

			LangNetworkHandler.sendTranslationMessage(player, "message.forced_mode", Dateiverwaltung.warning,
					forcedGameMode.func_77149_b());

		}

	}

}
