// Stand-in for Minecraft 1.12.2's net.minecraft.command.ServerCommandManager: runs the registered commands and, of the game's own, summon and kill for what the stand-in knows; any other command (the game's own or another mod's) is shown, not run. Not the game's code.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class ServerCommandManager implements ICommandManager {
	private final MinecraftServer server;
	private final Map<String, ICommand> commandMap = new HashMap<>();
	/** The game's own commands but summon and kill: not rebuilt, but Forge's CommandEvent is posted for them, as in the game. */
	private static final List<String> GAME_COMMANDS = Arrays.asList(("advancement ban ban-ip banlist blockdata clear clone debug defaultgamemode deop difficulty effect enchant "
			+ "entitydata execute fill function gamemode gamerule give help kick list locate me op pardon pardon-ip particle playsound recipe reload replaceitem save-all "
			+ "save-off save-on say scoreboard seed setblock setidletimeout setworldspawn spawnpoint spreadplayers stats stop stopsound teleport tell tellraw testfor "
			+ "testforblock testforblocks time title toggledownfall tp trigger weather whitelist worldborder xp").split(" "));

	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
		func_71560_a(new CommandSummon());
		func_71560_a(new CommandKill());
	}

	/** registerCommand: a later command of the same name takes its place, as in the game. */
	public ICommand func_71560_a(ICommand command) {
		commandMap.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a()) {
			ICommand existing = commandMap.get(alias);
			if (existing == null || !existing.func_71517_b().equals(alias))
				commandMap.put(alias, command);
		}
		return command;
	}

	/** getCommands */
	public Map<String, ICommand> func_71555_a() {
		return commandMap;
	}

	/** executeCommand: 1 when the command ran through, else 0. */
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		synchronized (server) {
			String line = rawCommand.trim();
			if (line.startsWith("/"))
				line = line.substring(1);
			String[] parts = line.split(" ");
			String[] args = Arrays.copyOfRange(parts, 1, parts.length);
			ICommand command = commandMap.get(parts[0]);
			if (command == null) {
				if (GAME_COMMANDS.contains(parts[0]) && MinecraftForge.EVENT_BUS.post(new CommandEvent(new CommandBase() {
					public String func_71517_b() {
						return parts[0];
					}

					public String func_71518_a(ICommandSender s) {
						return "/" + parts[0];
					}

					public void func_184881_a(MinecraftServer m, ICommandSender s, String[] a) {
					}
				}, sender, args)))
					return 0;
				System.out.println("[command] " + sender.func_70005_c_() + " ran /" + line + " (not part of the stand-in)");
				sender.func_145747_a(red(new TextComponentTranslation("commands.generic.notFound")));
				return 0;
			}
			if (!command.func_184882_a(server, sender)) {
				sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
				return 0;
			}
			CommandEvent event = new CommandEvent(command, sender, args);
			// When the event is cancelled, Forge's handler returns 1 and rethrows an unchecked
			// exception set on the event; this returns 0.
			if (MinecraftForge.EVENT_BUS.post(event))
				return 0;
			args = event.getParameters();
			try {
				command.func_184881_a(server, sender, args);
				return 1;
			} catch (WrongUsageException e) {
				sender.func_145747_a(red(new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a()))));
			} catch (CommandException e) {
				sender.func_145747_a(red(new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
			} catch (Throwable t) {
				sender.func_145747_a(red(new TextComponentTranslation("commands.generic.exception")));
				t.printStackTrace();
			}
			return 0;
		}
	}

	/** getTabCompletions: command names for the first word, else what the command offers. */
	public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
		String line = input.startsWith("/") ? input.substring(1) : input;
		String[] parts = line.split(" ", -1);
		List<String> result = new ArrayList<>();
		if (parts.length == 1) {
			for (Map.Entry<String, ICommand> e : commandMap.entrySet())
				if (CommandBase.func_71523_a(parts[0], e.getKey()) && e.getValue().func_184882_a(server, sender))
					result.add(e.getKey());
			result.sort(null);
			return result;
		}
		ICommand command = commandMap.get(parts[0]);
		if (command != null && command.func_184882_a(server, sender))
			return command.func_184883_a(server, sender, Arrays.copyOfRange(parts, 1, parts.length), pos);
		return result;
	}

	/** The entity of that id, read from the NBT, at x y z, joins the world, as the game's summon and the console's spawn verb place it; null for an id the stand-in does not know, or if it did not join. */
	public static Entity spawn(World world, String id, double x, double y, double z, NBTTagCompound nbt) {
		Entity entity = EntityList.func_188429_b(new ResourceLocation(id), world);
		if (entity == null)
			return null;
		// Unlike the game's summon, no passengers are spawned and a mob summoned without NBT gets
		// no onInitialSpawn.
		entity.func_70020_e(nbt);
		entity.func_70107_b(x, y, z);
		return world.func_72838_d(entity) ? entity : null;
	}

	/** The game's summon and kill: permission level 2, as in the game. */
	private abstract static class GameCommand extends CommandBase {
		private final String name;

		GameCommand(String name) {
			this.name = name;
		}

		public String func_71517_b() {
			return name;
		}

		public String func_71518_a(ICommandSender sender) {
			return "commands." + name + ".usage";
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, name);
		}
	}

	/** The game's summon: summon <entity id> [x y z] [nbt], at the sender's position by default; ~ is relative to it. */
	private static class CommandSummon extends GameCommand {
		CommandSummon() {
			super("summon");
		}

		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			if (args.length < 1)
				throw new WrongUsageException("commands.summon.usage");
			double x = sender.func_174791_d().field_72450_a, y = sender.func_174791_d().field_72448_b, z = sender.func_174791_d().field_72449_c;
			if (args.length >= 4) {
				x = coordinate(x, args[1], true);
				y = coordinate(y, args[2], false);
				z = coordinate(z, args[3], true);
			}
			NBTTagCompound nbt = new NBTTagCompound();
			if (args.length >= 5)
				try {
					nbt = JsonToNBT.func_180713_a(String.join(" ", Arrays.copyOfRange(args, 4, args.length)));
				} catch (NBTException e) {
					throw new CommandException("commands.summon.tagError", e.getMessage());
				}
			// The game also spawns lightning bolts apart and reports commands.summon.success; this
			// does neither.
			if (spawn(sender.func_130014_f_(), args[0], x, y, z, nbt) == null)
				throw new CommandException("commands.summon.failed");
		}

		/** parseDouble(base, input, centerBlock): ~ adds to base; a whole number of a block coordinate is the block's centre */
		private static double coordinate(double base, String input, boolean centerBlock) throws CommandException {
			boolean relative = input.startsWith("~");
			String number = relative ? input.substring(1) : input;
			if (relative && number.isEmpty())
				return base;
			try {
				double value = Double.parseDouble(number);
				if (Double.isNaN(value) || Double.isInfinite(value))
					throw new NumberFormatException();
				// Unlike the game, nothing is range-checked; the game rejects results beyond
				// ±30,000,000.
				return (relative ? base : 0) + value + (!relative && !number.contains(".") && centerBlock ? 0.5 : 0);
			} catch (NumberFormatException e) {
				throw new CommandException("commands.generic.num.invalid", number);
			}
		}
	}

	/** The game's kill: kill [player name|entity uuid], the sender if none. */
	private static class CommandKill extends GameCommand {
		CommandKill() {
			super("kill");
		}

		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// The game also takes target selectors such as @e and reports
			// commands.kill.successful; neither happens here.
			Entity target = args.length == 0 ? func_71521_c(sender) : server.func_184103_al().func_152612_a(args[0]);
			if (target == null)
				try {
					target = server.func_175576_a(UUID.fromString(args[0]));
				} catch (IllegalArgumentException e) {
				}
			if (target == null)
				throw new CommandException("commands.generic.entity.notFound", args[0]);
			target.func_174812_G();
		}
	}

	private static ITextComponent red(ITextComponent component) {
		component.func_150256_b().func_150238_a(TextFormatting.RED);
		return component;
	}
}
