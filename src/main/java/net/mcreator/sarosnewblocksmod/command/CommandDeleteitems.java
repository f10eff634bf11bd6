/*
 * Adds a server command that removes dropped item entities from the sender's world, except drops
 * whose item registry name is modularwarfare:itemloot. The outer element registers a new handler
 * when the server starts. On execution the handler selects matching entities with a predicate,
 * counts them, removes each one, and sends a translated success message with the count, prefixed
 * by Dateiverwaltung.sucess.
 */
package net.mcreator.sarosnewblocksmod.command;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandDeleteitems extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandDeleteitems(ElementsSarosNewBlocksModMod instance) {
		super(instance, 275);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			// Orders commands alphabetically by command name, so two handlers named deleteitems
			// compare as equal.
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(final net.minecraft.server.MinecraftServer server, final net.minecraft.command.ICommandSender sender) {
			// Requires the sender to hold permission level 2 for this command name.
			return sender.func_70003_b(2, func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList();
		}

		@Override
		public List<String> func_184883_a(final net.minecraft.server.MinecraftServer server, final net.minecraft.command.ICommandSender sender,
				final String[] args, final net.minecraft.util.math.BlockPos pos) {
			return new ArrayList();
		}

		@Override
		public boolean func_82358_a(final String[] args, final int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "deleteitems";
		}

		@Override
		public String func_71518_a(net.minecraft.command.ICommandSender sender) {
			return "/deleteitems";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			World world = sender.func_130014_f_();

			// Only the sender's own world is searched, so items in other dimensions are left
			// alone.
			List<EntityItem> items = world.func_175644_a(EntityItem.class, new Predicate<EntityItem>() {
				@Override
				public boolean apply(EntityItem input) {
					// The ! applies to the equals result, so the test matches every item except
					// modularwarfare:itemloot; for example, a dropped stick matches and an
					// itemloot drop does not.
					if (!input.func_92059_d().func_77973_b().getRegistryName().toString().equals("modularwarfare:itemloot") == true) {
						return true;
					}
					return false;
				}
			});

			// Counted before the loop so the message reports how many items were removed; an empty
			// list gives a count of 0.
			int itemCount = items.size();

			for (EntityItem item : items)
				item.func_70106_y();

			sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + new TextComponentTranslation("command.deleteitems.success", itemCount).func_150254_d()));
		}
	}
}
