/*
 * Registers the server command night, which takes no arguments, applies the fixed value 13000 to
 * the world obtained for 0, and reports through LangNetworkHandler using translation keys. The
 * handler implements ICommand directly, so it supplies its own ordering and empty alias and
 * completion lists.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNight extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNight(ElementsSarosNewBlocksModMod instance) {
		super(instance, 264);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {

		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;

		@Override
		public int compareTo(ICommand c) {
			// Commands are compared by name alone, so two commands with the same name count as
			// equal.
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Access depends only on the sender's answer to func_70003_b; no player type check is
			// made, so non-player senders can also qualify.
			return sender.func_70003_b(2, "minewache.command.night");
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return "night";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			// The usage text comes from the key command.night.usage, resolved where this code
			// runs.
			return new TextComponentTranslation("command.night.usage").func_150260_c();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// Any argument at all is rejected, so "/night now" changes nothing.
			if (cmd.length > 0) {
				LangNetworkHandler.sendTranslationMessage(sender, "message.night.argument_error", Dateiverwaltung.warning);
				return;
			}

			// Only the object returned for 0 receives the value; nothing else is changed.
			server.func_71218_a(0).func_72877_b(13000L);
			LangNetworkHandler.sendTranslationMessage(sender, "message.night.success", Dateiverwaltung.standard);
		}
	}
}
