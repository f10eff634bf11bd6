/*
 * Attaches a regeneration rule to a block position, stored as a small text file, and applies it
 * when that block is broken. /blockregen add writes the main block, the replacement block and a
 * delay in seconds into a file named after the position; info prints that file and delete removes
 * it. onBlockBreak reads the file for the broken position, places the replacement, cancels the
 * break and queues the main block in blockRegenMap with a due time. onServerTick restores each due
 * entry. The files persist across restarts, but the queue lives only in memory.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandBlockregen extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandBlockregen(ElementsSarosNewBlocksModMod instance) {
		super(instance, 397);
	}

	/**
	 * The path is relative, so it resolves against the server's working directory. brFolder is
	 * created the first time the command runs, not at load.
	 */
	private static final File configFolder = new File("config/minewache");
	private static final File brFolder = new File(configFolder, "mw-br");
	/**
	 * Keyed by position only, so a second break at the same position before regeneration replaces
	 * the pending entry and its due time.
	 */
	private final Map<BlockPos, BlockRegenInfo> blockRegenMap = new HashMap<>();

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());

		// Event registration happens at server start rather than in the constructor, so breaks and
		// ticks are watched only after serverLoad runs.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private static class BlockRegenInfo {
		int dimension;
		BlockPos pos;
		IBlockState mainBlockState;
		IBlockState replaceBlockState;
		/**
		 * An absolute due time in System.currentTimeMillis milliseconds, not a delay.
		 */
		long regenTime;

		BlockRegenInfo(int dimension, BlockPos pos, IBlockState mainBlockState, IBlockState replaceBlockState, long regenTime) {
			this.dimension = dimension;
			this.pos = pos;
			this.mainBlockState = mainBlockState;
			this.replaceBlockState = replaceBlockState;
			this.regenTime = regenTime;
		}
	}

	public static class CommandHandler extends CommandBase {
		public String func_71517_b() {
			return "blockregen";
		}

		public String func_71518_a(ICommandSender sender) {
			return "/blockregen <add/info/delete> [args]";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException {
			if (args.length < 1) {
				throw new WrongUsageException("Usage: /blockregen <add/info/delete> [args]");
			}

			String subCommand = args[0];
			EntityPlayer player = (EntityPlayer) sender;
			World world = player.func_130014_f_();
			// Every subcommand keys its file on this pos, so add, info and delete share one file
			// only when they compute the same position.
			BlockPos pos = player.func_174822_a(20.0D, 1.0F).func_178782_a();

			if (!brFolder.exists()) {
				brFolder.mkdirs();
			}

			switch (subCommand) {
				case "add":
					if (args.length != 4) {
						throw new WrongUsageException("Usage: /blockregen add <mainblock> <replaceblock> <time>");
					}

					Block mainBlock = Block.func_149684_b(args[1]);
					Block replaceBlock = Block.func_149684_b(args[2]);
					long time;
					try {
						// parseTime runs before the block-name check, so a bad time is reported
						// even when a block name is also wrong. A non-numeric count such as "xs"
						// throws NumberFormatException, which is an IllegalArgumentException, so
						// it is caught here as well.
						time = parseTime(args[3]);
					} catch (IllegalArgumentException e) {
						throw new WrongUsageException(
								"Invalid time format. Use <time><unit> (e.g., 5m for 5 minutes, 1h for 1 hour, 10s for 10 seconds)");
					}

					if (mainBlock == null || replaceBlock == null) {
						sender.func_145747_a(new TextComponentString("Invalid block name"));
						return;
					}

					// The file name holds only the position's string form and not the dimension,
					// so one file covers those coordinates in every dimension.
					File file = new File(brFolder, pos.toString() + ".txt");
					try {
						// Writes three lines in the order onBlockBreak reads them: the main
						// registry name, the replacement registry name, then the delay in seconds.
						// For example, a time of 5m is stored as 300. An existing file for the
						// same position is overwritten.
						Files.write(file.toPath(), (mainBlock.getRegistryName() + "\n" + replaceBlock.getRegistryName() + "\n" + time)
								.getBytes());
					} catch (IOException e) {
						sender.func_145747_a(new TextComponentString("Failed to write file: " + e.getMessage()));
					}

					sender.func_145747_a(new TextComponentString("Block regen info added."));
					break;

				case "info":
					File infoFile = new File(brFolder, pos.toString() + ".txt");
					if (!infoFile.exists()) {
						sender.func_145747_a(new TextComponentString("No regen info found for this block."));
						return;
					}

					try {
						// Prints the three stored lines as they are, with the delay in seconds.
						Files.readAllLines(infoFile.toPath()).forEach(line -> sender.func_145747_a(new TextComponentString(line)));
					} catch (IOException e) {
						sender.func_145747_a(new TextComponentString("Failed to read file: " + e.getMessage()));
					}
					break;

				case "delete":
					File deleteFile = new File(brFolder, pos.toString() + ".txt");
					if (deleteFile.exists()) {
						deleteFile.delete();
						sender.func_145747_a(new TextComponentString("Regen info deleted."));
					} else {
						sender.func_145747_a(new TextComponentString("No regen info found for this block."));
					}
					break;

				default:
					throw new WrongUsageException("Usage: /blockregen <add/info/delete> [args]");
			}
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
			if (args.length == 1) {
				return func_71530_a(args, new String[]{"add", "info", "delete"});
			} else if (args.length == 2 && args[0].equals("add")) {
				// Offers every registered block key for both the main-block and the
				// replacement-block argument.
				return func_175762_a(args,
						(Collection) Block.field_149771_c.func_148742_b().stream().map(Object::toString).collect(Collectors.toList()));
			} else if (args.length == 3 && args[0].equals("add")) {
				return func_175762_a(args,
						(Collection) Block.field_149771_c.func_148742_b().stream().map(Object::toString).collect(Collectors.toList()));
			}
			return Collections.emptyList();
		}

		// Converts "<n>s", "<n>m" or "<n>h" into seconds
		private long parseTime(String timeStr) {
			// Only a lowercase trailing unit is accepted: "90m" gives 90 * 60 = 5400, and "2h"
			// gives 7200. "5M" or a bare "5" throws. A lone "s" leaves an empty number, which
			// Long.parseLong rejects.
			if (timeStr.endsWith("s")) {
				return Long.parseLong(timeStr.substring(0, timeStr.length() - 1));
			} else if (timeStr.endsWith("m")) {
				return Long.parseLong(timeStr.substring(0, timeStr.length() - 1)) * 60;
			} else if (timeStr.endsWith("h")) {
				return Long.parseLong(timeStr.substring(0, timeStr.length() - 1)) * 3600;
			} else {
				throw new IllegalArgumentException("Invalid time format");
			}
		}
	}

	/**
	 * HIGHEST priority puts the cancellation in place before listeners with normal priority see
	 * the break.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		BlockPos pos = event.getPos();
		World world = event.getWorld();

		File file = new File(brFolder, pos.toString() + ".txt");
		// Positions without a file break normally.
		if (file.exists()) {
			try {
				List<String> lines = Files.readAllLines(file.toPath());
				Block mainBlock = Block.func_149684_b(lines.get(0));
				Block replaceBlock = Block.func_149684_b(lines.get(1));
				long regenTime = Long.parseLong(lines.get(2));

				if (mainBlock != null && replaceBlock != null) {
					IBlockState mainBlockState = mainBlock.func_176223_P();
					IBlockState replaceBlockState = replaceBlock.func_176223_P();

					// The replacement's default state is set and the break is cancelled. The main
					// block later returns in its default state as well, not in the state it was
					// broken in.
					world.func_175656_a(pos, replaceBlockState);
					event.setCanceled(true);

					BlockRegenInfo regenInfo = new BlockRegenInfo(world.field_73011_w.getDimension(), pos, mainBlockState, replaceBlockState,
							System.currentTimeMillis() + regenTime * 1000);
					blockRegenMap.put(pos, regenInfo);
				}
			} catch (IOException | NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		// Checking only the END phase runs the scan once per server tick, so a block returns up to
		// one tick after its due time.
		if (event.phase == TickEvent.Phase.END) {
			long currentTime = System.currentTimeMillis();
			// Iterator.remove drops due entries during the scan without a
			// ConcurrentModificationException.
			Iterator<Map.Entry<BlockPos, BlockRegenInfo>> iterator = blockRegenMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<BlockPos, BlockRegenInfo> entry = iterator.next();
				BlockRegenInfo info = entry.getValue();

				if (currentTime >= info.regenTime) {
					// Uses the dimension recorded at break time, so the block returns in the world
					// where it was broken.
					World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(info.dimension);
					world.func_175656_a(info.pos, info.mainBlockState);
					iterator.remove();
				}
			}
		}
	}
}
