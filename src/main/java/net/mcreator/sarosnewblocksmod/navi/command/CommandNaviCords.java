/*
 * Runs a /navicords x y z command that finds a route to the given coordinates for a player
 * standing on a block listed in Dateiverwaltung.NaviItems, then keeps guiding that player there.
 * The route is a breadth-first search over such blocks. The command stores the target in
 * playerTargets and a first route in playerPaths. A shared server-tick counter then, every
 * updateInterval START phases, rechecks each targeted player and recomputes the route from where
 * they stand. It draws the route as END_ROD particles sent only to that player and reports the
 * remaining length as a status message. Navigation ends on arrival inside the hover box, when no
 * route exists, or on logout or respawn, and each of these clears both maps.
 */
package net.mcreator.sarosnewblocksmod.navi.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNaviCords extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * One target per player; an entry here is what makes the tick handler guide that player, and
	 * every removal from it is paired with one from playerPaths.
	 */
	private static final Map<EntityPlayerMP, BlockPos> playerTargets = new HashMap<>();
	/**
	 * Latest route per player, start to goal inclusive; kept so the last route can still be drawn
	 * when the player steps off navigable ground.
	 */
	private static final Map<EntityPlayerMP, List<BlockPos>> playerPaths = new HashMap<>();
	private static final int DEFAULT_UPDATE_INTERVAL = 10;
	private static int updateInterval = DEFAULT_UPDATE_INTERVAL;
	/**
	 * A single counter serves all players, so every navigating player is updated in the same tick;
	 * with the default of 10, updates run on the 10th, 20th, 30th START phase and so on.
	 */
	private static int tickCounter = 0;

	public CommandNaviCords(ElementsSarosNewBlocksModMod instance) {
		super(instance, 311);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		/**
		 * Commands are ordered by the name string returned below.
		 */
		@Override public int compareTo(ICommand c) { return func_71517_b().compareTo(c.func_71517_b()); }

		@Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Allow all players to execute the command.
			return sender instanceof EntityPlayer;
		}

		@Override public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
			return new ArrayList<>();
		}

		@Override public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override public String func_71517_b() {
			return "navicords";
		}

		@Override public String func_71518_a(ICommandSender sender) {
			return "/navicords <x> <y> <z>";
		}

		@Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			// Exactly three arguments are required; any other count only shows the usage and
			// stores nothing.
			if (args.length != 3) {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /navicords <x> <y> <z>"));
				return;
			}

			try {
				int x = Integer.parseInt(args[0]);
				int y = Integer.parseInt(args[1]);
				int z = Integer.parseInt(args[2]);
				BlockPos targetPos = new BlockPos(x, y, z);
				// The permission check admits only player senders, so the sender's entity is
				// treated as a server-side player here.
				EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
				World world = player.func_130014_f_();

				// The target is stored before validation and each failure branch removes it again,
				// except the already-arrived case: there it stays, so the next update finds the
				// player inside the hover box and ends navigation with the arrival message.
				playerTargets.put(player, targetPos);

				BlockPos playerPos = player.func_180425_c();
				// Only the block directly under the player's feet is checked here, which is
				// stricter than isBlockNavigable, where the position itself or any of the three
				// blocks below it is enough.
				Block playerBlock = world.func_180495_p(playerPos.func_177977_b()).func_177230_c();
				ResourceLocation playerBlockName = playerBlock.getRegistryName();

				// Überprüfen, ob der Spieler bereits am Ziel ist
				if (playerPos.equals(targetPos)) {
					((EntityPlayer) player).func_146105_b(new TextComponentString(Dateiverwaltung.standard + "Du bist bereits am Ziel!"), true);
					return;
				}

				if (playerBlockName != null && Dateiverwaltung.NaviItems.contains(playerBlockName.toString())) {
					// On success only the route is stored; particles and the distance message
					// begin with the next periodic update.
					List<BlockPos> path = findPath(world, player.func_180425_c(), targetPos);
					// null means the search ran out of reachable navigable positions without
					// reaching the goal.
					if (path == null) {
						((EntityPlayer) player).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Keine Route!"), true);
						playerTargets.remove(player);
						playerPaths.remove(player);
					} else {
						playerPaths.put(player, path);
					}
				} else {
					((EntityPlayer) player).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Du musst auf einer Straße stehen!"), true);
					playerTargets.remove(player);
					playerPaths.remove(player);
				}
			} catch (NumberFormatException e) {
				// Parsing comes first, so a non-integer coordinate lands here before anything is
				// stored.
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ungültige Cords"));
			}
		}

		/**
		 * Breadth-first search over the six axis neighbours, so the first time goal is dequeued
		 * the route has the fewest steps. cameFrom is both the visited set and the predecessor
		 * record, and the start maps to null to end the backward walk. Only neighbours passing
		 * isBlockNavigable are enqueued, so the start itself is never tested, and the search
		 * continues until goal is dequeued or every connected navigable position has been visited.
		 */
		private List<BlockPos> findPath(World world, BlockPos start, BlockPos goal) {
			Queue<BlockPos> queue = new LinkedList<>();
			Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
			queue.add(start);
			cameFrom.put(start, null);

			while (!queue.isEmpty()) {
				BlockPos current = queue.poll();
				if (current.equals(goal)) {
					List<BlockPos> path = new ArrayList<>();
					BlockPos step = goal;
					// Walks predecessors from goal back to the start, whose null entry stops the
					// loop; for start A, then B, then goal C this builds [C, B, A], reversed to
					// [A, B, C].
					while (step != null) {
						path.add(step);
						step = cameFrom.get(step);
					}
					Collections.reverse(path);
					return path;
				}

				for (BlockPos neighbor : getNeighbors(world, current)) {
					// Marking a position when it is enqueued rather than when it is polled keeps
					// each position in the queue at most once.
					if (!cameFrom.containsKey(neighbor) && isBlockNavigable(world, neighbor)) {
						queue.add(neighbor);
						cameFrom.put(neighbor, current);
					}
				}
			}

			return null;
		}

		/**
		 * This order decides which of several equally short routes is returned, since earlier
		 * neighbours are enqueued first.
		 */
		private List<BlockPos> getNeighbors(World world, BlockPos pos) {
			List<BlockPos> neighbors = new ArrayList<>();
			neighbors.add(pos.func_177978_c()); // north
			neighbors.add(pos.func_177968_d()); // south
			neighbors.add(pos.func_177974_f()); // east
			neighbors.add(pos.func_177976_e()); // west
			neighbors.add(pos.func_177984_a()); // up
			neighbors.add(pos.func_177977_b()); // down
			return neighbors;
		}

		/**
		 * Matches by registry name string, checking four blocks from the position itself (i = 0)
		 * down to three below it; a block without a registry name never counts.
		 */
		private static boolean isBlockNavigable(World world, BlockPos pos) {
			// Überprüfen, ob sich im Block unterhalb des übergebenen Blocks (bis zu drei Blöcke darunter) ein navigierbarer Block befindet
			for (int i = 0; i <= 3; i++) {
				Block block = world.func_180495_p(pos.func_177979_c(i)).func_177230_c();
				ResourceLocation blockName = block.getRegistryName();
				if (blockName != null && Dateiverwaltung.NaviItems.contains(blockName.toString())) {
					return true;
				}
			}

			return false;
		}
	}

	/** A player who leaves or respawns stops navigating. */
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Both maps are cleared together, keeping the rule that a stored path belongs to a player
		// with a stored target.
		playerTargets.remove(event.player);
		playerPaths.remove(event.player);
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		playerTargets.remove(event.player);
		playerPaths.remove(event.player);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Without this check the counter would advance once per phase, twice per tick, halving the
		// interval.
		if (event.phase != TickEvent.Phase.START) {
			return; // Skip processing for END phase
		}

		tickCounter++;
		if (tickCounter >= updateInterval) {
			tickCounter = 0;

			// An explicit iterator lets finished or routeless players be removed during the loop
			// without a concurrent-modification failure.
			Iterator<Map.Entry<EntityPlayerMP, BlockPos>> iterator = playerTargets.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<EntityPlayerMP, BlockPos> entry = iterator.next();
				EntityPlayerMP player = entry.getKey();
				BlockPos targetPos = entry.getValue();
				BlockPos playerPos = player.func_180425_c();

				// Arrival is tested first, so a player inside the hover box stops navigating even
				// when not standing on navigable ground.
				if (isWithinHoverRange(playerPos, targetPos)) {
					iterator.remove();
					playerPaths.remove(player);
					((EntityPlayer) player).func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Ziel Erreicht!"), true);
				} else {
					boolean onPath = isBlockNavigable(player.func_130014_f_(), playerPos);
					if (!onPath) {
						// Off the route the target is kept and the last stored route is drawn
						// again so the player can find their way back; no new search runs until
						// they return to navigable ground.
						List<BlockPos> originalPath = playerPaths.get(player);
						if (originalPath != null) {
							displayParticles(player, originalPath);
						}
						((EntityPlayer) player).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Du hast die Route verlassen!"), true);
					} else {
						// The route is recomputed from the current position at each update, so it
						// follows the player rather than being consumed step by step.
						List<BlockPos> path = findPath(player.func_130014_f_(), playerPos, targetPos);
						if (path == null) {
							// With no route the player is dropped from navigation without any
							// message.
							iterator.remove();
							playerPaths.remove(player);
						} else {
							playerPaths.put(player, path);
							displayParticles(player, path);

							// The count includes the player's own position: standing right next to
							// the goal gives [player, goal], reported as 2 meters.
							int remainingBlocks = path.size();
							player.func_146105_b(new TextComponentString(Dateiverwaltung.standard + "Ziel in " + remainingBlocks + " Metern"), true);
						}
					}
				}
			}
		}
	}

	/**
	 * Tests a box around the target: x and z each within 3 blocks, y from the target's level up to
	 * 3 above it. For target (10, 64, 10), a player at (13, 66, 8) is inside; at (13, 63, 8) they
	 * are not, since being below the target never counts.
	 */
	private static boolean isWithinHoverRange(BlockPos playerPos, BlockPos targetPos) {
	int range = 3;
		return Math.abs(playerPos.func_177958_n() - targetPos.func_177958_n()) <= range &&
				Math.abs(playerPos.func_177952_p() - targetPos.func_177952_p()) <= range &&
				playerPos.func_177956_o() >= targetPos.func_177956_o() && playerPos.func_177956_o() <= targetPos.func_177956_o() + range;
	}

	/**
	 * Same breadth-first search as in the command handler, callable from the static tick code;
	 * returns the start-to-goal route or null.
	 */
	private static List<BlockPos> findPath(World world, BlockPos start, BlockPos goal) {
		Queue<BlockPos> queue = new LinkedList<>();
		Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
		queue.add(start);
		cameFrom.put(start, null);

		while (!queue.isEmpty()) {
			BlockPos current = queue.poll();
			if (current.equals(goal)) {
				List<BlockPos> path = new ArrayList<>();
				BlockPos step = goal;
				while (step != null) {
					path.add(step);
					step = cameFrom.get(step);
				}
				Collections.reverse(path);
				return path;
			}

			for (BlockPos neighbor : getNeighbors(world, current)) {
				if (!cameFrom.containsKey(neighbor) && isBlockNavigable(world, neighbor)) {
					queue.add(neighbor);
					cameFrom.put(neighbor, current);
				}
			}
		}

		return null;
	}

	private static List<BlockPos> getNeighbors(World world, BlockPos pos) {
		List<BlockPos> neighbors = new ArrayList<>();
		neighbors.add(pos.func_177978_c()); // north
		neighbors.add(pos.func_177968_d()); // south
		neighbors.add(pos.func_177974_f()); // east
		neighbors.add(pos.func_177976_e()); // west
		neighbors.add(pos.func_177984_a()); // up
		neighbors.add(pos.func_177977_b()); // down
		return neighbors;
	}

	private static boolean isBlockNavigable(World world, BlockPos pos) {
		// Überprüfen, ob sich im Block unterhalb des übergebenen Blocks (bis zu drei Blöcke darunter) ein navigierbarer Block befindet
		for (int i = 0; i <= 3; i++) {
			Block block = world.func_180495_p(pos.func_177979_c(i)).func_177230_c();
			ResourceLocation blockName = block.getRegistryName();
			if (blockName != null && Dateiverwaltung.NaviItems.contains(blockName.toString())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Sends one END_ROD particle per route position, centred in the block column and one block
	 * above the stack top found by getHighestBlockPos. Zero offsets and a count of 1 place each
	 * particle exactly there. Packets go over this player's own connection, so other players do
	 * not see the trail.
	 */
	private static void displayParticles(EntityPlayerMP player, List<BlockPos> path) {
		for (BlockPos pos : path) {
			BlockPos highestPos = getHighestBlockPos(player.func_130014_f_(), pos);
			Vec3d point = new Vec3d(highestPos.func_177958_n() + 0.5, highestPos.func_177956_o() + 1.0, highestPos.func_177952_p() + 0.5);

			SPacketParticles packet = new SPacketParticles(
					EnumParticleTypes.END_ROD,
					false,
					(float) point.field_72450_a,
					(float) point.field_72448_b,
					(float) point.field_72449_c,
					0.0F,
					0.0F,
					0.0F,
					0.01F,
					1,
					null
			);
			player.field_71135_a.func_147359_a(packet);
		}
	}

	/**
	 * Climbs while the block above is not air and returns the last position reached; for a road at
	 * y 64 with blocks at 65 and 66 and air at 67 it returns y 66, so the particle appears at
	 * 67.0.
	 */
	private static BlockPos getHighestBlockPos(World world, BlockPos pos) {
		BlockPos currentPos = pos;

		while (!world.func_175623_d(currentPos.func_177984_a())) {
			currentPos = currentPos.func_177984_a();
		}

		return currentPos;
	}

	/**
	 * Returns the live map, not a copy, so callers' changes affect the tick loop directly.
	 */
	public static Map<EntityPlayerMP, BlockPos> getPlayerTargets() {
        return playerTargets;
    }

	public static Map<EntityPlayerMP, List<BlockPos>> getPlayerPaths() {
        return playerPaths;
    }

}
