/*
 * Registers a /warps command that lists every warp found in WARPS.warpinfo to the sender. The file
 * is read top to bottom. Each header line made of a bare name followed by "{" starts an entry, and
 * the next three lines are folded into one info string that is sent with the name through
 * LangNetworkHandler. Any argument, or a file that cannot be read, gets a translated error message
 * instead.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandWarps extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandWarps(ElementsSarosNewBlocksModMod instance) {
      super(instance, 256);
   }

   public void serverLoad(FMLServerStartingEvent event) {
      event.registerServerCommand(new CommandWarps.CommandHandler());
   }

   public static class CommandHandler implements ICommand {
      String standardFarbe = Dateiverwaltung.standard;
      String warpnameFarbe = Dateiverwaltung.warpname;
      String sucessFarbe = Dateiverwaltung.sucess;
      String errorFarbe = Dateiverwaltung.error;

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
         // Offers no completions for any input.
         return new ArrayList();
      }

      public boolean func_82358_a(String[] args, int index) {
         return false;
      }

      public String func_71517_b() {
         return "warps";
      }

      public String func_71518_a(ICommandSender sender) {
         return "/warps [<arguments>]";
      }

      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
         // Only the bare command lists warps; any argument at all gets the usage message.
         if(cmd.length == 0) {
            try {
               String fileName = server.func_71218_a(0).func_72860_G().func_75765_b().getPath() + "/Minewachemod/WARPS.warpinfo";
               BufferedReader reader = new BufferedReader(new FileReader(fileName));
               // The title is sent only after the file opens, so a missing file produces the error
               // message without a title.
               LangNetworkHandler.sendTranslationMessage(sender, "command.warps.list_title", this.standardFarbe);

               String line;
               while((line = reader.readLine()) != null) {
                  // The matches call needs the whole line to be optional whitespace, letters or
                  // digits, optional whitespace and "{". So "home {" is a header, but "home { x"
                  // and "my-warp {" are not. This is stricter than the completion parsing in
                  // CommandWarprq, which accepts any line containing a brace.
                  if(line.matches("\\s*[a-zA-Z0-9]+\\s*\\{")) {
                     String warpName = line.substring(0, line.indexOf('{')).trim();
                     StringBuilder warpInfo = new StringBuilder();

                     // the three lines after the header hold the warp's data
                     for(int i = 0; i < 3; ++i) {
                        // Each line is trimmed and followed by a space, so data lines "  a", "b "
                        // and "c" become "a b c ". These reads consume the data lines, so the
                        // outer loop resumes after them.
                        line = reader.readLine().trim();
                        warpInfo.append(line).append(" ");
                     }

                     LangNetworkHandler.sendTranslationMessage(sender, "command.warps.entry", this.warpnameFarbe, warpName, this.standardFarbe, warpInfo.toString());
                  }
               }

               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
               // If a read fails after some entries were sent, those entries stay shown and are
               // followed by this error message.
               LangNetworkHandler.sendTranslationMessage(sender, "command.warps.error_reading", this.errorFarbe);
            }
         } else {
            LangNetworkHandler.sendTranslationMessage(sender, "command.warps.usage", this.errorFarbe);
         }

      }
   }
}
