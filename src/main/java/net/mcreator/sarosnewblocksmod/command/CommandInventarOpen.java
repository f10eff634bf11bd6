package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Registers /invsee, which opens another online player's inventory in a chest-style window for the
 * command sender.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandInventarOpen extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandInventarOpen(ElementsSarosNewBlocksModMod instance) {
		super(instance, 284);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String errorFarbe = Dateiverwaltung.error;
		private final String playernameFarbe = Dateiverwaltung.playername;

		@Override
		public String func_71517_b() {
			return "invsee"; // Kommandoname
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return standardFarbe + new TextComponentTranslation("command.invsee.usage").func_150260_c(); // Hilfestellung
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			// Only argument 0 is a player name, so a selector there is expanded before execution.
			return index == 0; // Erster Parameter ist ein Spielername
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			if (args.length == 1) {
				return func_71530_a(args, server.func_71213_z()); // Spielername-Vervollständigung
			} else {
				return new ArrayList<>();
			}
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			if (args.length != 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.invsee.usage_error", errorFarbe);
				return;
			}

			// An unknown name throws a CommandException here, which the command framework reports.
			// The null branch below covers only a null return.
			EntityPlayerMP targetPlayer = func_184888_a(server, sender, args[0]);
			if (targetPlayer == null) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.invsee.player_not_found", playernameFarbe, args[0], errorFarbe);
				return;
			}

			// The target is resolved before this check, so the console gets the "not player"
			// message only for a name that resolves.
			if (!(sender instanceof EntityPlayerMP)) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.invsee.not_player", warningFarbe);
				return;
			}

			EntityPlayerMP senderPlayer = (EntityPlayerMP) sender;
			openInventory(senderPlayer, targetPlayer);
		}

		/**
		 * The sender sees a copy-by-reference view: main slots first, then armour, then the
		 * off-hand; a stack put into one of these slots goes into the target's inventory too.
		 */
		private void openInventory(EntityPlayerMP senderPlayer, EntityPlayerMP targetPlayer) {
			// Erstelle einen virtuellen Container für das Inventar
			// Rounded up to whole rows of nine, as a chest window shows only whole rows.
			InventoryBasic targetInventory = new InventoryBasic(
					targetPlayer.func_70005_c_() + "'s Inventory",
					false,
					(targetPlayer.field_71071_by.field_70462_a.size() + targetPlayer.field_71071_by.field_70460_b.size() + 1 + 8) / 9 * 9
			) {
				@Override
				public void func_70299_a(int index, ItemStack stack) {
					super.func_70299_a(index, stack);
					int main = targetPlayer.field_71071_by.field_70462_a.size(), armour = targetPlayer.field_71071_by.field_70460_b.size();
					if (index < main)
						targetPlayer.field_71071_by.field_70462_a.set(index, stack);
					else if (index < main + armour)
						targetPlayer.field_71071_by.field_70460_b.set(index - main, stack);
					else if (index == main + armour)
						targetPlayer.field_71071_by.field_184439_c.set(0, stack);
				}
			};

			// Kopiere die Items des Spielers (Haupts Inventar)
			for (int i = 0; i < targetPlayer.field_71071_by.field_70462_a.size(); i++) {
				// The same ItemStack objects are placed in the view, not copies. Changing a
				// stack's count or data through the view therefore changes it in the target
				// player's inventory too; a stack put into a slot is set there as well.
				targetInventory.func_70299_a(i, targetPlayer.field_71071_by.field_70462_a.get(i));
			}

			// Kopiere die Items der Rüstung
			int offset = targetPlayer.field_71071_by.field_70462_a.size();
			for (int i = 0; i < targetPlayer.field_71071_by.field_70460_b.size(); i++) {
				// Armour starts right after the main inventory. With the vanilla sizes of 36 and
				// 4, armour takes slots 36 to 39 and the off-hand slot 40, in five rows of nine.
				targetInventory.func_70299_a(offset + i, targetPlayer.field_71071_by.field_70460_b.get(i));
			}

			// Kopiere das Off-Hand-Item
			targetInventory.func_70299_a(targetPlayer.field_71071_by.field_70462_a.size() + targetPlayer.field_71071_by.field_70460_b.size(), targetPlayer.field_71071_by.field_184439_c.get(0));

			// Erstelle einen Container für den Sender (wird nicht weiter verwendet)
			new ContainerChest(senderPlayer.field_71071_by, targetInventory, senderPlayer);
			// This call opens the window and builds the container the client works with.
			senderPlayer.func_71007_a(targetInventory);
		}
	}
}
