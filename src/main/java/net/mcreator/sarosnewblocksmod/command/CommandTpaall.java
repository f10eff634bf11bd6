/*
 * Adds the tpaall command, which invites every other online player to teleport to the sender. For
 * each player whose name differs from the sender's, it sends a request message and one shared line
 * with clickable accept and reject buttons. It then writes tpa 2, tpaRequest and tpaSender into
 * that player's entity data. Unlike tpa it does not check tpaRequest first, so this request
 * overwrites any pending one. The value 2 makes CommandTpaaccept move the accepting player to the
 * sender.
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
public class CommandTpaall extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpaall(ElementsSarosNewBlocksModMod instance) {
		super(instance, 281);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String successFarbe = Dateiverwaltung.standard;

		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, "minewachemod.command.tpaall");
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] cmd, BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "tpaall";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpaall.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// The command takes no arguments; any argument only gets the usage warning.
			if (cmd.length >= 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpaall.usage", warningFarbe);
				return;
			}

			String senderName = sender.func_70005_c_();
			TextComponentTranslation message = new TextComponentTranslation("command.tpaall.request_message", senderName);

			// Variablen für die Befehle
			String acceptCommand = "/tpaaccept";
			String rejectCommand = "/tpadeny";

			// The button text is resolved once here and stored as a plain string component, while
			// the hover text stays a translation component.
			TextComponentString acceptComponent = new TextComponentString(new TextComponentTranslation("command.tpaall.accept_button").func_150260_c());
			acceptComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, acceptCommand));
			acceptComponent.func_150256_b()
					.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("command.tpaall.accept_hover")));

			TextComponentString rejectComponent = new TextComponentString(new TextComponentTranslation("command.tpaall.reject_button").func_150260_c());
			rejectComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rejectCommand));
			rejectComponent.func_150256_b()
					.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("command.tpaall.reject_hover")));

			// The line starts with a space; the reject button follows the accept button directly
			// with no separator.
			TextComponentString buttonLine = new TextComponentString(" ");
			buttonLine.func_150257_a(acceptComponent);

			buttonLine.func_150257_a(rejectComponent);

			for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
				// Players are told apart by name only, so the sender, matched by name, gets no
				// request.
				if (!player.func_70005_c_().equals(senderName)) {
					LangNetworkHandler.sendTranslationMessage(player, "command.tpaall.request_message", standardFarbe, senderName);
					// The same buttonLine object goes to every player.
					player.func_145747_a(buttonLine);

					NBTTagCompound playerData = player.getEntityData();
					// NBT-Daten setzen
					playerData.func_74768_a("tpa", 2);
					playerData.func_74757_a("tpaRequest", true);
					playerData.func_74778_a("tpaSender", senderName);
				}
			}

			// The confirmation is sent even when no other player is online and nobody received a
			// request.
			LangNetworkHandler.sendTranslationMessage(sender, "command.tpaall.sent_confirmation", successFarbe);
		}
	}
}
