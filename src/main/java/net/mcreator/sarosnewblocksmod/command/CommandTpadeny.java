/*
 * Adds the tpadeny command, which turns down the request that tpa or tpaall stored in the running
 * player's entity data. It reads tpaSender and looks up that player. If the requester is online
 * and tpaRequest is set, it tells each side about the denial and removes the tpa, tpaRequest and
 * tpaSender keys; nobody is teleported. A denial affects only the denying player's data, so other
 * receivers of a tpaall request keep theirs.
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
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTpadeny extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpadeny(ElementsSarosNewBlocksModMod instance) {
		super(instance, 283);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String successFarbe = Dateiverwaltung.playername;

		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return true;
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
			return "tpadeny";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpadeny.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {

			// The command takes no arguments; any argument only gets the usage warning.
			if (cmd.length >= 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpadeny.usage", warningFarbe);
				return;
			}

			// The sender must be a player, as it is cast directly; its entity data holds the
			// request.
			EntityPlayerMP targetPlayer = (EntityPlayerMP) sender;
			NBTTagCompound playerData = targetPlayer.getEntityData();
			String senderName = playerData.func_74779_i("tpaSender");
			EntityPlayerMP senderPlayer = server.func_184103_al().func_152612_a(senderName);

			// An offline requester makes the request void: the keys are removed and the denier is
			// told, as in tpaaccept.
			if (senderPlayer == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpadeny.sender_not_found", warningFarbe);
				playerData.func_82580_o("tpaRequest");
				playerData.func_82580_o("tpaSender");
				playerData.func_82580_o("tpa");
				return;
			}

			// With the requester online but no flag set, nothing is changed.
			if (!playerData.func_74767_n("tpaRequest")) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpadeny.no_request", warningFarbe);
				return;
			}

			// The denier gets the requester's name, and the requester gets the denier's name.
			LangNetworkHandler.sendTranslationMessage(sender, "command.tpadeny.request_denied_sender", standardFarbe, senderName);
			if (targetPlayer != null) {
				LangNetworkHandler.sendTranslationMessage(senderPlayer, "command.tpadeny.request_denied_receiver", standardFarbe, sender.func_70005_c_());

				playerData.func_82580_o("tpaRequest");
				playerData.func_82580_o("tpaSender");
				playerData.func_82580_o("tpa");
			}
		}
	}
}
