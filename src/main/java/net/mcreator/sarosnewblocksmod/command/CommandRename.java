/*
 * Registers /rename, also reachable as rn and itemrename, which sets the custom display name of
 * the stack in the player's hand. All arguments are joined with single spaces and trimmed, and '&'
 * becomes the section sign. The sender type and the held stack are checked only after the name has
 * been built. Success is confirmed with a translated message that carries the new name.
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRename extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandRename(ElementsSarosNewBlocksModMod instance) {
        super(instance, 274);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String errorFarbe = Dateiverwaltung.error;

        @Override
        public String func_71517_b() {
            return "rename";
        }

        @Override
        public String func_71518_a(ICommandSender commandSender) {
            return (new TextComponentTranslation("command.rename.usage")).func_150260_c();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // With no arguments the usage warning is sent and nothing else runs.
            if (args.length == 0) {
                LangNetworkHandler.sendTranslationMessage(sender, "message.rename.usage", Dateiverwaltung.warning);
                return;
            }

            StringBuilder nameBuilder = new StringBuilder();
            // Example: args ["&6Gold", "Sword"] builds "&6Gold Sword ", trim gives "&6Gold Sword",
            // and the replacement below turns it into "§6Gold Sword".
            for (String arg : args) {
                nameBuilder.append(arg).append(" ");
            }
            String name = nameBuilder.toString().trim();

            // Every '&' is replaced, so a literal ampersand cannot end up in the name.
            name = name.replace("&", "§");

            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                ItemStack itemStack = player.func_184614_ca();

                if (!itemStack.func_190926_b()) {
                    // The name is set on the held stack itself; no copy is handed back to the
                    // inventory.
                    itemStack.func_151001_c(name);
                    LangNetworkHandler.sendTranslationMessage(sender, "message.rename.success", Dateiverwaltung.standard, name);
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "message.rename.no_item", Dateiverwaltung.error);
                }
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "message.rename.not_player", Dateiverwaltung.error);
            }
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // The sender must pass the level-2 check for this permission name.
            return sender.func_70003_b(2, "minewache.command.rename");
        }

        @Override
        public List<String> func_71514_a() {
            List<String> aliases = new ArrayList<>();
            aliases.add("rn");
            aliases.add("itemrename");
            return aliases;
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // No suggestions are offered for any argument position.
            return Collections.emptyList();
        }
    }
}
