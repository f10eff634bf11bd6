/*
 * Teleports each server-side player to a saved spawn point every time they log in. The point is
 * read from Minewachemod/spawn.spawninfo inside the world's save folder. If the file is missing
 * nothing happens. A value that does not parse as a number prints a stack trace and leaves the
 * player where they are.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class SpawnJoin extends ElementsSarosNewBlocksModMod.ModElement {

    public SpawnJoin(ElementsSarosNewBlocksModMod instance) {
        super(instance, 288);
        // Registering here is what lets onPlayerLoggedIn receive login events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Nicht verwendet
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Nicht verwendet
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Nicht verwendet
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // Nicht verwendet
    }

    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Nicht verwendet
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Fires once per login, not on dimension changes or respawns, and before Save restores
        // a returning player's position.
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            teleportPlayerToSpawn(player);
        }
    }

    private void teleportPlayerToSpawn(EntityPlayerMP player) {
        try {
            // The save folder comes from the player's current world, so the file is looked up in
            // that world's directory.
            File worldFolder = player.func_130014_f_().func_72860_G().func_75765_b();
            File minewachemodFolder = new File(worldFolder, "Minewachemod");
            File dataFile = new File(minewachemodFolder, "spawn.spawninfo");

            if (dataFile.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(dataFile))) {
                    reader.readLine(); // Ignore header

                    // Lines two to four hold x, y and z after a two-character prefix, so "x:12.5"
                    // gives 12.5. Lines five and six hold yaw and pitch after a colon, trimmed, so
                    // "Yaw: 90.0" gives 90.0.
                    double x = Double.parseDouble(reader.readLine().substring(2));
                    double y = Double.parseDouble(reader.readLine().substring(2));
                    double z = Double.parseDouble(reader.readLine().substring(2));
                    float yaw = Float.parseFloat(reader.readLine().split(":")[1].trim());
                    float pitch = Float.parseFloat(reader.readLine().split(":")[1].trim());

                    // Moving through the network handler sets position and rotation together for
                    // the connected player.
                    player.field_71135_a.func_147364_a(x, y, z, yaw, pitch);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
