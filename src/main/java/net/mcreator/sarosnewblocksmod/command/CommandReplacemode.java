/*
 * Registers /replacemode, which saves an integer mode under the key replacemode inside the
 * PlayerPersisted compound of the player's entity data. The handler implements ICommand directly,
 * so it supplies its own ordering, aliases, completions and username-index answer. Only the first
 * argument is read, and it has to parse as a Java int. Usage, success, non-player and bad-number
 * cases each send a translated message with a prefix string from Dateiverwaltung.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandReplacemode extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandReplacemode(ElementsSarosNewBlocksModMod instance) {
        super(instance, 277);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {

        @Override
        public int compareTo(ICommand command) {
            // Commands are ordered by comparing their name strings.
            return this.func_71517_b().compareTo(command.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Requires the level-4 check for this permission name.
            return sender.func_70003_b(4, "minewachemod.command.replacemode");
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            // No argument position is treated as a player name.
            return false;
        }

        @Override
        public String func_71517_b() {
            return "replacemode";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return new TextComponentTranslation("command.replacemode.usage").func_150260_c();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (args.length < 1) {
                // The usage text here is sent under the command.replacemode.usage key, the same
                // key the usage method translates.
                LangNetworkHandler.sendTranslationMessage(sender, "command.replacemode.usage", Dateiverwaltung.warning);
                return;
            }

            try {
                // Parsing comes before the sender check, so even a non-player typing "abc" gets
                // invalid_number; "-1" is accepted, while "2147483648" overflows int and also
                // lands in the catch.
                int mode = Integer.parseInt(args[0]);
                if (sender instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) sender;
                    NBTTagCompound playerData = player.getEntityData();
                    NBTTagCompound persisted;

                    // Creates and attaches PlayerPersisted when it is absent; otherwise the
                    // existing compound is reused, so any other keys in it are kept.
                    if (!playerData.func_74764_b("PlayerPersisted")) {
                        persisted = new NBTTagCompound();
                        playerData.func_74782_a("PlayerPersisted", persisted);
                    } else {
                        persisted = playerData.func_74775_l("PlayerPersisted");
                    }

                    // Overwrites any earlier mode; no range check is applied to the value.
                    persisted.func_74768_a("replacemode", mode);

                    LangNetworkHandler.sendTranslationMessage(sender, "command.replacemode.success", Dateiverwaltung.standard, mode);
                } else {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.replacemode.not_player", Dateiverwaltung.warning);
                }
            } catch (NumberFormatException e) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.replacemode.invalid_number", Dateiverwaltung.warning, args[0]);
            }
        }
    }
}
