/*
 * Registers /oocglobal, which sends an out-of-character chat line to every online player
 * regardless of distance. Any sender may use it, and with no arguments the sender only receives a
 * usage hint.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag


public class CommandOOCGLOBAL extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandOOCGLOBAL(ElementsSarosNewBlocksModMod instance) {
		super(instance, 132);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}
	
	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			// Handlers are ordered by the string from func_71517_b, here "oocglobal".
			return this.func_71517_b().compareTo(c.func_71517_b());
		}
		
		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Returns true for every sender, including non-players, whose name is still used as
			// the message prefix.
			return true;
		}
		
		@Override
		public List func_71514_a() {
			return new ArrayList();
		}
		
		@Override
		public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList();
		}
		
		@Override
		public boolean func_82358_a(String[] args, int targetIndex) {
			return true;
		}
		
		@Override
		public String func_71517_b() {
			return "oocglobal";
		}
		
		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/oocglobal [<arguments>]";
		}
		
		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			if (cmd.length > 0) {
                // Prefix the message with the sender's username
                String playerName = sender.func_70005_c_();
                // Same layout as /ooc with an extra GLOBAL marker after OOC, so players can tell
                // the two channels apart; arguments are rejoined with single spaces.
                String message = playerName + " §c[§6§lOOC§5§lGLOBAL§c]: §8" + String.join(" ", cmd);

                // Send the message to all players
                for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                    // A player sender is in the online list and so sees their own line; a console
                    // sender is not in it.
                    player.func_145747_a(new TextComponentString(message));
                }
            } else {
                sender.func_145747_a(new TextComponentString("Usage: /oocglobal <message>"));
            }
        }
	}
}
