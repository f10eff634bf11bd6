/*
 * Registers the /ndynamx command, which finds the entity nearest to the running player and reports
 * the string stored under its "vehicleName" NBT key. The handler implements ICommand directly, so
 * it supplies its own name ordering, a permission check that always passes, and empty aliases and
 * completions. The reply is a chat line that, when clicked, puts the vehicle name into the chat
 * input box, with a hover hint. A separate static helper places text on the system clipboard of
 * the machine running it.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNDynamx extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNDynamx(ElementsSarosNewBlocksModMod instance) {
		super(instance, 287);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			// Commands are ordered by comparing their names.
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Returns true for every sender, so no permission level is required.
			return true;
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<String>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<String>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "ndynamx";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/ndynamx";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// The console and command blocks are rejected, with the warning text used as the
			// exception message.
			if (!(sender instanceof EntityPlayer)) {
				throw new CommandException(Dateiverwaltung.warning + "This command can only be run by a player.");
			}
			EntityPlayer player = (EntityPlayer) sender;
			// The search box is the player's bounding box grown by 10 blocks on each axis,
			// excluding the player itself. The nearest entity of any kind is chosen, not only
			// vehicles.
			Entity closestEntity = player.field_70170_p.func_72857_a(Entity.class, player.func_174813_aQ().func_72314_b(10, 10, 10), player);
			if (closestEntity != null) {
				// Writing the whole entity into a new tag makes a custom field such as vehicleName
				// readable without knowing the entity's class.
				NBTTagCompound entityNBT = closestEntity.func_189511_e(new NBTTagCompound());
				// Only the single nearest entity is checked. If it lacks the key, farther entities
				// are not searched.
				if (entityNBT.func_74764_b("vehicleName")) {
					String vehicleName = entityNBT.func_74779_i("vehicleName");
					TextComponentString message = new TextComponentString(Dateiverwaltung.standard + "Click to copy VehicleName of closest entity: " + Dateiverwaltung.playername + vehicleName);
					// SUGGEST_COMMAND places the name in the player's chat input rather than on a
					// clipboard, so the player copies it from there.
					message.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, vehicleName));
					message.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString("Click to copy to chat")));
					sender.func_145747_a(message);
				} else {
					sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Closest entity does not have a VehicleName."));
				}
			} else {
				sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No entities found nearby."));
			}
		}
	}

	/**
	 * Uses AWT's system clipboard, which belongs to the machine executing this code, not to a
	 * connected player's client.
	 */
	public static void copyToClipboard(String text) {
		StringSelection stringSelection = new StringSelection(text);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelection, null);
	}

}
