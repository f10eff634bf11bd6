/*
 * Registers "/god", which flips invulnerability for the named player or, with no argument, for the
 * sender. The handler reads the target's current invulnerable flag and stores its negation in the
 * shared static field. It then reports that value to the sender and writes it back to the target
 * only when the target is in survival or adventure.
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
import net.minecraft.world.GameType;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * /god toggles the target's invulnerability capability.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGod extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * The state the last call set: the opposite of its target's invulnerability, false when the
	 * call has no target.
	 */
	private static boolean godModeEnabled = false;

	private static final String successFarbe = Dateiverwaltung.sucess;

	private static final String errorFarbe = Dateiverwaltung.error;

	private static final String standardFarbe = Dateiverwaltung.standard;

	public CommandGod(ElementsSarosNewBlocksModMod instance) {

		super(instance, 258);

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

			// Uses level 2 with the node string "sarosnewblocksmod.command.god" rather than the
			// command's name.
			return sender.func_70003_b(2, "sarosnewblocksmod.command.god");

		}

		@Override
		public List<String> func_71514_a() {

			return new ArrayList<>();

		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {

			if (args.length == 1) {

				// Only the first argument completes, against the server's name list; any later
				// argument gets an empty list.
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

			return "god";

		}

		@Override
		public String func_71518_a(ICommandSender sender) {

			return "/god [<playername>]";

		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {

			// The permission check is repeated inside the command itself; a sender that fails it
			// gets no message at all.
			if (this.func_184882_a(server, sender)) {

				// Each target's own state flips; a missing player or a console sender without a
				// name changes nothing.
				EntityPlayerMP target = cmd.length > 0 ? this.getPlayer(server, sender, cmd[0]) : sender instanceof EntityPlayerMP ? (EntityPlayerMP) sender : null;
				// A target whose flag is false gives true and the enabled message; a target
				// already flagged gives false and the disabled message.
				godModeEnabled = target != null && !target.field_71075_bZ.field_75102_a;

				// The message reflects the computed value and is sent before the game-mode check
				// below, which alone decides whether the flag is written.
				if (godModeEnabled) {

					LangNetworkHandler.sendTranslationMessage(sender, "command.god.enabled", standardFarbe);

				} else if (target != null) {

					LangNetworkHandler.sendTranslationMessage(sender, "command.god.disabled", standardFarbe);

				}

				if (cmd.length > 0) {

					if (target != null) {

						// Creative and spectator targets are left as they are; "/god Alex" on a
						// creative player writes no field.
						if (this.isSurvivalOrAdventure(target)) {

							target.field_71075_bZ.field_75102_a = godModeEnabled;

							// Called after the field write so it sees the new value.
							target.func_71016_p();

						}

					} else {

						LangNetworkHandler.sendTranslationMessage(sender, "command.god.player_not_found", errorFarbe,

								cmd[0]);

					}

				} else {

					// With no argument the sender is the target, cast again here rather than
					// reusing target.
					if (sender instanceof EntityPlayerMP) {

						EntityPlayerMP player = (EntityPlayerMP) sender;

						if (this.isSurvivalOrAdventure(player)) {

							player.field_71075_bZ.field_75102_a = godModeEnabled;

							player.func_71016_p();

						}

					} else {

						LangNetworkHandler.sendTranslationMessage(sender, "command.god.only_players", errorFarbe);

					}

				}

			}

		}

		private boolean isSurvivalOrAdventure(EntityPlayerMP player) {

			GameType gameType = player.field_71134_c.func_73081_b();

			return gameType == GameType.SURVIVAL || gameType == GameType.ADVENTURE;

		}

		/**
		 * The sender argument is not read; the lookup uses only the name and yields null when no
		 * online player matches, which the caller checks.
		 */
		private EntityPlayerMP getPlayer(MinecraftServer server, ICommandSender sender, String playerName) {

			return server.func_184103_al().func_152612_a(playerName);

		}

	}

}
