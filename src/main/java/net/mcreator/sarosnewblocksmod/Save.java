/*
 * Saves a player's NBT data to a per-player .dat file when they log out and loads it back when
 * they log in. Logout fills a new compound through func_189511_e and writes it with
 * CompressedStreamTools. Login reads the same file and passes it to func_70020_e. Both paths must
 * therefore build the same location: Minewachemod/Players/<name>.dat under the directory from
 * func_71218_a(0).func_72860_G().func_75765_b().
 */
package net.mcreator.sarosnewblocksmod;

import java.io.File;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Holds no fields, so each event rebuilds its paths from scratch.
 */
public class Save {

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        MinecraftServer server = player.func_184102_h();

        // Führe die Wiederherstellung der Spielerdaten durch
        restorePlayerData(player, server);
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        EntityPlayer player = event.player;
        MinecraftServer server = player.func_184102_h();

        // Führe die Speicherung der Spielerdaten durch
        savePlayerData(player, server);
    }

    private void savePlayerData(EntityPlayer player, MinecraftServer server) {
        // With a null server nothing is written and nothing is logged.
        if (server != null) {
            NBTTagCompound tag = new NBTTagCompound();
            player.func_189511_e(tag);

            File worldDir = server.func_71218_a(0).func_72860_G().func_75765_b();
            File modDir = new File(worldDir, "Minewachemod");

            if (!modDir.exists()) {
                System.out.println("Creating Minewachemod directory: " + modDir.getAbsolutePath());
                // If either directory cannot be created, the save stops and this logout's data is
                // not written at all.
                if (!modDir.mkdirs()) {
                    System.err.println("Error creating Minewachemod directory");
                    return;
                }
            }

            File playerDataDir = new File(modDir, "Players");

            if (!playerDataDir.exists()) {
                System.out.println("Creating Players directory: " + playerDataDir.getAbsolutePath());
                if (!playerDataDir.mkdirs()) {
                    System.err.println("Error creating Players directory");
                    return;
                }
            }

            // There is one file per func_70005_c_ string, so each logout overwrites the previous
            // file for that name.
            File playerFile = new File(playerDataDir, player.func_70005_c_() + ".dat");

            // Both catch blocks only log the error, so a failed write does not interrupt the
            // logout.
            try {
                CompressedStreamTools.func_74795_b(tag, playerFile);
                System.out.println("Player data successfully saved: " + playerFile.getAbsolutePath());
            } catch (IOException e) {
                System.err.println("Error saving player data: " + e.getMessage());
            } catch (Exception ex) {
                System.err.println("Exception: " + ex.getMessage());
            }
        }
    }

    private void restorePlayerData(EntityPlayer player, MinecraftServer server) {
        if (server != null) {
            File worldDir = server.func_71218_a(0).func_72860_G().func_75765_b();
            // One path string covers both directories that savePlayerData creates step by step. If
            // they are absent, the exists check below skips the restore.
            File playerDataDir = new File(worldDir, "Minewachemod/Players");
            File playerFile = new File(playerDataDir, player.func_70005_c_() + ".dat");

            // A player with no saved file, for example on their first login, is left unchanged.
            if (playerFile.exists()) {
                // Only IOException is caught here, so other exceptions from reading or applying
                // the tag propagate to the event caller.
                try {
                    NBTTagCompound tag = CompressedStreamTools.func_74797_a(playerFile);
                    player.func_70020_e(tag);
                    System.out.println("Player data successfully restored: " + playerFile.getAbsolutePath());
                } catch (IOException e) {
                    System.err.println("Error reading player data: " + e.getMessage());
                }
            }
        }
    }
}
