/*
 * Registers an /addlore server command that appends one line of lore to the item in a player's
 * main hand. The handler reads the item's existing display Lore strings into a list. If an
 * identical line is already there, it rejects the new one. Otherwise it appends the line and
 * writes the whole list back as a fresh Lore tag, first creating the item's tag and its display
 * compound when they are absent. Replies go through LangNetworkHandler as translation keys
 * coloured with values taken from Dateiverwaltung.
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
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandAddlore extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandAddlore(ElementsSarosNewBlocksModMod instance) {
        super(instance, 277);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());

    }

    public static class CommandHandler extends CommandBase {

        @Override
        public String func_71517_b() {
            return "addlore";
        }

        /**
         * These colours are copied from Dateiverwaltung once, when the handler object is built at
         * server start, so a later reassignment of those static fields does not reach this
         * command.
         */
        String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String errorFarbe = Dateiverwaltung.error;
        String sucessFarbe = Dateiverwaltung.sucess;
        String playernameFarbe = Dateiverwaltung.playername;
        String sendernameFarbe = Dateiverwaltung.sendername;

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/addlore [Lore]";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // Only args[0] becomes lore and further words are ignored, so "/addlore &cHot stuff"
            // adds just "&cHot" with its "&" turned into the section sign.
            if (args.length < 1) {
                throw new CommandException(func_71518_a(sender));
            }

            // Senders that are not players get no reply, and nothing changes.
            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                ItemStack heldItem = player.func_184614_ca();

                if (!heldItem.func_190926_b()) {
                    List<String> lore = new ArrayList<>();

                    if (heldItem.func_77942_o() && heldItem.func_77978_p().func_74764_b("display")) {
                        // Type 8 is the NBT string tag, so only string entries of Lore are read;
                        // the list comes back empty when Lore is missing.
                        NBTTagList loreTag = heldItem.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
                        for (int i = 0; i < loreTag.func_74745_c(); i++) {
                            lore.add(loreTag.func_150307_f(i));
                        }
                    }

                    // The duplicate check compares the converted text, so "&aX" matches an
                    // existing line that already holds the section sign followed by "aX".
                    if (lore.contains(args[0].replace("&", "\u00A7"))) {
                        LangNetworkHandler.sendTranslationMessage(sender, "message.addlore.duplicate", errorFarbe);
                    } else {
                        String newLoreLine = args[0].replace("&", "\u00A7");
                        lore.add(newLoreLine);
                        // The Lore tag is rebuilt from the full list and replaces the old one,
                        // keeping the old lines in order with the new line last.
                        NBTTagList loreTag = new NBTTagList();
                        for (String line : lore) {
                            loreTag.func_74742_a(new NBTTagString(line));
                        }
                        // The tag compound and its display compound must exist before the chained
                        // lookup below writes Lore into them.
                        if (!heldItem.func_77942_o()) {
                            heldItem.func_77982_d(new NBTTagCompound());
                        }
                        if (!heldItem.func_77978_p().func_74764_b("display")) {
                            heldItem.func_77978_p().func_74782_a("display", new NBTTagCompound());
                        }
                        heldItem.func_77978_p().func_74775_l("display").func_74782_a("Lore", loreTag);

                        LangNetworkHandler.sendTranslationMessage(sender, "message.addlore.success", standardFarbe);

                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "message.addlore.noitem", errorFarbe);
                }
            }
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Permission check at level 2 under the name "minewache.command.itemlore".
            return sender.func_70003_b(2, "minewache.command.itemlore");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // The first word is matched against an empty list, so no completions are offered.
                return func_175762_a(args, Collections.emptyList());
            }
            return Collections.emptyList();
        }
    }
}
