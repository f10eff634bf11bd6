/*
 * Registers a "/spawn" command that moves the calling player to a position stored in a text file
 * inside the world's save folder. A call with no arguments first sends a success message. For
 * player senders it then reads the file: the first line is skipped, three coordinate lines are
 * parsed after a two-character prefix, and yaw and pitch are taken from the text after a colon.
 * All five values go to the player's network connection as the new location. A missing file or a
 * read or number error produces an error message, which arrives after the success message has
 * already been sent.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag

public class CommandSpawn extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSpawn(ElementsSarosNewBlocksModMod instance) {

	    super(instance, 280);

	}

	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new CommandHandler());

	}

	public static class CommandHandler extends CommandBase {
        /**
         * Only the warning, standard and error colours are used in this class.
         */
        private final String standardFarbe = Dateiverwaltung.standard;
        private final String warningFarbe = Dateiverwaltung.warning;
        private final String errorFarbe = Dateiverwaltung.error;
        private final String successFarbe = Dateiverwaltung.sucess;

        /**
         * Orders commands alphabetically by their name string.
         */
        public int compareTo(ICommand c) {
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Requires level 2 together with the spawn permission node.
            return sender.func_70003_b(2, "sarosnewblocksmod.command.spawn");
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] string, int index) {
            // Returns false for every index.
            return false;
        }

        @Override
        public String func_71517_b() {
            return "spawn";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/spawn";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Any argument at all, such as "/spawn home", only draws a warning, and no file is
            // read.
            if (cmd.length > 0) {
                // Bei ungültigen Argumenten
                LangNetworkHandler.sendTranslationMessage(sender, "command.spawn.invalid_args", warningFarbe);
                return;
            }

            // Erfolgsnachricht
            LangNetworkHandler.sendTranslationMessage(sender, "command.spawn.teleport_success", standardFarbe);

            // Spieler zum gespeicherten Spawn teleportieren
            if (sender instanceof EntityPlayerMP) {
                // Senders that are not players, such as the console, get the success message but
                // are not moved.
                EntityPlayerMP player = (EntityPlayerMP) sender;
                sendSpawnData(player, sender);
            }
        }

        private void sendSpawnData(EntityPlayerMP player, ICommandSender sender) {
            try {
                // The save directory comes from the sender's world, so the file looked up is
                // <world folder>/Minewachemod/spawn.spawninfo.
                File worldFolder = sender.func_130014_f_().func_72860_G().func_75765_b();
                File minewachemodFolder = new File(worldFolder, "Minewachemod");
                File dataFile = new File(minewachemodFolder, "spawn.spawninfo");

                // Without the file no coordinates exist, so the player stays put and only the
                // error message is sent.
                if (dataFile.exists()) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(dataFile))) {
                        // Skip the first line
                        reader.readLine();

                        // Read x, y, z coordinates
                        double x = Double.parseDouble(reader.readLine().substring(2));
                        // Each coordinate line loses its first two characters before parsing; for
                        // example a line "y=64.5" yields 64.5.
                        double y = Double.parseDouble(reader.readLine().substring(2));
                        double z = Double.parseDouble(reader.readLine().substring(2));

                        // Read yaw and pitch
                        String yawLine = reader.readLine().split(":")[1].trim();
                        // Only the part between the first and second colon is used, trimmed; for
                        // example "yaw: 90.5" gives 90.5f.
                        float yaw = Float.parseFloat(yawLine);

                        String pitchLine = reader.readLine().split(":")[1].trim();
                        float pitch = Float.parseFloat(pitchLine);

                        // Bestimme die Position und Ausrichtung
                        player.field_71135_a.func_147364_a(x, y, z, yaw, pitch);
                    }
                } else {
                    // Datei nicht gefunden
                    LangNetworkHandler.sendTranslationMessage(sender, "command.spawn.file_not_found", errorFarbe);
                }
            } catch (IOException | NumberFormatException e) {
                // The stack trace is printed for both read errors and number-format errors.
                // Because every value is parsed before the teleport call, a bad value leaves the
                // player where they were.
                e.printStackTrace();
                LangNetworkHandler.sendTranslationMessage(sender, "command.spawn.error", errorFarbe);
            }
        }

    }

}
