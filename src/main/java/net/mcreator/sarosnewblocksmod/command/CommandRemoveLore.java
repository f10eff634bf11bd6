/*
 * Registers a server command that deletes one lore line from the stack the player is holding. The
 * handler copies the stack's display/Lore string list into a Java list, looks for the first
 * argument after turning '&' into the section sign, and, if found, writes the shortened list back
 * as a new tag list. Tab completion reads the same Lore list from the held stack, so the
 * suggestions are the stored lines. Each outcome sends a translated message with a prefix string
 * taken from Dateiverwaltung.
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

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRemoveLore extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandRemoveLore(ElementsSarosNewBlocksModMod instance) {
        super(instance, 278);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // The handler is registered when the server-starting event arrives, so the command exists
        // for that server session.
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String errorFarbe = Dateiverwaltung.error;

        @Override
        public String func_71517_b() {
            return "removelore";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return (new TextComponentTranslation("command.removelore.usage")).func_150260_c();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // Only args[0] is matched against the lore; any further arguments are ignored.
            if (args.length < 1) {
                LangNetworkHandler.sendTranslationMessage(sender, "message.removelore.usage", Dateiverwaltung.warning);
                return;
            }

            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                ItemStack itemStack = player.func_184614_ca();

                // An empty hand goes straight to the no_item message without touching any tag.
                if (!itemStack.func_190926_b()) {
                    List<String> loreLines = new ArrayList<>();
                    // A stack with no tag or no display compound leaves loreLines empty, so the
                    // contains check below fails and not_found is sent.
                    if (itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b("display")) {
                        // Type 8 selects string entries, so a Lore list holding another tag type
                        // reads as empty here.
                        NBTTagList loreList = itemStack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
                        for (int i = 0; i < loreList.func_74745_c(); i++) {
                            loreLines.add(loreList.func_150307_f(i));
                        }
                    }

                    // '&' becomes the section sign, as /addlore and /setlore store it
                    String lore = args[0].replace("&", "\u00A7");
                    // List.remove(Object) drops only the first equal entry: with lore ["§aA",
                    // "§aA"] and argument "&aA", one "§aA" stays on the item.
                    if (loreLines.contains(lore)) {
                        loreLines.remove(lore);
                        NBTTagList newLoreList = new NBTTagList();
                        for (String line : loreLines) {
                            newLoreList.func_74742_a(new NBTTagString(line));
                        }

                        // Makes sure the tag and display compound exist before Lore is written
                        // into them.
                        if (!itemStack.func_77942_o()) {
                            itemStack.func_77982_d(new NBTTagCompound());
                        }
                        if (!itemStack.func_77978_p().func_74764_b("display")) {
                            itemStack.func_77978_p().func_74782_a("display", new NBTTagCompound());
                        }

                        // The whole Lore list is replaced; other display keys stay as they are,
                        // and removing the last line leaves an empty Lore list rather than no Lore
                        // key.
                        itemStack.func_77978_p().func_74775_l("display").func_74782_a("Lore", newLoreList);
                        LangNetworkHandler.sendTranslationMessage(sender, "message.removelore.success", Dateiverwaltung.standard);
                    } else {
                        LangNetworkHandler.sendTranslationMessage(sender, "message.removelore.not_found", Dateiverwaltung.error);
                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "message.removelore.no_item", Dateiverwaltung.error);
                }
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "message.removelore.not_player", Dateiverwaltung.error);
            }
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // The sender must pass the level-2 check for this permission name.
            return sender.func_70003_b(2, "minewache.command.removelore");
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                // Suggests the held stack's lore lines that match the word being typed; the lines
                // are stored with section signs, which the '&' replacement in execution leaves
                // unchanged.
                return func_175762_a(args, getLoreLines(sender));
            }
            return Collections.emptyList();
        }

        /**
         * Returns an empty list for non-player senders, empty hands, or stacks without a display
         * compound.
         */
        private List<String> getLoreLines(ICommandSender sender) {
            List<String> loreLines = new ArrayList<>();
            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                ItemStack itemStack = player.func_184614_ca();

                if (!itemStack.func_190926_b() && itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b("display")) {
                    NBTTagList loreList = itemStack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
                    for (int i = 0; i < loreList.func_74745_c(); i++) {
                        loreLines.add(loreList.func_150307_f(i));
                    }
                }
            }
            return loreLines;
        }
    }
}
