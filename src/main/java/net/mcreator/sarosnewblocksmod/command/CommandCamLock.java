/*
 * Locks one player's view onto an entity. /camlock picks the nearest collidable entity in the look
 * direction and stores it together with the player, and /camlock stop clears both. A living-update
 * handler turns that player's yaw and pitch toward the target. The state is held in static fields,
 * so only one lock exists server-wide, and a new /camlock from any player replaces both the target
 * and its owner. Rotation pauses while field_70128_L is set on the target, but the fields stay set
 * until stop.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandCamLock extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * A successful /camlock sets both fields together and stop clears both; the update handler
	 * acts only when both are non-null.
	 */
	private static EntityPlayer commandExecutor = null;
	private static Entity targetEntity = null;
	/**
	 * How many times yaw and pitch are written in each update event of the owner.
	 */
	private static int updateFrequency = 5;
	public CommandCamLock(ElementsSarosNewBlocksModMod instance) {
		super(instance, 404);
		MinecraftForge.EVENT_BUS.register(this);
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
			// Only senders that are players pass this check.
			return sender instanceof EntityPlayer;
		}
		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}
		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			List<String> completions = new ArrayList<>();
			// Suggests stop for any case-insensitive prefix of it, including an empty first
			// argument.
			if (args.length == 1 && "stop".startsWith(args[0].toLowerCase())) {
				completions.add("stop");
			}
			return completions;
		}
		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}
		@Override
		public String func_71517_b() {
			return "camlock";
		}
		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/camlock <stop>";
		}
		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			if (sender instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) sender;
				if (cmd.length > 0 && cmd[0].equalsIgnoreCase("stop")) {
					// A stop from anyone but the lock owner is refused and leaves the current lock
					// in place.
					if (player.equals(commandExecutor)) {
						targetEntity = null;
						commandExecutor = null;
						player.func_145747_a(new TextComponentString("Camera lock stopped."));
					} else {
						player.func_145747_a(new TextComponentString("You are not using camlock."));
					}
					return;
				}
				// Any first argument other than stop, or no argument at all, starts a new lock.
				Entity entity = this.getEntityPlayerIsLookingAt(player);
				if (entity != null) {
					targetEntity = entity;
					commandExecutor = player;
					player.func_145747_a(new TextComponentString("Target locked: " + entity.func_70005_c_() + " (UUID: " + entity.func_110124_au() + ")"));
				} else {
					player.func_145747_a(new TextComponentString("No entity found."));
				}
			}
		}
		// Picks the nearest collidable entity inside the box stretched along the look direction
		private Entity getEntityPlayerIsLookingAt(EntityPlayer player) {
			World world = player.field_70170_p;
			Vec3d eyePosition = player.func_174824_e(1.0F);
			Vec3d lookVector = player.func_70676_i(1.0F);
			Vec3d reachVector = eyePosition.func_178787_e(lookVector.func_186678_a(100));
			Entity pointedEntity = null;
			List<Entity> entities = world.func_72839_b(player, player.func_174813_aQ()
					.func_72321_a(lookVector.field_72450_a * 100, lookVector.field_72448_b * 100, lookVector.field_72449_c * 100));
			// Starting at 100 means only an entity whose position lies less than 100 from the eyes
			// can be chosen. The strict < keeps the first of two equally near entities.
			double minDistance = 100;
			for (Entity entity : entities) {
				// Entities for which func_70067_L returns false are skipped even when they are
				// nearest.
				if (entity.func_70067_L()) {
					double distanceToEntity = eyePosition.func_72438_d(entity.func_174791_d());
					if (distanceToEntity < minDistance) {
						pointedEntity = entity;
						minDistance = distanceToEntity;
					}
				}
			}
			return pointedEntity;
		}
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		// This event fires for every living entity on each update. The checks keep only the
		// owner's updates, while a target is stored and its field_70128_L flag is clear.
		if (commandExecutor != null && targetEntity != null && event.getEntity() instanceof EntityPlayer && !targetEntity.field_70128_L) {
			EntityPlayer player = (EntityPlayer) event.getEntity();
			if (player.equals(commandExecutor)) {
				for (int i = 0; i < updateFrequency; i++) {
					double deltaX = targetEntity.field_70165_t - player.field_70165_t;
					double deltaY = targetEntity.field_70163_u + targetEntity.func_70047_e() - (player.field_70163_u + player.func_70047_e());
					double deltaZ = targetEntity.field_70161_v - player.field_70161_v;
					double distance = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ);
					// The angle of (deltaZ, deltaX) in degrees is shifted down by 90, so a raw 90
					// becomes yaw 0 and a raw 0 becomes -90.
					float targetYaw = (float) (MathHelper.func_181159_b(deltaZ, deltaX) * (180.0D / Math.PI)) - 90F;
					// Compares the gap between the two eye heights with the horizontal distance
					// and negates the result, so a positive angle for a target above gives a
					// negative pitch.
					float targetPitch = (float) -(MathHelper.func_181159_b(deltaY, distance) * (180.0D / Math.PI));
					player.field_70177_z = targetYaw;
					player.field_70125_A = targetPitch;
					// Passes the new angles through this call as well as the fields, keeping the
					// player's current coordinates unchanged.
					player.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z,
							player.field_70125_A);
				}
			}
		}
	}
}
