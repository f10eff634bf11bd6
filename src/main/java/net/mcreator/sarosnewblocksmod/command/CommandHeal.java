/*
 * Registers /heal at server start; it brings the caller, one named online player, or every online
 * player ('*') to maximum health and sets food and saturation to 20. The nested handler implements
 * ICommand itself, covering permission, name, usage, completion and execution. Each outcome is
 * reported through LangNetworkHandler as a translation key with a colour string from
 * Dateiverwaltung and, where relevant, a player name.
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
public class CommandHeal extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandHeal(ElementsSarosNewBlocksModMod instance) {
		super(instance, 272);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {

		private static final String PERMISSION = "sarosnewblocksmod.command.heal";

		@Override
		public int compareTo(ICommand o) {
			return this.func_71517_b().compareTo(o.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Requires permission level 2, checked against the PERMISSION node name.
			return sender.func_70003_b(2, PERMISSION);
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			List<String> completions = new ArrayList<>();
			if (args.length == 1) {
				// Only the first argument completes: online names matching the typed prefix, then
				// '*' added unfiltered, so it is offered even when it does not match the prefix.
				completions.addAll(CommandBase.func_71530_a(args, server.func_71213_z()));
				completions.add("*");
			}
			return completions;
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return index == 0;
		}

		@Override
		public String func_71517_b() {
			return "heal";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/heal [<playername>]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {

			// Colours are read on each execution, so later changes to the Dateiverwaltung fields
			// take effect without registering the command again.
			String successFarbe = Dateiverwaltung.sucess;
			String warningFarbe = Dateiverwaltung.warning;
			String errorFarbe = Dateiverwaltung.error;
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				// With no argument the sender heals itself: health to its own maximum, food level
				// and saturation to 20, and only the self message is sent.
				if (cmd.length == 0) {
					player.func_70606_j(player.func_110138_aP());
					player.func_71024_bL().func_75114_a(20);
					player.func_71024_bL().func_75119_b(20.0F);
					LangNetworkHandler.sendTranslationMessage(sender, "command.heal.self", successFarbe);
				} else if (cmd.length == 1) {
					if (cmd[0].equals("*")) {
						// '*' includes the sender: with three players online the sender gets one
						// 'heal.by' message as a target, three 'heal.target' messages and then the
						// 'heal.all' summary.
						for (EntityPlayerMP targetPlayer : server.func_184103_al().func_181057_v()) {
							targetPlayer.func_70606_j(targetPlayer.func_110138_aP());
							targetPlayer.func_71024_bL().func_75114_a(20);
							targetPlayer.func_71024_bL().func_75119_b(20.0F);
							LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.heal.by", successFarbe, sender.func_70005_c_());
							LangNetworkHandler.sendTranslationMessage(sender, "command.heal.target", successFarbe, targetPlayer.func_70005_c_());
						}
						LangNetworkHandler.sendTranslationMessage(sender, "command.heal.all", successFarbe);
					} else {
						// Exact online-name lookup; an offline or mistyped name yields null and
						// the not_found error carrying the raw argument.
						EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(cmd[0]);
						if (targetPlayer != null) {
							targetPlayer.func_70606_j(targetPlayer.func_110138_aP());
							targetPlayer.func_71024_bL().func_75114_a(20);
							targetPlayer.func_71024_bL().func_75119_b(20.0F);
							LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.heal.by", successFarbe, sender.func_70005_c_());
							LangNetworkHandler.sendTranslationMessage(sender, "command.heal.target", successFarbe, targetPlayer.func_70005_c_());
						} else {
							LangNetworkHandler.sendTranslationMessage(sender, "command.heal.not_found", errorFarbe, cmd[0]);
						}
					}
				} else {
					// Two or more arguments get the usage warning and nobody is healed.
					LangNetworkHandler.sendTranslationMessage(sender, "command.heal.usage", warningFarbe);
				}
			} else {
				// Console and command-block senders are refused even when they name a target,
				// because the sender must itself be a player.
				LangNetworkHandler.sendTranslationMessage(sender, "command.heal.only_players", errorFarbe);
			}
		}

	}

}
