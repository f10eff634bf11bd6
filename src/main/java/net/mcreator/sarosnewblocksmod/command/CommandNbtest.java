/*
 * Registers the server command nbttest, which stores its first argument as a new string entry in
 * the NBT tag of the item in the sender's main hand. A counter under the key "id" numbers the
 * entries, so repeated calls add text_1, text_2 and so on rather than overwriting.
 */
package net.mcreator.sarosnewblocksmod.command;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNbtest extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandNbtest(ElementsSarosNewBlocksModMod instance) {
		super(instance, 281);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {

		@Override
		public String func_71517_b() {
			return "nbttest";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/nbttest <text>";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			// Senders that are not server-side players get no reply at all.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) sender;
				ItemStack heldItem = player.func_184614_ca(); // getHeldItemMainHand()

				if (!heldItem.func_190926_b()) {
					NBTTagCompound itemNBT = heldItem.func_77978_p(); // getTagCompound()
					if (itemNBT == null) {
						// An item without a tag gets a fresh compound, which is attached to the
						// item at the end.
						itemNBT = new NBTTagCompound();
					}

					// Erstes Argument als Text, sonst leer
					String text = args.length > 0 ? args[0] : "";

					// Nächste ID aus dem bisherigen Wert ermitteln
					int id = itemNBT.func_74762_e("id") + 1; // getInteger("id") + 1

					// Speichere den Text als String
					itemNBT.func_74778_a("text_" + id, text); // setString("text_" + id, text)
					// On an untagged item the stored id reads as 0, so the first call writes
					// text_1 and sets id to 1, and the next writes text_2. Only args[0] is stored,
					// later words are dropped, and with no argument an empty string is stored.
					itemNBT.func_74768_a("id", id); // setInteger("id", id)

					// Setze den NBT-Tag in das Item
					heldItem.func_77982_d(itemNBT); // setTagCompound(itemNBT)
					player.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "NBT tag added to the item."));
				} else {
					player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Hold an item in your hand to use this command."));
				}
			}
		}
	}
}
