/*
 * Registers a server command that summons one or more dynamxmod:entity_prop entities per call,
 * each looked up by name in the key=value file config/minewache/mw-config/mw-props.cfg. The
 * argument line is split on commas into separate prop definitions. Each definition is parsed into
 * a name, position, rotation, count and per-copy offset. The name is then matched against the
 * file's keys, and the matching key's value becomes the vehicleName of every summoned copy. The
 * file is reread on every execution and on every first-argument completion, so edits to it take
 * effect without a restart.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandProp extends ElementsSarosNewBlocksModMod.ModElement {
   public CommandProp(ElementsSarosNewBlocksModMod instance) {
      super(instance, 285);
   }

   @Override
   public void serverLoad(FMLServerStartingEvent event) {
      event.registerServerCommand(new CommandProp.CommandHandler());
   }

   public static class CommandHandler extends CommandBase {
      @Override
      public String func_71517_b() {
         return "prop";
      }

      public String func_71518_a(ICommandSender sender) {
         return "/prop <string1> x1 c2 cx2 , <string2> x2 c5 cx3";
      }

      public List<String> func_71514_a() {
         return new ArrayList();
      }

      public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
         return true;
      }

      /**
       * Parses all arguments and summons the props. Number and file errors are reported to the
       * sender as messages prefixed with Dateiverwaltung.warning rather than thrown.
       */
      public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
         if (args.length == 0) {
            sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid arguments! Usage: " + this.func_71518_a(sender)));
         } else {
            // Joining with spaces and then splitting on commas with any surrounding whitespace
            // lets a comma stand alone or touch a word. "a x1 , b x2" and "a x1,b x2" both yield
            // the definitions "a x1" and "b x2".
            String fullCommand = String.join(" ", args);
            String[] propDefinitions = fullCommand.split("\\s*,\\s*");

            for(String propDefinition : propDefinitions) {
               String[] propArgs = propDefinition.trim().split("\\s+");
               if (propArgs.length == 0) {
                  sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid prop definition! Usage: " + this.func_71518_a(sender)));
               } else {
                  // The first token is the prop name and every other token is optional. y starts
                  // at 0.25, and any y value given is added to that 0.25, so y1 gives a relative
                  // height of 1.25.
                  String customName = propArgs[0];
                  double x = 0.0D;
                  double y = 0.25D;
                  double z = 0.0D;
                  double rotation = 0.0D;
                  int count = 1;
                  double offsetX = 0.0D;
                  double offsetY = 0.0D;
                  double offsetZ = 0.0D;
                  // Only unprefixed values advance this slot counter, so prefixed ones don't
                  // consume a slot. In "bench x5 3" the 3 still fills slot 1 and overwrites x with
                  // 3.
                  int nonPrefixedArgIndex = 1;

                  for(int i = 1; i < propArgs.length; ++i) {
                     String arg = propArgs[i];

                     try {
                        // A leading ~ is stripped before the prefix checks. "~x2" is read as "x2",
                        // "~3" as the positional 3, and a bare "~" as the positional value 0.
                        if (arg.startsWith("~")) {
                           arg = this.parseCoordinate(arg);
                        }

                        if (arg.startsWith("x")) {
                           x = Double.parseDouble(arg.substring(1));
                        } else if (arg.startsWith("y")) {
                           y = 0.25D + Double.parseDouble(arg.substring(1));
                        } else if (arg.startsWith("z")) {
                           z = Double.parseDouble(arg.substring(1));
                        } else if (arg.startsWith("r")) {
                           rotation = Double.parseDouble(arg.substring(1));
                        } else if (arg.startsWith("c") && !arg.startsWith("cx") && !arg.startsWith("cy") && !arg.startsWith("cz")) {
                           count = Integer.parseInt(arg.substring(1));
                        } else if (arg.startsWith("ox")) {
                           offsetX = Double.parseDouble(arg.substring(2));
                        } else if (arg.startsWith("oy")) {
                           offsetY = Double.parseDouble(arg.substring(2));
                        } else if (arg.startsWith("oz")) {
                           offsetZ = Double.parseDouble(arg.substring(2));
                        } else {
                           // Unprefixed values are taken in order: x, y, z, rotation, count, offset x, offset y, offset z
                           switch(nonPrefixedArgIndex) {
                           case 1:
                              x = Double.parseDouble(arg);
                              break;
                           case 2:
                              y = 0.25D + Double.parseDouble(arg);
                              break;
                           case 3:
                              z = Double.parseDouble(arg);
                              break;
                           case 4:
                              rotation = Double.parseDouble(arg);
                              break;
                           case 5:
                              count = Integer.parseInt(arg);
                              break;
                           case 6:
                              offsetX = Double.parseDouble(arg);
                              break;
                           case 7:
                              offsetY = Double.parseDouble(arg);
                              break;
                           case 8:
                              offsetZ = Double.parseDouble(arg);
                              break;
                           // A ninth unprefixed value returns from the whole method, so any later
                           // comma-separated definitions are not summoned either.
                           default:
                              sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid argument: " + arg));
                              return;
                           }

                           ++nonPrefixedArgIndex;
                        }
                     } catch (NumberFormatException e) {
                        // A bad number also returns from the method. This definition and all
                        // remaining ones are dropped, while earlier definitions have already been
                        // summoned.
                        sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Invalid number format in argument: " + arg));
                        return;
                     }
                  }

                  // The relative path is resolved against the working directory of the server
                  // process.
                  File configFile = new File("config/minewache/mw-config/mw-props.cfg");

                  try {
                     BufferedReader reader = new BufferedReader(new FileReader(configFile));
                     Throwable primaryError = null;

                     try {
                        List<String> matchingProps = new ArrayList();

                        String line;
                        while((line = reader.readLine()) != null) {
                           String[] parts = line.split("=");
                           // Only lines that split into exactly two parts on '=' count. Keys are
                           // matched by case-insensitive prefix, so "bench" matches both "Bench"
                           // and "benchLong", and the earlier line in the file is used.
                           if (parts.length == 2 && parts[0].trim().toLowerCase().startsWith(customName.toLowerCase())) {
                              matchingProps.add(parts[0].trim());
                           }
                        }

                        if (matchingProps.isEmpty()) {
                           sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "No Prop found matching '" + customName + "'."));
                        } else {
                           String propName = matchingProps.get(0);
                           // The file is read a second time to fetch the value of the chosen key.
                           // If the lookup throws, its IOException message is reported by the
                           // catch at the end of this definition.
                           String entityName = this.getEntityNameForProperty(propName, configFile);
                           // Locale.ROOT keeps '.' as the decimal separator, %f prints six
                           // decimals, and rotation goes through %s. So x=2, y=0.25, z=1, rotation
                           // 90 gives "~2.000000 ~0.250000 ~1.000000" and "Rotation:[90.0f]", all
                           // relative to the sender.
                           String summonCommand = String.format(Locale.ROOT, "summon dynamxmod:entity_prop ~%f ~%f ~%f {vehicleName:\"%s\",Rotation:[%sf]}", x, y, z, entityName, rotation);

                           // Offsets are added after each successful summon. Count 3 with offset x
                           // 1, starting from x 2, summons at x 2, 3 and 4. A count of zero or
                           // less summons nothing.
                           for(int j = 0; j < count; ++j) {
                              // The series stops at the first summon whose execution returns zero
                              // or less; later copies are not attempted.
                              if (server.func_71187_D().func_71556_a(sender, summonCommand) <= 0) {
                                 break;
                              }

                              x += offsetX;
                              y += offsetY;
                              z += offsetZ;
                              summonCommand = String.format(Locale.ROOT, "summon dynamxmod:entity_prop ~%f ~%f ~%f {vehicleName:\"%s\",Rotation:[%sf]}", x, y, z, entityName, rotation);
                           }
                        }
                     } catch (Throwable error) {
                        // The primaryError bookkeeping closes the reader on every path. When the
                        // body threw, any close failure is attached as suppressed, so the body's
                        // exception is the one that propagates.
                        primaryError = error;
                        throw error;
                     } finally {
                        if (reader != null) {
                           if (primaryError != null) {
                              try {
                                 reader.close();
                              } catch (Throwable closeError) {
                                 primaryError.addSuppressed(closeError);
                              }
                           } else {
                              reader.close();
                           }
                        }

                     }
                  } catch (IOException e) {
                     // A read failure or an unmatched key abandons only this definition; the outer
                     // loop continues with the next one.
                     sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Error reading configuration file: " + e.getMessage()));
                  }
               }
            }
         }

      }

      /**
       * Called only for tokens starting with ~. It turns them into text the prefix parser
       * understands, with a bare ~ becoming the number 0.
       */
      private String parseCoordinate(String arg) {
         return arg.equals("~") ? "0" : arg.substring(1);
      }

      /**
       * Returns the trimmed value of the first line whose trimmed key equals propName, ignoring
       * case. If no line matches, the reader is closed and the IOException below is thrown to the
       * caller.
       */
      private String getEntityNameForProperty(String propName, File configFile) throws IOException {
         BufferedReader reader = new BufferedReader(new FileReader(configFile));
         Throwable primaryError = null;

         try {
            String line;
            while((line = reader.readLine()) != null) {
               String[] parts = line.split("=");
               if (parts.length == 2 && parts[0].trim().equalsIgnoreCase(propName)) {
                  return parts[1].trim();
               }
            }
         } catch (Throwable error) {
            primaryError = error;
            throw error;
         } finally {
            if (reader != null) {
               if (primaryError != null) {
                  try {
                     reader.close();
                  } catch (Throwable closeError) {
                     primaryError.addSuppressed(closeError);
                  }
               } else {
                  reader.close();
               }
            }

         }

         throw new IOException(Dateiverwaltung.warning + "Property '" + propName + "' not found in configuration file.");
      }

      @Override
      public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
         // Completes only the first argument, offering every key found in the config file. On a
         // read error the sender is told, and the keys collected before the error are still passed
         // to func_175762_a with args.
         if (args.length == 1) {
            List<String> completions = new ArrayList();
            File configFile = new File("config/minewache/mw-config/mw-props.cfg");

            try {
               BufferedReader reader = new BufferedReader(new FileReader(configFile));
               Throwable primaryError = null;

               try {
                  String line;
                  while((line = reader.readLine()) != null) {
                     String[] parts = line.split("=");
                     if (parts.length == 2) {
                        completions.add(parts[0].trim());
                     }
                  }
               } catch (Throwable error) {
                  primaryError = error;
                  throw error;
               } finally {
                  if (reader != null) {
                     if (primaryError != null) {
                        try {
                           reader.close();
                        } catch (Throwable closeError) {
                           primaryError.addSuppressed(closeError);
                        }
                     } else {
                        reader.close();
                     }
                  }

               }
            } catch (IOException e) {
               sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Error reading configuration file: " + e.getMessage()));
            }

            return func_175762_a(args, completions);
         } else {
            return super.func_184883_a(server, sender, args, targetPos);
         }
      }

      public boolean func_82358_a(String[] args, int index) {
         return false;
      }
   }
}
