/*
 * Registers /hunger, which halves the food level of the caller, one named online player, or every
 * online player ('*') and sets their saturation to 20. Every target goes through the same rule:
 * food above 2 is halved with integer division, while food of 2 or less is left alone and reported
 * as an error. Messages go through LangNetworkHandler as translation keys with colour strings; a
 * changed target is told who changed it and the sender is told each outcome.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandHunger extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandHunger(ElementsSarosNewBlocksModMod instance) {
		super(instance, 282);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		/**
		 * These colours are copied when the handler is constructed, so later changes to the
		 * Dateiverwaltung fields are not seen by the registered instance.
		 */
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String errorFarbe = Dateiverwaltung.error;
		private final String successFarbe = Dateiverwaltung.standard;
		private final String playernameFarbe = Dateiverwaltung.playername;
		private final String sendernameFarbe = Dateiverwaltung.sendername;

		@Override
		public String func_71517_b() {
			return "hunger";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/hunger [playername | *]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// Only player senders reach any branch; for other senders the method returns without
			// sending a message.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				if (cmd.length == 0) {
					// Halving example: food 7 becomes 3 and food 3 becomes 1, while food 2 is
					// refused, so this command never takes a player below 1.
					int currentFoodLevel = player.func_71024_bL().func_75116_a();
					if (currentFoodLevel > 2) {
						int newFoodLevel = currentFoodLevel / 2;
						player.func_71024_bL().func_75114_a(newFoodLevel);
						player.func_71024_bL().func_75119_b(20.0F); // Sättigung auf Maximum setzen
						LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.self.set", standardFarbe);
					} else {
						LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.self.error", errorFarbe);
					}
				} else if (cmd.length == 1) {
					if (cmd[0].equals("*")) {
						// '*' includes the sender, who is treated like any other target and also
						// receives the 'others.set' message; the summary is sent even when every
						// player was refused.
						for (EntityPlayerMP targetPlayer : server.func_184103_al().func_181057_v()) {
							int currentFoodLevel = targetPlayer.func_71024_bL().func_75116_a();
							if (currentFoodLevel > 2) {
								int newFoodLevel = currentFoodLevel / 2;
								targetPlayer.func_71024_bL().func_75114_a(newFoodLevel);
								targetPlayer.func_71024_bL().func_75119_b(20.0F);
								LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.hunger.others.set", sendernameFarbe, sender.func_70005_c_());
								LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.others.success", playernameFarbe, targetPlayer.func_70005_c_());
							} else {
								LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.others.error", playernameFarbe, targetPlayer.func_70005_c_());
							}
						}
						LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.all.success", successFarbe);
					} else {
						// Exact online-name lookup; null means offline or unknown and sends
						// not_found with the raw argument.
						EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(cmd[0]);
						if (targetPlayer != null) {
							int currentFoodLevel = targetPlayer.func_71024_bL().func_75116_a();
							if (currentFoodLevel > 2) {
								int newFoodLevel = currentFoodLevel / 2;
								targetPlayer.func_71024_bL().func_75114_a(newFoodLevel);
								targetPlayer.func_71024_bL().func_75119_b(20.0F);
								LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.hunger.others.set", sendernameFarbe, sender.func_70005_c_());
								LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.single.success", playernameFarbe, targetPlayer.func_70005_c_());
							} else {
								LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.single.error", playernameFarbe, targetPlayer.func_70005_c_());
							}
						} else {
							LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.not_found", errorFarbe, cmd[0]);
						}
					}
				} else {
					// Two or more arguments are rejected without changing anyone's food.
					LangNetworkHandler.sendTranslationMessage(sender, "command.hunger.usage_error", errorFarbe);
				}
			}
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Requires permission level 2 for the given node name.
			return sender.func_70003_b(2, "minewache.command.hunger");
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			List<String> completions = new ArrayList<>();
			if (args.length == 1) {
				// For the first word '*' is added unfiltered ahead of matching online names; a
				// second word is completed with player names only after '*'.
				completions.add("*");
				completions.addAll(CommandBase.func_71530_a(args, server.func_71213_z()));
			} else if (args.length == 2 && args[0].equals("*")) {
				completions.addAll(CommandBase.func_71530_a(args, server.func_71213_z()));
			}
			return completions;
		}
	}
}
