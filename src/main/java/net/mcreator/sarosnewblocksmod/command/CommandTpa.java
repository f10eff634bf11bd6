/*
 * Adds the tpa command, with which a player asks one named online player for permission to
 * teleport to them. After checking for exactly one argument, that the name is not the sender's own
 * and that the player is online, it sends the target a request line and a line of clickable
 * buttons that run /tpaaccept and /tpadeny. The request is kept only in three keys of the target's
 * entity data, tpa, tpaRequest and tpaSender, which the accept and deny commands read and clear.
 * While tpaRequest is set, further tpa requests to that player are refused.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTpa extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpa(ElementsSarosNewBlocksModMod instance) {
		super(instance, 281);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String successFarbe = Dateiverwaltung.standard;

		@Override
		public String func_71517_b() {
			return "tpa";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpa.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			if (cmd.length != 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpa.usage", warningFarbe);
				return;
			}

			String targetPlayerName = cmd[0];
			EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);

			// The self check compares the typed name with the sender's name exactly, and runs
			// before the online check so that a request to oneself gets its own message.
			if (targetPlayerName.equals(sender.func_70005_c_())) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpa.self", warningFarbe);
				return;
			}

			if (targetPlayer == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpa.not_found", warningFarbe, targetPlayerName);
				return;
			}

			NBTTagCompound playerData = targetPlayer.getEntityData();
			// One pending request per target: a set tpaRequest flag makes the sender get
			// already_requested until accept or deny on the target removes it.
			if (!playerData.func_74767_n("tpaRequest")) {
				String senderName = sender.func_70005_c_();

				// Variablen für die Befehle
				String acceptCommand = "/tpaaccept";
				String rejectCommand = "/tpadeny";

				TextComponentTranslation acceptComponent = new TextComponentTranslation("command.tpa.accept");
				// Clicking the text makes the target's client run the command as if typed, so the
				// answer reaches CommandTpaaccept or CommandTpadeny.
				acceptComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, acceptCommand));
				acceptComponent.func_150256_b()
						.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("command.tpa.accept")));

				TextComponentTranslation rejectComponent = new TextComponentTranslation("command.tpa.deny");
				rejectComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rejectCommand));
				rejectComponent.func_150256_b()
						.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("command.tpa.deny")));

				TextComponentTranslation message = new TextComponentTranslation("command.tpa.request", senderName);
				TextComponentTranslation buttonLine = new TextComponentTranslation("command.tpa.options");
				buttonLine.func_150257_a(acceptComponent);
				buttonLine.func_150257_a(new TextComponentTranslation("command.tpa.separator"));
				buttonLine.func_150257_a(rejectComponent);

				targetPlayer.func_145747_a(message);
				targetPlayer.func_145747_a(buttonLine);

				// NBT-Daten setzen
				playerData.func_74768_a("tpa", 1);
				playerData.func_74757_a("tpaRequest", true);
				playerData.func_74778_a("tpaSender", senderName);
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpa.already_requested", warningFarbe);
			}
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Any sender may run the command.
			return true;
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
			if (args.length == 1) {
				// Only the first argument is completed, from the list that server.func_71213_z()
				// returns.
				return CommandBase.func_71530_a(args, server.func_71213_z());
			}
			return Collections.emptyList();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return index == 0;
		}
	}
}
