/*
 * Handles a teleport-here request. It first checks that there is exactly one argument, that the
 * argument names an online player, and that the name is not the sender's own. It then sends that
 * player the request text and a line of clickable accept and deny buttons. The request is kept as
 * three values in the target's entity data, so the accept and deny commands can later read who
 * asked and what kind of request it was. A second request to the same target is refused while the
 * first is still flagged.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTpahere extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpahere(ElementsSarosNewBlocksModMod instance) {
		super(instance, 285);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		// Each server start registers a new handler instance.
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		/**
		 * These fields copy Dateiverwaltung's static strings when the handler is built, so later
		 * reassignment of those static fields does not reach an existing handler.
		 */
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String successFarbe = Dateiverwaltung.playername;

		@Override
		public int compareTo(ICommand c) {
			// Commands are ordered by name alone, so two handlers with the same name compare
			// equal.
			return func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return true;
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
				BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "tpahere";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpahere.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// Zero arguments and two or more arguments both land here, e.g. '/tpahere' and
			// '/tpahere A B'.
			if (cmd.length != 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpahere.usage", warningFarbe);
				return;
			}
			String targetPlayerName = cmd[0];
			// Looks up an online player by the given name; a null result means no online match.
			EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);
			if (targetPlayer == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpahere.player_not_found", warningFarbe);
				return;
			}
			// The self-check runs after the lookup, so it is reached only when the sender's own
			// name resolved to an online player. The comparison is exact and case-sensitive.
			if (targetPlayerName.equals(sender.func_70005_c_())) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpahere.cant_send_to_self", warningFarbe);
				return;
			}
			// Request state lives on the target, not the sender, so the accept and deny commands
			// run by the target find it in their own data.
			NBTTagCompound playerData = targetPlayer.getEntityData();
			// Only one pending request per target player at a time
			if (!playerData.func_74767_n("tpaRequest")) {
				String senderName = sender.func_70005_c_();
				// Clicking a button runs these as the clicking player, so they take no arguments
				// and depend on the state stored below.
				String acceptCommand = "/tpaaccept";
				String rejectCommand = "/tpadeny";
				TextComponentString acceptComponent = new TextComponentString(
						new TextComponentTranslation("command.tpahere.accept").func_150260_c());
				acceptComponent.func_150256_b()
						.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, acceptCommand));
				acceptComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new TextComponentTranslation("command.tpahere.accept_hover")));
				TextComponentString rejectComponent = new TextComponentString(
						new TextComponentTranslation("command.tpahere.reject").func_150260_c());
				rejectComponent.func_150256_b()
						.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rejectCommand));
				rejectComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new TextComponentTranslation("command.tpahere.reject_hover")));
				// The request text takes the sender's name as its format argument.
				TextComponentString message = new TextComponentString(
						new TextComponentTranslation("command.tpahere.request_to", senderName).func_150260_c());
				// The leading space indents the buttons, and accept is appended before reject, so
				// they appear in that order.
				TextComponentString buttonLine = new TextComponentString(" ");
				buttonLine.func_150257_a(acceptComponent);
				buttonLine.func_150257_a(rejectComponent);
				// The player gets two separate chat messages: the request text first, then the
				// button line.
				targetPlayer.func_145747_a(message);
				targetPlayer.func_145747_a(buttonLine);
				// Mark the request as a "here" request (type 2) for the accept/deny commands
				playerData.func_74768_a("tpa", 2);
				// Setting this flag is what blocks further requests at the check above until
				// something clears it.
				playerData.func_74757_a("tpaRequest", true);
				// The sender is stored by name only, so the accept command has to look the sender
				// up again by that name.
				playerData.func_74778_a("tpaSender", senderName);
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpahere.request_pending", warningFarbe);
			}
		}
	}
}
