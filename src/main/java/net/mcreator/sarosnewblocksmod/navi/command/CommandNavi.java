/*
 * Adds a /navi command that looks up a named position in a semicolon-separated text file and, if
 * the player stands on a block listed in Dateiverwaltung.NaviItems, finds a route by breadth-first
 * search over positions with a listed block at or up to three below them. Targets and routes are
 * kept per player in two static maps shared by the command, the server tick handler and the logout
 * and respawn handlers. Every updateInterval ticks each tracked player is checked: reaching the
 * hover range of the target ends tracking, standing off a navigable block redraws the stored route
 * as particles with a warning, and otherwise the route is searched again from the player's
 * position, redrawn and its length shown.
 */
package net.mcreator.sarosnewblocksmod.navi.command;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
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
public class CommandNavi extends ElementsSarosNewBlocksModMod.ModElement {
    /**
     * A player is navigated exactly while holding an entry here; the tick handler walks this map,
     * so removing an entry stops all updates for that player.
     */
    private static final Map<EntityPlayerMP, BlockPos> playerTargets = new HashMap<>();
    /**
     * Holds the last route found per player; it is read when the player leaves the route, and can
     * lack an entry while a target exists.
     */
    private static final Map<EntityPlayerMP, List<BlockPos>> playerPaths = new HashMap<>();
    private static final int DEFAULT_UPDATE_INTERVAL = 10; // Standard-Aktualisierungsintervall in Ticks (0,5 Sekunden)
    private static int updateInterval = DEFAULT_UPDATE_INTERVAL;
    /**
     * One counter for all players, so every tracked player is updated on the same tick.
     */
    private static int tickCounter = 0;

    public CommandNavi(ElementsSarosNewBlocksModMod instance) {
        super(instance, 310);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        /**
         * A relative path, so File resolves it against the server's working directory.
         */
        private static final String DIRECTORY_PATH = "config/minewache";
        private static final String FILE_PATH = DIRECTORY_PATH + "/navicords.txt";

        @Override
        public String func_71517_b() {
            return "navi";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/navi <name>";
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Only players may run the command, which is what keeps the cast to EntityPlayerMP in
            // execute from failing.
            return sender instanceof EntityPlayer;
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Every stored name is offered, without filtering by what has been typed.
                return getExistingNames(); // Rückgabe der vorhandenen Namen als Vorschläge für das erste Argument
            }
            return new ArrayList<>();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (args.length != 1) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Usage: /navi <name>"));
                return;
            }

            String name = args[0];

            BlockPos targetPos = getCoordinatesFromFile(name);

            if (targetPos == null) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No coordinates found for name: " + name));
                return;
            }

            EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
            World world = player.func_130014_f_();

            // Set target
            playerTargets.put(player, targetPos);

            // Überprüfen des Blocks unter dem Spieler
            BlockPos playerPos = player.func_180425_c();
            // Reads the block one below the player's own position, the block being stood on.
            IBlockState playerBlockState = world.func_180495_p(playerPos.func_177977_b());
            Block playerBlock = playerBlockState.func_177230_c();
            ResourceLocation playerBlockName = playerBlock.getRegistryName();

            // Only an exact block match counts here; the target entry set above stays, so the next
            // update finds the player within hover range and reports arrival.
            if (playerPos.equals(targetPos)) {
                // Spieler ist bereits am Ziel
                player.func_146105_b(new TextComponentString(Dateiverwaltung.standard + "Du bist bereits am Ziel!"), true);
                return;
            }

            // Unlike isBlockNavigable, this looks only at the single block underfoot.
            if (playerBlockName != null && Dateiverwaltung.NaviItems.contains(playerBlockName.toString())) {
                // Calculate path to the target
                List<BlockPos> path = findPath(world, player.func_180425_c(), targetPos);
                if (path == null) {
                    // Keine Route gefunden
                    player.func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Keine Route!"), true);
                    playerTargets.remove(player);
                    playerPaths.remove(player);
                } else {
                    playerPaths.put(player, path);
                }
            } else {
                // Spieler ist nicht auf einem Straßenblock
                player.func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Du musst auf einer Straße stehen!"), true);
                playerTargets.remove(player);
                playerPaths.remove(player);
            }
        }

        /**
         * Each line is expected as name;x y z, so the line home;10 64 -5 yields BlockPos(10, 64,
         * -5); the first matching line wins when a name repeats.
         */
        private BlockPos getCoordinatesFromFile(String name) {
            File file = new File(FILE_PATH);
            if (file.exists()) {
                try {
                    Scanner scanner = new Scanner(file);
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine();
                        String[] parts = line.split(";");
                        if (parts[0].equals(name)) {
                            String[] coords = parts[1].split(" ");
                            int x = Integer.parseInt(coords[0]);
                            int y = Integer.parseInt(coords[1]);
                            int z = Integer.parseInt(coords[2]);
                            scanner.close();
                            return new BlockPos(x, y, z);
                        }
                    }
                    scanner.close();
                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }



        /**
         * Takes the text before the first semicolon on every line, including blank or malformed
         * ones, so duplicates and empty strings can appear in the list.
         */
        private List<String> getExistingNames() {
            List<String> names = new ArrayList<>();
            File file = new File(FILE_PATH);
            if (file.exists()) {
                try {
                    Scanner scanner = new Scanner(file);
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine();
                        String name = line.split(";")[0];
                        names.add(name);
                    }
                    scanner.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return names;
        }

        // Method to find path using BFS
        private static List<BlockPos> findPath(World world, BlockPos start, BlockPos goal) {
            Queue<BlockPos> queue = new LinkedList<>();
            Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
            queue.add(start);
            // cameFrom doubles as the visited set, and the null stored for the start is what stops
            // the backtracking loop below.
            cameFrom.put(start, null);

            while (!queue.isEmpty()) {
                BlockPos current = queue.poll();
                if (current.equals(goal)) {
                    List<BlockPos> path = new ArrayList<>();
                    // Walks parent links from goal to start, then reverses, so the list runs start
                    // to goal and includes both; a goal next to the start gives a list of two.
                    for (BlockPos step = goal; step != null; step = cameFrom.get(step)) {
                        path.add(step);
                    }
                    Collections.reverse(path);
                    return path;
                }
                for (BlockPos neighbor : getNeighbors(world, current)) {
                    // Positions are marked when queued, not when polled, so none is queued twice.
                    if (!cameFrom.containsKey(neighbor) && isBlockNavigable(world, neighbor)) {
                        queue.add(neighbor);
                        cameFrom.put(neighbor, current);
                    }
                }
            }
            return null;
        }

        // Method to get neighbors of a block position
        private static List<BlockPos> getNeighbors(World world, BlockPos pos) {
            List<BlockPos> neighbors = new ArrayList<>();
            neighbors.add(pos.func_177978_c()); // North
            neighbors.add(pos.func_177968_d()); // South
            neighbors.add(pos.func_177974_f()); // East
            neighbors.add(pos.func_177976_e()); // West
            neighbors.add(pos.func_177984_a()); // Up
            neighbors.add(pos.func_177977_b()); // Down
            return neighbors;
        }

        // Method to determine if a block is navigable
        private static boolean isBlockNavigable(World world, BlockPos pos) {
            for (int i = 0; i <= 3; i++) {
                IBlockState state = world.func_180495_p(pos.func_177979_c(i));

                Block block = state.func_177230_c();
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
        // The tick event fires in both phases; acting only in START keeps the counter at one step
        // per server tick, so with the default of 10 the players are checked every tenth tick.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        tickCounter++;
        if (tickCounter >= updateInterval) {
            tickCounter = 0;

            // Check player positions every update interval
            Iterator<Map.Entry<EntityPlayerMP, BlockPos>> iterator = playerTargets.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<EntityPlayerMP, BlockPos> entry = iterator.next();
                EntityPlayerMP player = entry.getKey();
                BlockPos targetPos = entry.getValue();
                BlockPos playerPos = player.func_180425_c();

                // Arrival is judged by hover range, not by reaching the end of the path.
                if (isWithinHoverRange(playerPos, targetPos)) {
                    // Player has reached the target
                    iterator.remove();
                    playerPaths.remove(player);
                    player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Ziel Erreicht!"), true);
                } else {
                    // Uses the same test as the route search, so being above a listed block within
                    // four positions is enough to stay on the route.
                    boolean onPath = CommandNavi.CommandHandler.isBlockNavigable(player.func_130014_f_(), playerPos);

                    if (!onPath) {
                        // Player has left the route, show particles on the original path
                        List<BlockPos> originalPath = playerPaths.get(player);
                        if (originalPath != null) {
                            // The stored route is drawn as it was, without searching again, until
                            // the player returns to a navigable block.
                            displayParticles(player, originalPath); // Show particles on the original path
                        }
                        player.func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Du hast die Route verlassen!"), true);
                    } else {
                        // Player is on the route, recalculate the path from the player's current position
                        List<BlockPos> path = CommandNavi.CommandHandler.findPath(player.func_130014_f_(), playerPos, targetPos);
                        if (path == null) {
                            // No route found, remove the player from the tracking
                            iterator.remove();
                            playerPaths.remove(player);
                        } else {
                            // Update path and display particles on the remaining path
                            playerPaths.put(player, path);
                            displayParticles(player, path);

                            // Calculate the remaining blocks
                            int remainingBlocks = path.size();
                            player.func_146105_b(new TextComponentString(Dateiverwaltung.standard + "Ziel in " + remainingBlocks + " Metern"), true);
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends one END_ROD particle packet per path position to this player only, so other players do
     * not see the route.
     */
    private static void displayParticles(EntityPlayerMP player, List<BlockPos> path) {
        for (BlockPos pos : path) {
            BlockPos highestPos = getHighestBlockPos(player.func_130014_f_(), pos);

            Vec3d point = new Vec3d(highestPos.func_177958_n() + 0.5,
                    highestPos.func_177956_o() + 1, // Stellen sicher, dass es direkt über dem Block ist
                    highestPos.func_177952_p() + 0.5);

            SPacketParticles packet = new SPacketParticles(EnumParticleTypes.END_ROD, false,
                    (float) point.field_72450_a, (float) point.field_72448_b, (float) point.field_72449_c, 0.0F, 0.0F, 0.0F,
                    0.01F, 1, null);
            player.field_71135_a.func_147359_a(packet);
        }
    }

    /**
     * Climbs while func_175623_d is false for the position above, so the particle sits over the
     * top of any blocks stacked on the path.
     */
    private static BlockPos getHighestBlockPos(World world, BlockPos pos) {
        BlockPos currentPos = pos;
        while (!world.func_175623_d(currentPos.func_177984_a())) {
            currentPos = currentPos.func_177984_a();
        }
        return currentPos;
    }

    /**
     * With target (100, 64, 200), a player at (102, 66, 199) is in range since both horizontal
     * offsets are at most 3 and 66 lies within 64 to 67; at y 63 the same player is not.
     */
    private static boolean isWithinHoverRange(BlockPos playerPos, BlockPos targetPos) {
        int range = 3; // Hover range: player must be at Y + 0, Y + 1, ... Y + 3 to be considered within range
        return Math.abs(playerPos.func_177958_n() - targetPos.func_177958_n()) <= range &&
                Math.abs(playerPos.func_177952_p() - targetPos.func_177952_p()) <= range &&
                playerPos.func_177956_o() >= targetPos.func_177956_o() &&
                playerPos.func_177956_o() <= targetPos.func_177956_o() + range;
    }

    /**
     * Returns the shared map itself, so callers see and can change the live navigation state.
     */
    public static Map<EntityPlayerMP, BlockPos> getPlayerTargets() {
        return playerTargets;
    }

    public static Map<EntityPlayerMP, List<BlockPos>> getPlayerPaths() {
        return playerPaths;
    }
}
