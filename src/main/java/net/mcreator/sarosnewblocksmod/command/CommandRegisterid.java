/*
 * Registers a player command that records an ID entry in a MySQL table named ausweis. It then
 * gives the player an ItemAusweis or ItemAusweisw stack carrying the same data in NBT. The handler
 * validates the five arguments and the sender, then hands off to insertPlayerData. That method
 * refuses a second registration for the same UUID and world, picks the next id as the table
 * maximum plus one, converts the date to yyyy-MM-dd, and inserts the row before calling
 * giveAusweis. Connection settings and the on/off switch are static fields of Dateiverwaltung.
 */
package net.mcreator.sarosnewblocksmod.command;

import com.mojang.authlib.GameProfile;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemAusweis;
import net.mcreator.sarosnewblocksmod.item.ItemAusweisw;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRegisterid extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandRegisterid(ElementsSarosNewBlocksModMod instance) {
      super(instance, 282);
   }

   @Override
   public void serverLoad(FMLServerStartingEvent event) {
      event.registerServerCommand(new CommandRegisterid.CommandHandler());
   }

   public static class CommandHandler extends CommandBase {
      @Override
      public String func_71517_b() {
         return "registerid";
      }

      public String func_71518_a(ICommandSender sender) {
         return "/registerid <Firstname> <Lastname> <Date> <Height> <Sex>";
      }

      /**
       * The MySQL switch is checked first. Then exactly five arguments from an EntityPlayerMP are
       * required; any other sender or argument count gets the syntax_error message.
       */
      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) throws CommandException {
         if (!Dateiverwaltung.useMySQL) {
            LangNetworkHandler.sendTranslationMessage(sender, "command.registerid.mysql_not_connected", Dateiverwaltung.warning);
         } else if (cmd.length == 5 && sender instanceof EntityPlayerMP) {
            // First name, last name and sex must consist of ASCII letters only. Values with
            // digits, hyphens or accented letters become null and lead to the syntax error. Date
            // and height are taken without any check here.
            String name = cmd.length >= 1 && isAlpha(cmd[0]) ? cmd[0] : null;
            String lastName = cmd.length >= 2 && isAlpha(cmd[1]) ? cmd[1] : null;
            String date = cmd.length >= 3 ? cmd[2] : null;
            String height = cmd.length >= 4 ? cmd[3] : null;
            String sex = cmd.length >= 5 && isAlpha(cmd[4]) ? cmd[4] : null;
            if (name != null && lastName != null && date != null && height != null && sex != null) {
               EntityPlayerMP player = (EntityPlayerMP)sender;

               try {
                  GameProfile gameProfile = player.func_146103_bH();
                  if (gameProfile != null) {
                     UUID playerUUID = gameProfile.getId();
                     CommandRegisterid.insertPlayerData(player, playerUUID.toString(), name, lastName, date, height, sex);
                  } else {
                     LangNetworkHandler.sendTranslationMessage(sender, "command.registerid.profile_error", Dateiverwaltung.warning);
                  }

                  // func_71053_j runs after either the insert attempt or the profile error,
                  // whatever insertPlayerData decided, since that method reports its own failures.
                  player.func_71053_j();
               } catch (Exception e) {
                  LangNetworkHandler.sendTranslationMessage(sender, "command.registerid.processing_error", Dateiverwaltung.warning);
                  e.printStackTrace();
               }

            } else {
               LangNetworkHandler.sendTranslationMessage(sender, "command.registerid.syntax_error", Dateiverwaltung.warning);
            }
         } else {
            LangNetworkHandler.sendTranslationMessage(sender, "command.registerid.syntax_error", Dateiverwaltung.warning);
         }
      }

      private static boolean isAlpha(String str) {
         // An empty string fails, because the pattern needs at least one letter.
         return Pattern.matches("[a-zA-Z]+", str);
      }

      public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
         return true;
      }

      @Override
      public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
         // Offers a placeholder or sample values for each argument position. Position five offers
         // m and w, and "w" is the value giveAusweis maps to ItemAusweisw.
         if (args.length == 1) {
            return Collections.singletonList("Firstname");
         } else if (args.length == 2) {
            return Collections.singletonList("Lastname");
         } else if (args.length == 3) {
            return Arrays.asList("Date", "01.01.2000", "05.05.1995");
         } else if (args.length == 4) {
            return Arrays.asList("Height", "1.80", "1.75");
         } else if (args.length == 5) {
            return Arrays.asList("m", "w");
         } else {
            return Collections.emptyList();
         }
      }

      public boolean func_82358_a(String[] string, int index) {
         return true;
      }
   }

   public static void insertPlayerData(EntityPlayer player, String uuid, String name, String lastName, String date, String height, String sex) {
      if (!Dateiverwaltung.useMySQL) {
         System.err.println("Warning: MySQL is not activated, ID card not stored in MySQL.");
      } else {
         // The URL fixes port 3306 and requires SSL with server certificate verification.
         String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
         String user = Dateiverwaltung.username;
         String password = Dateiverwaltung.password;
         // Height is normalised before connecting: "1,80" becomes 1.8, and anything unparsable
         // becomes 0.0 instead of failing.
         double newHeight = stringToDouble(height);

         try (Connection connection = DriverManager.getConnection(url, user, password)) {
            String worldName = getWorldName((EntityPlayerMP)player);

            // A row with the same uuid and world means the player is already registered there. The
            // method then returns without inserting and without giving an item, so one UUID can
            // register once per world.
            try (PreparedStatement existingPlayerStatement = connection.prepareStatement("SELECT id FROM ausweis WHERE uuid = ? AND world = ?")) {
               existingPlayerStatement.setString(1, uuid);
               existingPlayerStatement.setString(2, worldName);
               ResultSet existingPlayerResult = existingPlayerStatement.executeQuery();
               if (existingPlayerResult.next()) {
                  LangNetworkHandler.sendTranslationMessage(player, "command.registerid.already_registered", Dateiverwaltung.warning);
                  return;
               }
            }

            int nextID = 1;
            // MAX(id) on an empty table is SQL NULL, which getInt reads as 0, so the first id is
            // 1. With a current maximum of 41, the new id is 42.
            try (PreparedStatement maxIdStatement = connection.prepareStatement("SELECT MAX(id) AS max_id FROM ausweis")) {
               ResultSet maxIdResult = maxIdStatement.executeQuery();
               if (maxIdResult.next()) {
                  nextID = maxIdResult.getInt("max_id") + 1;
               }
            }

            // dd.MM.yyyy -> yyyy-MM-dd
            String[] parts = date.split("\\.");
            // For example, 05.05.1995 becomes 1995-05-05. A date with fewer than two dots throws
            // ArrayIndexOutOfBoundsException, which the outer catch turns into the register_error
            // message.
            String newDate = parts[2] + "-" + parts[1] + "-" + parts[0];
            String insertDataQuery = "INSERT INTO ausweis (id, uuid, name, lastname, date, size, sex, world) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
            try (PreparedStatement insertStatement = connection.prepareStatement(insertDataQuery)) {
               insertStatement.setInt(1, nextID);
               insertStatement.setString(2, uuid);
               insertStatement.setString(3, name);
               insertStatement.setString(4, lastName);
               insertStatement.setString(5, newDate);
               // The parsed height is stored as text, for example 1.8 for the input 1.80. The item
               // still receives the height exactly as typed.
               insertStatement.setString(6, String.valueOf(newHeight));
               insertStatement.setString(7, sex);
               insertStatement.setString(8, worldName);
               int result = insertStatement.executeUpdate();
               // executeUpdate returns a row count, so an insert that completes without throwing
               // takes the success branch and the item is given.
               if (result >= 0) {
                  LangNetworkHandler.sendTranslationMessage(player, "command.registerid.success", Dateiverwaltung.standard);
                  giveAusweis(player, name, lastName, date, height, sex, uuid);
               } else {
                  LangNetworkHandler.sendTranslationMessage(player, "command.registerid.register_error", Dateiverwaltung.warning);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            LangNetworkHandler.sendTranslationMessage(player, "command.registerid.register_error", Dateiverwaltung.warning);
         }

      }
   }

   private static void giveAusweis(EntityPlayer player, String name, String lastName, String date, String height, String sex, String uuid) {
      // Only the exact lowercase "w" selects ItemAusweisw; every other value, including "W", gets
      // ItemAusweis.
      ItemStack ausweis = new ItemStack(sex.equals("w") ? ItemAusweisw.block : ItemAusweis.block);
      NBTTagCompound nbt = new NBTTagCompound();
      List<String> lore = Arrays.asList(name, lastName, date, height, sex, uuid);
      // The six values are stored comma-joined under the AusweisData key, for example
      // "A,B,05.05.1995,1.80,m," followed by the UUID.
      nbt.func_74778_a("AusweisData", String.join(",", lore));
      ausweis.func_77982_d(nbt);
      // When func_191521_c returns false for the stack, the same stack is passed to func_71019_a
      // instead.
      if (!player.func_191521_c(ausweis)) {
         player.func_71019_a(ausweis, false);
      }

   }

   public static double stringToDouble(String height) {
      height = height.replace(",", ".");

      try {
         return Double.parseDouble(height);
      } catch (NumberFormatException e) {
         System.out.println("Error parsing height to double: " + e.getMessage());
         return 0.0D;
      }
   }

   private static String getWorldName(EntityPlayerMP player) {
      // The same name is used for the duplicate check and for the world column, so both always
      // refer to the player's current server world.
      return player.func_71121_q().func_72860_G().func_75765_b().getName();
   }
}
