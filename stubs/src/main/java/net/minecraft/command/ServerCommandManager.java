// Stand-in for Minecraft 1.12.2's net.minecraft.command.ServerCommandManager: runs the registered commands; a command nobody registered (the game's own or another mod's) is shown, not run. Not the game's code.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class ServerCommandManager implements ICommandManager {
	private final MinecraftServer server;
	private final Map<String, ICommand> commandMap = new HashMap<>();
	/** The game's own commands: not rebuilt, but Forge's CommandEvent is posted for them, as in the game. */
	private static final List<String> GAME_COMMANDS = Arrays.asList(("advancement ban ban-ip banlist blockdata clear clone debug defaultgamemode deop difficulty effect enchant "
			+ "entitydata execute fill function gamemode gamerule give help kick kill list locate me op pardon pardon-ip particle playsound recipe reload replaceitem save-all "
			+ "save-off save-on say scoreboard seed setblock setidletimeout setworldspawn spawnpoint spreadplayers stats stop stopsound summon teleport tell tellraw testfor "
			+ "testforblock testforblocks time title toggledownfall tp trigger weather whitelist worldborder xp").split(" "));

	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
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

	private static ITextComponent red(ITextComponent component) {
		component.func_150256_b().func_150238_a(TextFormatting.RED);
		return component;
	}
}
