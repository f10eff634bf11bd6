/*
 * Adds the tpaaccept command, run by a player who received a request, usually through the
 * clickable button sent by tpa or tpaall. It reads tpaSender, tpaRequest and tpa from the running
 * player's entity data, looks up the requester by name and teleports one of the two. With tpa 1
 * the requester comes to the acceptor; with tpa 2 the acceptor goes to the requester. Both players
 * get a message and the three keys are removed, so the same request cannot be accepted twice.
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
public class CommandTpaaccept extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTpaaccept(ElementsSarosNewBlocksModMod instance) {
		super(instance, 282);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String successFarbe = Dateiverwaltung.standard;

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
			return "tpaaccept";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.tpaaccept.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// The command takes no arguments; any argument only gets the usage warning.
			if (cmd.length >= 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpaaccept.usage", warningFarbe);
				return;
			}

			// The sender must be a player, as it is cast directly; it is the player holding the
			// request data.
			EntityPlayerMP targetPlayer = (EntityPlayerMP) sender;
			NBTTagCompound playerData = targetPlayer.getEntityData();
			String senderName = playerData.func_74779_i("tpaSender");
			EntityPlayerMP senderPlayer = server.func_184103_al().func_152612_a(senderName);

			// If the requester is no longer online, the request is dropped by removing all three
			// keys; this check comes before the tpaRequest check, so it also runs when no request
			// is pending.
			if (senderPlayer == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpaaccept.not_found", warningFarbe);
				playerData.func_82580_o("tpaRequest");
				playerData.func_82580_o("tpaSender");
				playerData.func_82580_o("tpa");
				return;
			}

			if (!playerData.func_74767_n("tpaRequest")) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpaaccept.no_request", warningFarbe);
				return;
			}

			if (playerData.func_74762_e("tpa") == 1) {
				// The dimension is changed first so that the following position update happens in
				// the acceptor's dimension; the empty lambda passed as teleporter leaves placement
				// to the next lines.
				if (senderPlayer.field_71093_bK != targetPlayer.field_71093_bK)
					senderPlayer.changeDimension(targetPlayer.field_71093_bK, (world, entity, yaw) -> {});
				float yaw = targetPlayer.field_70177_z;
				float pitch = targetPlayer.field_70125_A;

				senderPlayer.func_70634_a(targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v);
				// The second call passes the acceptor's yaw and pitch along with the same
				// coordinates through the requester's field_71135_a.
				senderPlayer.field_71135_a.func_147364_a(targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v, yaw, pitch);

				LangNetworkHandler.sendTranslationMessage(senderPlayer, "command.tpaaccept.accepted_sender", successFarbe,
						targetPlayer.func_70005_c_());
				LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.tpaaccept.accepted_target", successFarbe, senderName);

				playerData.func_82580_o("tpaRequest");
				playerData.func_82580_o("tpaSender");
				playerData.func_82580_o("tpa");
			} else if (playerData.func_74762_e("tpa") == 2) {
				// For tpa 2, set by tpaall, the roles flip: the acceptor is moved into the
				// requester's dimension and position.
				if (targetPlayer.field_71093_bK != senderPlayer.field_71093_bK)
					targetPlayer.changeDimension(senderPlayer.field_71093_bK, (world, entity, yaw) -> {});
				float yaw = senderPlayer.field_70177_z;
				float pitch = senderPlayer.field_70125_A;

				targetPlayer.func_70634_a(senderPlayer.field_70165_t, senderPlayer.field_70163_u, senderPlayer.field_70161_v);
				targetPlayer.field_71135_a.func_147364_a(senderPlayer.field_70165_t, senderPlayer.field_70163_u, senderPlayer.field_70161_v, yaw, pitch);

				LangNetworkHandler.sendTranslationMessage(senderPlayer, "command.tpaaccept.accepted_sender", successFarbe,
						targetPlayer.func_70005_c_());
				LangNetworkHandler.sendTranslationMessage(targetPlayer, "command.tpaaccept.accepted_target", successFarbe, senderName);

				// Only this player's keys are removed; other players who got the same tpaall
				// request keep theirs and can still accept.
				playerData.func_82580_o("tpaRequest");
				playerData.func_82580_o("tpaSender");
				playerData.func_82580_o("tpa");
			} else {
				// Any other tpa value leaves the keys in place.
				LangNetworkHandler.sendTranslationMessage(sender, "command.tpaaccept.invalid_request", warningFarbe);
			}
		}
	}
}
