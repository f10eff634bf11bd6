/*
 * Registers the server command navistop, which ends a player's navigation by removing that player
 * from the target and path collections that CommandNavi and CommandNaviCords expose. Any removal
 * returning non-null counts as a stopped navigation. The player then gets an action-bar title on
 * success and a chat line otherwise.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.navi.command.CommandNavi;
import net.mcreator.sarosnewblocksmod.navi.command.CommandNaviCords;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketTitle;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNavistop extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNavistop(ElementsSarosNewBlocksModMod instance) {
		super(instance, 319);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		@Override
		public String func_71517_b() {
			return "navistop";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/navistop";
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Only server-side player entities pass; the execute method repeats the type check and
			// returns silently for anyone else.
			return sender instanceof EntityPlayerMP;
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>(); // Keine Tab-Vervollständigung nötig
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (!(sender instanceof EntityPlayerMP)) {
				return; // Nur Spieler können diesen Befehl verwenden
			}

			EntityPlayerMP player = (EntityPlayerMP) sender;

			// Entferne die Navigation für diesen Spieler
			boolean navigationStopped = false;

			// Überprüfen, ob der Spieler in der Liste von CommandNavi existiert (| statt ||, damit Ziel und Pfad entfernt werden)
			if (CommandNavi.getPlayerTargets().remove(player) != null | CommandNavi.getPlayerPaths().remove(player) != null) {
				// Reached when either removal returned non-null, so a player with only a path and
				// no target still counts as navigating.
				navigationStopped = true;
			}

			// Überprüfen, ob der Spieler in der Liste von CommandNaviCords existiert
			if (CommandNaviCords.getPlayerTargets().remove(player) != null | CommandNaviCords.getPlayerPaths().remove(player) != null) {
				// This check runs even when the first one already succeeded, so a player
				// registered with both commands is cleared from each.
				navigationStopped = true;
			}

			// Feedback senden
			if (navigationStopped) {
				// The three numbers are the packet's timing arguments; the packet goes straight to
				// this player's connection instead of through chat.
				SPacketTitle packet = new SPacketTitle(SPacketTitle.Type.ACTIONBAR, new TextComponentString(TextFormatting.RED + "Navigation abgebrochen!"), 10, 70, 20);
				player.field_71135_a.func_147359_a(packet);
			} else {
				// Sent only when none of the four removals found the player.
				player.func_145747_a(new TextComponentString(TextFormatting.RED + "Keine laufende Navigation gefunden!"));
			}
		}
	}
}
