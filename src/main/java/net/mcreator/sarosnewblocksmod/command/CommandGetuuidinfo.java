/*
 * Registers a server command that takes an entity UUID and a true/false flag, looks that entity up
 * on the running server, and reports its name and serialized NBT to the sender. serverLoad
 * registers a new CommandHandler, and all the work happens in func_184881_a. That method checks
 * its inputs in order (argument count, UUID syntax, entity lookup, flag value) and stops with a
 * chat message at the first one that fails. With true and a display present, the NBT text is also
 * placed on the AWT system clipboard of the machine running the server.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGetuuidinfo extends ElementsSarosNewBlocksModMod.ModElement {
    private static boolean copyToClipboardEnabled = true;
    public CommandGetuuidinfo(ElementsSarosNewBlocksModMod instance) {
        super(instance, 139);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }


    public static class CommandHandler implements ICommand {



        @Override
        public int compareTo(ICommand c) {
            // Orders commands by the name string from func_71517_b, so two handlers with the same
            // name compare as equal.
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {

            // Access is decided by the sender from permission level 2 and this key string, which
            // differs from the command name "getuuidinfo".
            return sender.func_70003_b(2, "minewachemod.command.getuuidinfo");


        }


        public List func_71514_a() {
            return new ArrayList();
        }


        public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            return new ArrayList();
        }

        /**
         * Returns true for every index, whatever the arguments.
         */
        public boolean func_82358_a(String[] args, int index) {
            return true;
        }

        public String func_71517_b() {
            return "getuuidinfo";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/getuuidinfo <uuid> Copy Clopboard: <true/false>";
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // With fewer than two arguments only the usage line is sent; arguments after the
            // second are ignored.
            if (cmd.length >= 2) {
                String uuidString = cmd[0];
                String toggleString = cmd[1].toLowerCase();
        
                UUID uuid;
                try {
                    // A malformed string throws IllegalArgumentException, which is reported and
                    // ends the command before any entity lookup.
                    uuid = UUID.fromString(uuidString);
                } catch (IllegalArgumentException e) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid UUID format: " + uuidString));
                    return;
                }
        
                // A null result here leads to the "No entity found" message rather than an
                // exception.
                Entity entity = server.func_175576_a(uuid);
        
                if (entity != null) {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Entity name with UUID " + uuidString + ": " + Dateiverwaltung.sucess + entity.func_70005_c_()));
        
                    NBTTagCompound nbt = new NBTTagCompound();
                    // Fills the empty compound with the entity's data; its toString text is what
                    // appears in chat and on the clipboard.
                    entity.func_189511_e(nbt); // Entity-NBT
                    String nbtString = nbt.toString();
        
                    // The second argument is lower-cased first, so "TRUE" and "True" count as
                    // true; any value other than true or false still prints the name but withholds
                    // the NBT. Without a display (a headless server) there is no clipboard, so
                    // true then shows the NBT as false does.
                    if (toggleString.equals("true") && !GraphicsEnvironment.isHeadless()) {
                        copyToClipboard(nbtString);
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "NBT data copied to clipboard: " + Dateiverwaltung.playername + nbtString));
                    } else if (toggleString.equals("true") || toggleString.equals("false")) {
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Copy to clipboard is disabled. NBT data: " + Dateiverwaltung.playername + nbtString));
                    } else {
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid toggle value. Use 'true' or 'false'."));
                    }
                } else {
                    sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No entity found with UUID: " + uuidString));
                }
            } else {
                // The usage text from func_71518_a is reused as the reply to a short argument
                // list.
                sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
            }
        }
        
        
        
        
        

/**
 * Uses the clipboard of the machine running this JVM, so a player on another computer does not
 * receive the text. It is only reached after the headless check. The null owner means no callback
 * when the contents are later replaced.
 */
private void copyToClipboard(String text) {
    StringSelection stringSelection = new StringSelection(text);
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(stringSelection, null);
}
    }
}
