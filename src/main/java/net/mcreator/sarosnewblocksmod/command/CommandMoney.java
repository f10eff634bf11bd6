/*
 * Registers the /money command, which shows a player their balance. On execution it first checks
 * the MySQL flag in Dateiverwaltung; if that flag is off, it sends a translated warning and stops.
 * Otherwise a player sender gets a translated balance message, with the amount taken from the
 * EcoGlobal instance held in a static field. Any sender may run it, and a non-player sender gets
 * no reply when MySQL is on.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.EcoGlobal;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandMoney extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Static so that the static nested handler can reach it. It is assigned in the constructor, so
	 * it stays null until this element is constructed, and each construction replaces it.
	 */
	static EcoGlobal geldmethoden;
	public CommandMoney(ElementsSarosNewBlocksModMod instance) {
		super(instance, 93);
		geldmethoden = new EcoGlobal(instance);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}
	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;

		/**
		 * Returns true for every sender, so no permission is needed.
		 */
		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return true;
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
			return true;
		}
		@Override
		public String func_71517_b() {
			return "money";
		}
		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/money [<arguments>]";
		}
		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {

			//Überprüfe erst, ob MySQL aktiviert ist
			if(Dateiverwaltung.useMySQL == false) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.money.mysql_not_connected", warningFarbe);
				return;
			}

			// Only a player sender gets a balance lookup; the console and other senders end here
			// without a message.
			if (sender instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) sender;
				String playerName = player.func_70005_c_();
				// The balance is a double appended as text after the success colour, so 12.5
				// appears as "12.5".
				double balance = geldmethoden.getBalance(player);
				// Zeigt die Geldsumme an
				LangNetworkHandler.sendTranslationMessage( player, "command.money.balance", standardFarbe, sucessFarbe + balance);
			}
		}
	}
}
