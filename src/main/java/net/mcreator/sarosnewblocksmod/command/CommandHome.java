/*
 * Provides /home, which lets a player save named positions, delete them and teleport back to them,
 * across dimensions. Homes live in the player's entity NBT under "HomeList", and both execution
 * and tab completion read that same list, so a name added by 'set' is offered as a completion at
 * once. The first argument picks the branch: 'set' and 'delete' are keywords, and any other word
 * is taken as a home name to teleport to. Names are compared with equals, so case matters.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandHome extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandHome(ElementsSarosNewBlocksModMod instance) {
		super(instance, 282);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		@Override
		public String func_71517_b() {
			return "home";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/home set <name> | delete <name> | <name>";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;

				player.func_110124_au();
				NBTTagCompound playerData = player.getEntityData();
				// Homes are a list of compounds with Name, X, Y, Z and Dim in the player's entity data;
				// a missing key reads as an empty list.
				NBTTagList homeList = playerData.func_150295_c("HomeList", Constants.NBT.TAG_COMPOUND);

				// An empty argument list is rejected before any branch reads args[0].
				if (args.length < 1) {
					LangNetworkHandler.sendTranslationMessage(sender, "command.home.usage", Dateiverwaltung.error);
					return;
				}

				String subCommand = args[0];

				// Home mit Namen setzen
				if (subCommand.equals("set")) {
					// Words after the name are ignored, so '/home set base extra' saves a home
					// called 'base'.
					if (args.length < 2) {
						LangNetworkHandler.sendTranslationMessage(sender, "command.home.set.usage", Dateiverwaltung.error);
						return;
					}
					String homeName = args[1];
					// Duplicate names are refused rather than overwritten; to move a home, delete
					// it first and set it again.
					for (int i = 0; i < homeList.func_74745_c(); i++) {
						NBTTagCompound tag = homeList.func_150305_b(i);
						if (tag.func_74779_i("Name").equals(homeName)) {
							LangNetworkHandler.sendTranslationMessage(sender, "command.home.set.exists", Dateiverwaltung.error, homeName);
							return;
						}
					}

					NBTTagCompound homeTag = new NBTTagCompound();
					homeTag.func_74778_a("Name", homeName);
					// Coordinates are stored as the player's exact double position, so a later
					// teleport returns to the same spot inside the block.
					homeTag.func_74780_a("X", player.field_70165_t);
					homeTag.func_74780_a("Y", player.field_70163_u);
					homeTag.func_74780_a("Z", player.field_70161_v);
					homeTag.func_74768_a("Dim", player.field_71093_bK);

					homeList.func_74742_a(homeTag);
					// Writing the list back matters when the key was missing: the list read above
					// is then a new one that the compound does not yet hold.
					playerData.func_74782_a("HomeList", homeList);

					LangNetworkHandler.sendTranslationMessage(sender, "command.home.set.success", Dateiverwaltung.standard, homeName);
					return;
				}

				// Home löschen
				if (subCommand.equals("delete")) {
					if (args.length < 2) {
						LangNetworkHandler.sendTranslationMessage(sender, "command.home.delete.usage", Dateiverwaltung.error);
						return;
					}
					String homeName = args[1];
					boolean found = false;
					for (int i = 0; i < homeList.func_74745_c(); i++) {
						NBTTagCompound tag = homeList.func_150305_b(i);
						if (tag.func_74779_i("Name").equals(homeName)) {
							// Only the first match is removed; breaking right after the removal
							// keeps the loop from walking over the shifted indices.
							homeList.func_74744_a(i);
							playerData.func_74782_a("HomeList", homeList);
							LangNetworkHandler.sendTranslationMessage(sender, "command.home.delete.success", Dateiverwaltung.standard, homeName);
							found = true;
							break;
						}
					}
					if (!found) {
						LangNetworkHandler.sendTranslationMessage(sender, "command.home.delete.not_found", Dateiverwaltung.error, homeName);
					}
					return;
				}

				// Zu Home teleportieren
				String homeName = subCommand;
				boolean found = false;
				for (int i = 0; i < homeList.func_74745_c(); i++) {
					NBTTagCompound tag = homeList.func_150305_b(i);
					if (tag.func_74779_i("Name").equals(homeName)) {
						double x = tag.func_74769_h("X");
						double y = tag.func_74769_h("Y");
						double z = tag.func_74769_h("Z");
						// A home saved without a dimension reads as the overworld.
						int dim = tag.func_74762_e("Dim");
						// The dimension is changed first with a teleporter whose placement does
						// nothing, then the saved coordinates are applied in the destination
						// world.
						if (player.field_71093_bK != dim)
							player.changeDimension(dim, (world, entity, yaw) -> {});
						player.func_70634_a(x, y, z);
						LangNetworkHandler.sendTranslationMessage(sender, "command.home.teleport.success", Dateiverwaltung.standard, homeName);
						found = true;
						break;
					}
				}
				if (!found) {
					LangNetworkHandler.sendTranslationMessage(sender, "command.home.not_found", Dateiverwaltung.error, homeName);
				}

			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "command.home.only_players", Dateiverwaltung.error);
			}
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Every sender passes the permission check; execute itself then refuses non-players.
			return true;
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
			// Homes exist only for players
			if (!(sender instanceof EntityPlayerMP)) {
				return super.func_184883_a(server, sender, args, targetPos);
			}
			if (args.length == 1) {
				List<String> completions = new ArrayList<>();
				// For the first word the two keywords and every stored home name are offered,
				// filtered by the typed prefix.
				completions.add("set");
				completions.add("delete");
				EntityPlayerMP player = (EntityPlayerMP) sender;
				NBTTagList homeList = player.getEntityData().func_150295_c("HomeList", Constants.NBT.TAG_COMPOUND);
				for (int i = 0; i < homeList.func_74745_c(); i++) {
					NBTTagCompound tag = homeList.func_150305_b(i);
					completions.add(tag.func_74779_i("Name"));
				}
				return CommandBase.func_175762_a(args, completions);
			} else if (args.length == 2 && (args[0].equals("delete") || args[0].equals("set"))) {
				List<String> homeNames = new ArrayList<>();
				EntityPlayerMP player = (EntityPlayerMP) sender;
				NBTTagList homeList = player.getEntityData().func_150295_c("HomeList", Constants.NBT.TAG_COMPOUND);
				for (int i = 0; i < homeList.func_74745_c(); i++) {
					NBTTagCompound tag = homeList.func_150305_b(i);
					homeNames.add(tag.func_74779_i("Name"));
				}
				return CommandBase.func_175762_a(args, homeNames);
			}
			// Any other argument position gets only what the base class completes.
			return super.func_184883_a(server, sender, args, targetPos);
		}
	}

}
