/*
 * Registers a /setlore command that replaces one lore line on the item in the player's main hand.
 * The handler reads the Lore list under the item's display tag, removes the first line equal to
 * the old text, appends the new text and writes the whole list back. Outcomes go to the player
 * through LangNetworkHandler translation keys. Tab completion reads the same list to suggest
 * current lore lines for the first argument.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag public class CommandSetlore extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSetlore(ElementsSarosNewBlocksModMod instance) {
		super(instance, 277);
	}

	@Override public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {
		@Override public String func_71517_b() {
			return "setlore";
		}

		private final String standardFarbe = Dateiverwaltung.standard;
		private final String warningFarbe = Dateiverwaltung.warning;
		private final String errorFarbe = Dateiverwaltung.error;
		private final String successFarbe = Dateiverwaltung.standard;

		@Override public String func_71518_a(ICommandSender sender) {
			return "/setlore [Old_Lore] [New_Lore]";
		}

		@Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// Only args[0] and args[1] are read; further arguments are ignored.
			if (args.length < 2) {
				throw new CommandException(new TextComponentTranslation("command.setlore.usage").func_150260_c());
			}

			if (sender instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) sender;
				ItemStack heldItem = player.func_184614_ca();

				if (!heldItem.func_190926_b()) {
					List<String> lore = new ArrayList<>();
					if (heldItem.func_77942_o() && heldItem.func_77978_p().func_74764_b("display")) {
						// Type id 8 is the NBT string tag, so the list yields the stored lore
						// lines as strings.
						NBTTagList loreTag = heldItem.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
						for (int i = 0; i < loreTag.func_74745_c(); i++) {
							lore.add(loreTag.func_150307_f(i));
						}
					}

					// Ampersands become section signs so that typed colour codes match stored
					// ones; "&cSword" compares equal to a stored "§cSword".
					String oldLore = args[0].replace("&", "§");
					// The match is exact, including formatting codes. Only the first equal line is
					// removed and the new line goes to the end, so [A, B, C] with A replaced by X
					// becomes [B, C, X].
					if (lore.contains(oldLore)) {
						lore.remove(oldLore);
						String newLore = args[1].replace("&", "§");
						lore.add(newLore);

						NBTTagList loreTag = new NBTTagList();
						for (String line : lore) {
							loreTag.func_74742_a(new NBTTagString(line));
						}

						if (!heldItem.func_77942_o()) {
							heldItem.func_77982_d(new NBTTagCompound());
						}
						if (!heldItem.func_77978_p().func_74764_b("display")) {
							heldItem.func_77978_p().func_74782_a("display", new NBTTagCompound());
						}
						// The rebuilt list replaces the whole Lore entry, keeping every unmatched
						// line in its old order.
						heldItem.func_77978_p().func_74775_l("display").func_74782_a("Lore", loreTag);

						LangNetworkHandler.sendTranslationMessage(player, "command.setlore.success", successFarbe);
					} else {
						LangNetworkHandler.sendTranslationMessage(player, "command.setlore.error_old_lore_not_found", errorFarbe);
					}
				} else {
					LangNetworkHandler.sendTranslationMessage(player, "command.setlore.error_no_item", errorFarbe);
				}
			} else {
				throw new CommandException(new TextComponentTranslation("command.setlore.not_player").func_150260_c());
			}
		}

		@Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Usable with permission level 2 under the name minewache.command.setlore.
			return sender.func_70003_b(2, "minewache.command.setlore");
		}

		@Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			if (args.length == 1) {
				// Suggestions keep the section signs as stored; execute leaves § untouched, so an
				// accepted suggestion still matches.
				return func_175762_a(args, getLoreLines(sender));
			} else if (args.length == 2) {
				return func_175762_a(args, Collections.emptyList());
			} else {
				return Collections.emptyList();
			}
		}

		/**
		 * Returns an empty list for non-player senders, an empty hand or an item without a display
		 * tag, mirroring the read done in execute.
		 */
		private List<String> getLoreLines(ICommandSender sender) {
			List<String> loreLines = new ArrayList<>();
			if (sender instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) sender;
				ItemStack heldItem = player.func_184614_ca();

				if (!heldItem.func_190926_b() && heldItem.func_77942_o() && heldItem.func_77978_p().func_74764_b("display")) {
					NBTTagList loreTag = heldItem.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
					for (int i = 0; i < loreTag.func_74745_c(); i++) {
						loreLines.add(loreTag.func_150307_f(i));
					}
				}
			}
			return loreLines;
		}
	}
}
