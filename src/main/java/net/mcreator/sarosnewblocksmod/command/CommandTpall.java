/*
 * Teleports every online player except the sender to the sender's exact position and facing. Each
 * target's dimension is changed first when it differs, and each target is told who moved them.
 * Only a player sender who passes the level-2 check with the name "tpall" gets this far; any other
 * sender gets a warning. That same check appears both in the standalone check method and again
 * before any teleporting.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTpall extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpall(ElementsSarosNewBlocksModMod instance) {
		super(instance, 261);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		/**
		 * This name serves as the command name, its single alias and the key for the level check.
		 */
		private static final String COMMAND_NAME = "tpall";
		private static final int PERMISSION_LEVEL = 2;
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String sendernameFarbe = Dateiverwaltung.sendername;
		private final String warningFarbe = Dateiverwaltung.warning;

		@Override
		public int compareTo(ICommand other) {
			return func_71517_b().compareTo(other.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(PERMISSION_LEVEL, COMMAND_NAME);
		}

		@Override
		public List<String> func_71514_a() {
			return Collections.singletonList(COMMAND_NAME);
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {
			return Collections.emptyList();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return COMMAND_NAME;
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpall.usage").func_150254_d();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			// The console and other non-player senders get the only_players warning, since they
			// have no position to gather players to.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				PlayerList playerList = server.func_184103_al();
				if (player.func_70003_b(PERMISSION_LEVEL, COMMAND_NAME)) {
					// Walks the server's player list. The sender is skipped by equality so it is
					// not teleported onto itself.
					for (EntityPlayerMP targetPlayer : playerList.func_181057_v()) {
						if (!targetPlayer.equals(player)) {
							// Uses the sender's dimension, full-precision coordinates and yaw/pitch,
							// so targets land at the sender's exact spot and face the same way.
							if (targetPlayer.field_71093_bK != player.field_71093_bK)
								targetPlayer.changeDimension(player.field_71093_bK, (world, entity, yaw) -> {});
							targetPlayer.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u,
									player.field_70161_v, player.field_70177_z, player.field_70125_A);
							// The name argument is wrapped in prefixes, e.g. sendername prefix +
							// "Sam" + standard prefix, so the text after the name returns to the
							// standard style.
							LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.tpall.teleported",
									standardFarbe, sendernameFarbe + player.getDisplayNameString() + standardFarbe);
						}
					}
					// The success note goes to the sender once, after the loop, even when no other
					// players are online.
					LangNetworkHandler.sendTranslationMessage(player, "command.tpall.success", standardFarbe);
				} else {
					LangNetworkHandler.sendTranslationMessage(player, "command.tpall.no_permission", warningFarbe);
				}
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpall.only_players", warningFarbe);
			}
		}
	}
}
