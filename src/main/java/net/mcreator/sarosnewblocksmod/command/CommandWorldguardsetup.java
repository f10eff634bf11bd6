/*
 * Registers /worldguardsetup, which creates a region by dispatching rg commands as the calling
 * player and then configures it. The create command is dispatched at once. The priority and flag
 * commands, plus the confirmation, are passed as one task to func_152344_a rather than being
 * dispatched directly in this call.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandWorldguardsetup extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandWorldguardsetup(ElementsSarosNewBlocksModMod instance) {
      super(instance, 323);
   }

   public void serverLoad(FMLServerStartingEvent event) {
      event.registerServerCommand(new CommandWorldguardsetup.CommandHandler());
   }

   public static class CommandHandler implements ICommand {
      public int compareTo(ICommand c) {
         return this.func_71517_b().compareTo(c.func_71517_b());
      }

      public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
         return true;
      }

      public List<String> func_71514_a() {
         return new ArrayList();
      }

      public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
         return new ArrayList();
      }

      public boolean func_82358_a(String[] args, int index) {
         return true;
      }

      public String func_71517_b() {
         return "worldguardsetup";
      }

      public String func_71518_a(ICommandSender sender) {
         return "/worldguardsetup [<regionname>]";
      }

      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
         // Only player senders are handled; any other sender gets no response.
         if(sender instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP)sender;
            if(cmd.length > 0) {
               // Only the first word is used as the region name; further words are ignored, and
               // the name is pasted into each command string exactly as typed.
               String regionName = cmd[0];
               server.func_71187_D().func_71556_a(sender, "rg create " + regionName);
               server.func_184102_h().func_152344_a(() -> {
                  // The region gets priority 2, group member is allowed block-break and
                  // block-place, and the interact and use flags are set to none.
                  server.func_71187_D().func_71556_a(sender, "rg setpriority " + regionName + " 2");
                  server.func_71187_D().func_71556_a(sender, "rg flag " + regionName + " block-break -g member allow");
                  server.func_71187_D().func_71556_a(sender, "rg flag " + regionName + " block-place -g member allow");
                  server.func_71187_D().func_71556_a(sender, "rg flag " + regionName + " interact none");
                  server.func_71187_D().func_71556_a(sender, "rg flag " + regionName + " use none");
                  // The success text is sent without checking the outcome of any dispatched
                  // command, and it is fixed German text rather than a translation key.
                  player.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "WorldGuard Region \'" + regionName + "\' erfolgreich erstellt und konfiguriert."));
               });
            } else {
               player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Verwendung: /worldguardsetup <regionname>"));
            }
         }

      }
   }
}
