// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandBase (declares only what the mod calls); not the game's code.
package net.minecraft.command;

import net.minecraft.util.ResourceLocation;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
	public CommandBase() {
	}

	public int compareTo(ICommand other) {
		return this.func_71517_b().compareTo(other.func_71517_b());
	}

	/** checkPermission */
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(4, this.func_71517_b());
	}

	/** getTabCompletions */
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
		return Collections.<String>emptyList();
	}

	/** getAliases */
	public List<String> func_71514_a() {
		return Collections.<String>emptyList();
	}

	/** isUsernameIndex */
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}

	/** getListOfStringsMatchingLastWord */
	public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
		String last = args[args.length - 1];
		List<String> result = new ArrayList<String>();
		for (Object o : possibilities) {
			if (o instanceof ResourceLocation ? func_71523_a(last, ((ResourceLocation) o).func_110623_a()) || func_71523_a(last, o.toString()) : func_71523_a(last, String.valueOf(o)))
				result.add(String.valueOf(o));
		}
		return result;
	}

	/** getPlayer */
	public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws PlayerNotFoundException, CommandException {
		// A selector such as @p is only tried as a player name and then as a UUID here, so it
		// fails with player not found, unlike the game, which matches selectors against players.
		EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
		if (player == null) {
			try {
				player = server.func_184103_al().func_177451_a(java.util.UUID.fromString(target));
			} catch (IllegalArgumentException e) {
				player = null;
			}
		}
		if (player == null)
			throw new PlayerNotFoundException("commands.generic.player.notFound", target);
		return player;
	}

	/** getCommandSenderAsPlayer */
	public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
		if (sender instanceof EntityPlayerMP)
			return (EntityPlayerMP) sender;
		throw new PlayerNotFoundException("commands.generic.player.unspecified");
	}

	/** getListOfStringsMatchingLastWord */
	public static List<String> func_71530_a(String[] args, String... possibilities) {
		return func_175762_a(args, Arrays.asList(possibilities));
	}

	/** doesStringStartWith: case-insensitive prefix test */
	public static boolean func_71523_a(String original, String region) {
		return region.regionMatches(true, 0, original, 0, original.length());
	}
}
