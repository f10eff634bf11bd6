/*
 * Registers a "glow" command that appends an entry for Enchantments.field_185307_s at level 1 to
 * the "ench" list inside the compound tag of the item in the sender's main hand. The compound is
 * fetched or created, the list is extended and stored back, and the compound is set on the item
 * with func_77982_d. Arguments are ignored and completion offers nothing. Non-player senders, and
 * the case where heldItem.func_190926_b() is true, get a warning-coloured message and no change.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGlow extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandGlow(ElementsSarosNewBlocksModMod instance) {
        super(instance, 283);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        @Override
        public String func_71517_b() {
            return "glow";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/glow";
        }

        public List<String> func_71514_a() {
            return Collections.emptyList();
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Delegated to the sender with 2 and "sarosnewblocksmod.command.glow".
            return sender.func_70003_b(2, "sarosnewblocksmod.command.glow");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            return Collections.emptyList();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // False for every index, since no argument is read.
            return false;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;
                ItemStack heldItem = player.func_184586_b(EnumHand.MAIN_HAND);
                if (!heldItem.func_190926_b()) {
                    // Holen oder Erstellen des NBTTag des Items
                    NBTTagCompound tagCompound = heldItem.func_77978_p();
                    // A fresh compound exists only locally until func_77982_d attaches it below;
                    // without that call it would be lost.
                    if (tagCompound == null) {
                        tagCompound = new NBTTagCompound();
                    }

                    // Erstellen des Enchantment-Eintrags mit ID und Stufe
                    NBTTagList enchantments = tagCompound.func_150295_c("ench", Constants.NBT.TAG_COMPOUND);
                    NBTTagCompound enchantment = new NBTTagCompound();
                    // Both values are stored as shorts: the numeric id from
                    // Enchantment.func_185258_b and level 1.
                    enchantment.func_74777_a("id", (short) Enchantment.func_185258_b(Enchantments.field_185307_s));
                    enchantment.func_74777_a("lvl", (short) 1); // Lvl 1 des Enchantments

                    // Hinzufügen der Enchantment zum NBTTag
                    enchantments.func_74742_a(enchantment);
                    // Putting the list back under "ench" makes the compound hold it whether or not
                    // the key existed before.
                    tagCompound.func_74782_a("ench", enchantments);
                    heldItem.func_77982_d(tagCompound);

                    LangNetworkHandler.sendTranslationMessage(player, "command.glow.success", Dateiverwaltung.standard);
                } else {
                    LangNetworkHandler.sendTranslationMessage(player, "command.glow.no_item", Dateiverwaltung.warning);
                }
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "command.glow.only_players", Dateiverwaltung.warning);
            }
        }
    }
}
