/*
 * Registers a /warprq server command that lets one player ask another player, or every other
 * player, to travel to a named warp, and handles the answer. The two-argument form sends the
 * request. The target gets a clickable accept/reject line whose click events run this same command
 * in its four-argument form, carrying the warp name, the target as typed, the requester and the
 * chosen action. On accept, the answering player runs /warp with the warp name and the requester
 * is told; on reject, both sides get a message. Tab completion reads warp names from a
 * WARPS.warpinfo file and offers online player names.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandWarprq extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandWarprq(ElementsSarosNewBlocksModMod instance) {
      super(instance, 257);
   }

   public void serverLoad(FMLServerStartingEvent event) {
      // A new CommandHandler is built on each server-start event, so its prefix fields take the
      // Dateiverwaltung values current at that moment.
      event.registerServerCommand(new CommandWarprq.CommandHandler());
   }

   public static class CommandHandler implements ICommand {
      /**
       * These strings are read once, when the handler is constructed, so later reassignment of the
       * Dateiverwaltung fields is not seen by this instance. They are prepended to text or passed
       * to LangNetworkHandler alongside each message key.
       */
      String standardFarbe = Dateiverwaltung.standard;
      String warningFarbe = Dateiverwaltung.warning;
      String sucessFarbe = Dateiverwaltung.sucess;
      String warpnameFarbe = Dateiverwaltung.warpname;
      String playernameFarbe = Dateiverwaltung.playername;
      String sendernameFarbe = Dateiverwaltung.sendername;
      String errorFarbe = Dateiverwaltung.error;

      public int compareTo(ICommand c) {
         // Orders handlers by the string from func_71517_b, which is "warprq" here.
         return this.func_71517_b().compareTo(c.func_71517_b());
      }

      public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
         return true;
      }

      public List<String> func_71514_a() {
         return new ArrayList();
      }

      /**
       * Completion depends only on how many words are typed: one word offers warp names, two words
       * offer player names, and more words offer nothing.
       */
      public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
         List<String> completions;
         if(args.length == 1) {
            completions = new ArrayList();

            try {
               // The path from the server chain gets /Minewachemod/WARPS.warpinfo appended, and
               // the file is read again on every completion request, so no name list is cached.
               String fileName = server.func_71218_a(0).func_72860_G().func_75765_b().getPath() + "/Minewachemod/WARPS.warpinfo";
               BufferedReader reader = new BufferedReader(new FileReader(fileName));

               String line;
               while((line = reader.readLine()) != null) {
                  // Any line containing "{" counts as a warp header, and the name is the trimmed
                  // text before the first brace, so "  home {" gives "home". The startsWith test
                  // is case-sensitive, and an empty first word matches every name.
                  if(line.contains("{")) {
                     String warpName = line.trim().split("\\{")[0].trim();
                     if(warpName.startsWith(args[0])) {
                        completions.add(warpName);
                     }
                  }
               }

               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }

            return completions;
         } else if(args.length == 2) {
            completions = new ArrayList();
            // Each entry of the player list is cast to EntityPlayerMP and kept when its name
            // begins with the second word.
            Iterator playerIterator = server.func_184103_al().func_181057_v().iterator();

            while(playerIterator.hasNext()) {
               EntityPlayerMP player = (EntityPlayerMP)playerIterator.next();
               if(player.func_70005_c_().startsWith(args[1])) {
                  completions.add(player.func_70005_c_());
               }
            }

            return completions;
         } else {
            return Collections.emptyList();
         }
      }

      public boolean func_82358_a(String[] args, int index) {
         return true;
      }

      public String func_71517_b() {
         return "warprq";
      }

      public String func_71518_a(ICommandSender sender) {
         return "/warprq <warpname> <playername>";
      }

      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
         // Four words mean an answer to a request, normally arriving from a click on the buttons
         // built below, in the order warp, target as typed, requester name, action.
         if(cmd.length == 4) {
            String warpName = cmd[0];
            String targetName = cmd[1];
            String senderName = cmd[2];
            String action = cmd[3];
            // The requester is looked up by name only to notify them; if the lookup gives null,
            // the answer still takes effect, just without that notice.
            EntityPlayerMP senderPlayer = server.func_184103_al().func_152612_a(senderName);
            // The sender counts as the target only when it is a player and the typed target is
            // either its own name or "@a". The "@a" case is needed because broadcast buttons embed
            // "@a" rather than each recipient's name. Any other combination returns silently.
            EntityPlayerMP target = sender instanceof EntityPlayerMP && (targetName.equals("@a") || targetName.equals(sender.func_70005_c_())) ? (EntityPlayerMP)sender : null;
            if(target == null) {
               return;
            }

            if(action.equals("accept")) {
               // The warp happens by dispatching "/warp " plus the warp name with the target as
               // the command sender, so the target runs /warp itself.
               server.func_71187_D().func_71556_a(target, "/warp " + warpName);
               if(senderPlayer != null) {
                  LangNetworkHandler.sendTranslationMessage(senderPlayer, "command.warprq.accept_success", this.sucessFarbe, target.func_70005_c_());
               }
            } else if(action.equals("reject")) {
               if(senderPlayer != null) {
                  LangNetworkHandler.sendTranslationMessage(senderPlayer, "command.warprq.reject_success", this.warningFarbe, target.func_70005_c_());
               }
               LangNetworkHandler.sendTranslationMessage(target, "command.warprq.reject_target", this.warningFarbe, senderName);
            }
         } else {
            TextComponentTranslation rejectLabel;
            TextComponentString acceptComponent;
            // Two words start a request; any word count other than two or four only gets the usage
            // message.
            if(cmd.length == 2) {
               String warpName = cmd[0];
               String targetName = cmd[1];
               String senderName = sender.func_70005_c_();
               // Both click commands carry the requester's name as the third word so the
               // four-argument form knows whom to notify. For example, requester P1 typing
               // "/warprq home P2" produces "/warprq home P2 P1 accept".
               String acceptCommand = "/warprq " + warpName + " " + targetName + " " + sender.func_70005_c_() + " accept";
               String rejectCommand = "/warprq " + warpName + " " + targetName + " " + sender.func_70005_c_() + " reject";
               // The lookup runs before the "@a" test, so for a broadcast its result is unused;
               // for a single name, a null result is reported as player not found.
               EntityPlayerMP target = server.func_184103_al().func_152612_a(targetName);
               if(targetName.equals("@a")) {
                  Iterator playerIterator = server.func_184103_al().func_181057_v().iterator();

                  while(playerIterator.hasNext()) {
                     EntityPlayerMP player = (EntityPlayerMP)playerIterator.next();
                     // Every player in the list except the requester, matched by name, gets a
                     // freshly built accept/reject pair.
                     if(!player.func_70005_c_().equals(senderName)) {
                        // Each label is a plain string: a prefix, "[", a prefix, the func_150260_c
                        // text of a translation component, a prefix and "]". The accept label ends
                        // in a space so the reject button follows it with a gap.
                        acceptComponent = new TextComponentString(this.standardFarbe + "[" + this.sucessFarbe + (new TextComponentTranslation("command.warprq.accept", new Object[0])).func_150260_c() + this.standardFarbe + "] ");
                        // Clicking runs acceptCommand as the clicking player, and hovering shows
                        // the translated accept hint.
                        acceptComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, acceptCommand));
                        acceptComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(this.standardFarbe + (new TextComponentTranslation("command.warprq.accept_hover", new Object[0])).func_150260_c())));
                        TextComponentString rejectComponent = new TextComponentString(this.standardFarbe + "[" + this.warningFarbe + (new TextComponentTranslation("command.warprq.reject", new Object[0])).func_150260_c() + this.standardFarbe + "]");
                        rejectComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rejectCommand));
                        rejectComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(this.standardFarbe + (new TextComponentTranslation("command.warprq.reject_hover", new Object[0])).func_150260_c())));
                        // The accept and reject components are joined with func_150257_a and sent
                        // as one message per recipient.
                        player.func_145747_a(acceptComponent.func_150257_a(rejectComponent));
                     }
                  }

                  // The requester is told the broadcast went out even when no other player was in
                  // the list.
                  LangNetworkHandler.sendTranslationMessage(sender, "command.warprq.broadcast_sent", this.standardFarbe);
               } else if(target == null) {
                  LangNetworkHandler.sendTranslationMessage(sender, "command.warprq.player_not_found", this.warningFarbe, targetName);
               } else {
                  // A single target first gets a line naming the requester and the warp, then the
                  // clickable pair as its own message; after that, the requester gets a
                  // confirmation.
                  LangNetworkHandler.sendTranslationMessage(target, "command.warprq.request_message", this.sendernameFarbe, senderName, warpName);
                  acceptComponent = new TextComponentString(this.standardFarbe + "[" + this.sucessFarbe + (new TextComponentTranslation("command.warprq.accept", new Object[0])).func_150260_c() + this.standardFarbe + "] ");
                  acceptComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, acceptCommand));
                  acceptComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(this.standardFarbe + (new TextComponentTranslation("command.warprq.accept_hover", new Object[0])).func_150260_c())));
                  rejectLabel = new TextComponentTranslation("command.warprq.reject", new Object[0]);
                  TextComponentString rejectComponent = new TextComponentString(this.standardFarbe + "[" + this.warningFarbe + rejectLabel.func_150260_c() + this.standardFarbe + "]");
                  rejectComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rejectCommand));
                  rejectComponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(this.standardFarbe + (new TextComponentTranslation("command.warprq.reject_hover", new Object[0])).func_150260_c())));
                  target.func_145747_a(acceptComponent.func_150257_a(rejectComponent));
                  LangNetworkHandler.sendTranslationMessage(sender, "command.warprq.request_sent", this.standardFarbe, targetName);
               }
            } else {
               LangNetworkHandler.sendTranslationMessage(sender, "command.warprq.usage", this.warningFarbe);
            }
         }

      }
   }
}
