/*
 * Registers a server command that takes no arguments and passes five fixed values to the object
 * reached through server.func_71218_a(0).func_72912_H(). It then reports the outcome to the sender
 * through LangNetworkHandler using translation keys. Any argument is treated as an error, and
 * nothing is changed in that case.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRain extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandRain(ElementsSarosNewBlocksModMod instance) {
      super(instance, 265);
   }

   @Override
   public void serverLoad(FMLServerStartingEvent event) {
      event.registerServerCommand(new CommandRain.CommandHandler());
   }

   public static class CommandHandler implements ICommand {
      /**
       * Both fields copy Dateiverwaltung's values once, when the handler is built at server start.
       */
      private final String standardFarbe;
      private final String warningFarbe;

      public CommandHandler() {
         this.standardFarbe = Dateiverwaltung.standard;
         this.warningFarbe = Dateiverwaltung.warning;
      }

      @Override
      public int compareTo(ICommand c) {
         // Handlers are ordered by comparing the strings their func_71517_b methods return.
         return this.func_71517_b().compareTo(c.func_71517_b());
      }

      public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
         // The result comes from the sender's own func_70003_b check, called with level 2 and the
         // node "minewache.command.rain".
         return sender.func_70003_b(2, "minewache.command.rain");
      }

      public List<String> func_71514_a() {
         return new ArrayList();
      }

      public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
         return new ArrayList();
      }

      public boolean func_82358_a(String[] args, int index) {
         return false;
      }

      @Override
      public String func_71517_b() {
         return "rain";
      }

      public String func_71518_a(ICommandSender sender) {
         // The usage text is resolved from the command.rain.usage translation key each time it is
         // requested.
         return (new TextComponentTranslation("command.rain.usage", new Object[0])).func_150260_c();
      }

      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
         // Any argument at all only sends the argument_error message and leaves everything
         // unchanged.
         if (cmd.length > 0) {
            LangNetworkHandler.sendTranslationMessage(sender, "message.rain.argument_error", Dateiverwaltung.warning);
         } else {
            // All five setters target the object for index 0 whatever the sender's location, and
            // the success message is sent only after the last of them.
            server.func_71218_a(0).func_72912_H().func_176142_i(0);
            server.func_71218_a(0).func_72912_H().func_76080_g(6000);
            server.func_71218_a(0).func_72912_H().func_76090_f(0);
            server.func_71218_a(0).func_72912_H().func_76084_b(true);
            server.func_71218_a(0).func_72912_H().func_76069_a(false);
            LangNetworkHandler.sendTranslationMessage(sender, "message.rain.success", Dateiverwaltung.standard);
         }

      }
   }
}
