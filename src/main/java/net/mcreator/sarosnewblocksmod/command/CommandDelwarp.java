/*
 * Registers a command that removes a named warp from the WARPS.warpinfo file in the Minewachemod
 * folder of world 0's save directory. The file is read as blocks in which a header line "<name> {"
 * is followed by six lines belonging to that warp. Deletion reads every line and drops each
 * matching header together with its six following lines. It then rewrites the file with what
 * remains. The one-argument list method reads the same file and returns the text before "{" on
 * each line that contains one. Replies go through LangNetworkHandler with translation keys and
 * colour strings held in fields.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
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
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandDelwarp extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandDelwarp(ElementsSarosNewBlocksModMod instance) {
        super(instance, 308);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {
        /**
         * These colour strings are copied from Dateiverwaltung's static fields when the handler is
         * created. If Dateiverwaltung is reassigned afterwards, this handler keeps the old values.
         */
        String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String sucessFarbe = Dateiverwaltung.sucess;
        String warpnameFarbe = Dateiverwaltung.warpname;
        String errorFarbe = Dateiverwaltung.error;

        @Override
        public int compareTo(ICommand c) {
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return sender.func_70003_b(2, "minewachemod.command.delwarp");
        }

        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // Names are returned only when exactly one argument is present; any other count gets
            // an empty list.
            if (args.length == 1) {
                // Lese die Warps aus der WARPS.warpinfo-Datei
                List<String> warpNames = new ArrayList<>();

                try {
                    // The path is built as a string with "/" separators, whereas execution builds
                    // it from File objects; both reach the same file.
                    String fileName = server.func_71218_a(0).func_72860_G().func_75765_b().getPath() + "/Minewachemod/WARPS.warpinfo";
                    BufferedReader reader = new BufferedReader(new FileReader(fileName));
                    String line;

                    while ((line = reader.readLine()) != null) {
                        if (line.contains("{")) {
                            // Any line containing "{" counts as a header, and the name is the
                            // trimmed text before the first "{", so "home {" yields "home".
                            String warpName = line.substring(0, line.indexOf("{")).trim();
                            warpNames.add(warpName);
                        }
                    }

                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return warpNames;
            }
            return new ArrayList<>();
        }
        public boolean func_82358_a(String[] args, int index) {
            return false;
        }

        @Override
        public String func_71517_b() {
            return "delwarp";
        }

        public String func_71518_a(ICommandSender sender) {
            return new TextComponentTranslation("command.delwarp.usage").func_150260_c();
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Exactly one argument is accepted; zero or several both just produce the usage
            // message.
            if (cmd.length != 1) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.delwarp.usage", standardFarbe);
                return;
            }
            String warpName = cmd[0];
            File directory = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "Minewachemod");
            File file = new File(directory, "WARPS.warpinfo");
            // Without the file there is nothing to delete, so this case is reported as an empty
            // list.
            if (!file.exists()) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.delwarp.list_empty", warningFarbe);
                return;
            }
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                List<String> lines = new ArrayList<String>();
                String line;
                boolean warpFound = false;
                while ((line = reader.readLine()) != null) {
                    // The match needs the exact prefix "name {". A line "home {" matches for the
                    // argument "home", but "homes {" does not. Because the loop keeps going after
                    // a match, every entry with that header is removed, not just the first.
                    if (line.startsWith(warpName + " {")) {
                        warpFound = true;
                        // Skip the six lines that belong to this warp entry
                        for (int i = 0; i < 6; ++i) {
                            // The six lines are consumed without checking their content. If the
                            // file ends early, readLine returns null here, and the outer loop then
                            // stops.
                            reader.readLine();
                        }
                        continue;
                    }
                    lines.add(line);
                }
                reader.close();
                // When nothing matched, the method returns before the writer is created, so the
                // file is left untouched.
                if (!warpFound) {
                    LangNetworkHandler.sendTranslationMessage(sender, "command.delwarp.not_found", warningFarbe, warpName);
                    return;
                }
                // Opening the FileWriter empties the file, and then each kept line is written back
                // followed by "\n".
                FileWriter writer = new FileWriter(file);
                for (String newLine : lines) {
                    writer.write(newLine + "\n");
                }
                writer.close();
                LangNetworkHandler.sendTranslationMessage(sender, "command.delwarp.deleted", sucessFarbe, warpName);
            } catch (IOException e) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.delwarp.delete_error", errorFarbe);
                e.printStackTrace();
            }
        }
    }
}
