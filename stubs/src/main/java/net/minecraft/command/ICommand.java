// Stand-in for Minecraft 1.12.2's net.minecraft.command.ICommand (declares only what the mod calls); not the game's code.
package net.minecraft.command;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public interface ICommand extends Comparable<ICommand> {
	/** execute */
	void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	/** checkPermission */
	boolean func_184882_a(MinecraftServer server, ICommandSender sender);

	/** getTabCompletions */
	List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos);

	/** getAliases */
	List<String> func_71514_a();

	/** getName */
	String func_71517_b();

	/** getUsage */
	String func_71518_a(ICommandSender sender);

	/** isUsernameIndex */
	boolean func_82358_a(String[] args, int index);
}
