/*
 * Keeps, per player, the last position and dimension before a move and sends the player back there
 * with /back. Three event handlers feed updateLastPosition: leaving for another dimension, running
 * one of five travel commands, and dying. Each call overwrites the player's single entry in the
 * two static maps, which the /back handler then reads. /back itself never writes them, so repeated
 * uses return to the same stored spot.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandBack extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Keyed by the player object itself. updateLastPosition writes this map and lastDimensions for
	 * the same key in one step, so a stored position comes with a stored dimension.
	 */
	public static Map<EntityPlayerMP, BlockPos> lastPositions = new HashMap<>();
	public static Map<EntityPlayerMP, Integer> lastDimensions = new HashMap<>();
	String standardFarbe = Dateiverwaltung.standard;
	String warningFarbe = Dateiverwaltung.warning;
	String errorFarbe = Dateiverwaltung.error;
	String sucessFarbe = Dateiverwaltung.sucess;
	String playernameFarbe = Dateiverwaltung.playername;
	String sendernameFarbe = Dateiverwaltung.sendername;

	public CommandBack(ElementsSarosNewBlocksModMod instance) {
		super(instance, 291);
		// Registering in the constructor lets the event handlers below run from load time, before
		// serverLoad adds the command.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onPlayerTravelToDimension(EntityTravelToDimensionEvent event) {
		// Forge posts this event before the entity changes dimension, so the saved position and
		// dimension are the ones being left. Entities that are not players are ignored.
		if (event.getEntity() instanceof EntityPlayerMP) {
			updateLastPosition((EntityPlayerMP) event.getEntity());
		}
	}

	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
	}

	/**
	 * Forge posts CommandEvent before the command runs, so the spot saved is where the player
	 * stood before the teleport. Only senders that are players count.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onCommandEvent(CommandEvent event) {
		if (event.getSender() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getSender();
			// The match is on the command's name string, exact and case-sensitive. Any other
			// command leaves the stored position unchanged.
			String command = event.getCommand().func_71517_b();
			if (command.equals("tp") || command.equals("teleport") || command.equals("spawn") || command.equals("warp")
					|| command.equals("tpa")) {
				updateLastPosition(player);
			}
		}
	}

	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
			updateLastPosition(player);
		}
	}

	private void updateLastPosition(EntityPlayerMP player) {
		if (player != null) {
			BlockPos currentPosition = player.func_180425_c();
			// put replaces any earlier entry, so only the most recent departure point is kept per
			// player.
			CommandBack.lastPositions.put(player, currentPosition);
			CommandBack.lastDimensions.put(player, player.field_71093_bK);
		}
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public class CommandHandler extends CommandBase {
		@Override
		public String func_71517_b() {
			return "back";
		}

		public String func_71518_a(ICommandSender sender) {
			return "/back";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				// A null here means none of the three events has fired yet for this player object.
				BlockPos lastPos = CommandBack.lastPositions.get(player);
				if (lastPos != null) {
					int lastDim = CommandBack.lastDimensions.get(player);
					// The dimension change comes first, with a placement lambda that has an empty
					// body, so the coordinates set on the next line apply in the stored dimension.
					if (player.field_71093_bK != lastDim)
						player.changeDimension(lastDim, (world, entity, yaw) -> {});
					player.func_70634_a(lastPos.func_177958_n(), lastPos.func_177956_o(), lastPos.func_177952_p());
					LangNetworkHandler.sendTranslationMessage(sender, "message.back.success", Dateiverwaltung.sucess);
				} else {
					LangNetworkHandler.sendTranslationMessage(sender, "message.back.noposition", Dateiverwaltung.error);
				}
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "message.back.playeronly", Dateiverwaltung.error);
			}
		}

		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return true;
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		public boolean func_82358_a(String[] args, int index) {
			return false;
		}
	}
}
