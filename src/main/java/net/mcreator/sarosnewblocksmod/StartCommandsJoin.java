/*
 * Reads a plain-text command file at server start and at each player login, and runs the listed
 * commands five seconds later on the server thread. The first character of each line picks the
 * mode: 's' runs at startup, 'p' runs as the joining player, and 'g' runs as the joining player
 * only when their UUID string matches the one on the line. preInit must run first to set config,
 * and init registers the instance for login events.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class StartCommandsJoin extends ElementsSarosNewBlocksModMod.ModElement {
    /**
     * Null until preInit; only its file path is used, since both readers parse the file by hand.
     */
    private Configuration config;
    /**
     * One thread waits out every delay and then hands the command to the server thread, which
     * runs it.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public StartCommandsJoin(ElementsSarosNewBlocksModMod instance) {
        super(instance, 75);
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        File directory = event.getModConfigurationDirectory();
        // If this file is missing, the FileReader in each reader throws and the catch prints the
        // stack trace, so nothing is scheduled.
        config = new Configuration(new File(directory.getPath(), "minewache-start-commands.cfg"));
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Without this registration onPlayerLogin never runs, so 'p' and 'g' lines are never acted
        // on.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        try {
            FileReader reader = new FileReader(config.getConfigFile());
            BufferedReader br = new BufferedReader(reader);
            String line;
            int lineNumber = 1;
            while ((line = br.readLine()) != null) {
                // The prefix is read from the untrimmed line, so "  s say hi" starts with ' ' and
                // is not treated as an 's' line.
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    // Drops the prefix character and the spaces after it: "s say hi" gives "say
                    // hi".
                    String commandLine = line.substring(1).trim();
                    char firstChar = line.charAt(0);
                    // Only lines prefixed with 's' run as server commands at startup
                    if (firstChar == 's') {
                        // Every command fires 5 seconds after startup, not at once, handed to the
                        // server thread to run.
                        scheduler.schedule(() -> event.getServer().func_152344_a(() -> event.getServer().func_71187_D().func_71556_a(event.getServer(), commandLine)), 5, TimeUnit.SECONDS);
                    }
                }
                lineNumber++;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void executePlayerCommand(FMLServerStartingEvent event, String commandLine) {
        EntityPlayerMP player = event.getServer().func_184103_al().func_181057_v().stream().findFirst().orElse(null);
        if (player != null) {
            event.getServer().func_71187_D().func_71556_a(player, commandLine);
        }
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The file is read again on every login, so edits apply to later joins and each join
        // schedules its commands anew.
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            try {
                FileReader reader = new FileReader(config.getConfigFile());
                BufferedReader br = new BufferedReader(reader);
                String line;
                int lineNumber = 1;
                while ((line = br.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                        String commandLine = line.substring(1).trim();
                        char firstChar = line.charAt(0);
                        if (firstChar == 'p') {
                            scheduler.schedule(() -> player.func_184102_h().func_152344_a(() -> player.func_184102_h().func_71187_D().func_71556_a(player, commandLine)), 5, TimeUnit.SECONDS);
                        } else if (firstChar == 'g') {
                            // The limit of 2 splits only at the first space: "g <uuid> give @s
                            // stone" gives the UUID and "give @s stone", while a line with no
                            // space yields one part and is reported.
                            String[] parts = commandLine.split(" ", 2);
                            if (parts.length == 2) {
                                String uuid = parts[0];
                                String command = parts[1];
                                // The UUID check runs when the task fires (on the server thread),
                                // against the player captured at login.
                                scheduler.schedule(() -> player.func_184102_h().func_152344_a(() -> executeUUIDCommand(player, uuid, command)), 5, TimeUnit.SECONDS);
                            } else {
                                System.err.println("Ungültige Formatierung in Zeile " + lineNumber);
                            }
                        } else {
                            // Any other prefix lands here, including 's', so each startup line is
                            // reported once per login.
                            System.err.println("Ungültiges erstes Zeichen in Zeile " + lineNumber);
                        }
                    }
                    // Counts blank and '#' lines too, so the reported number matches the line in
                    // the file.
                    lineNumber++;
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the string form of func_110124_au() with uuid by exact, case-sensitive equals, so
     * the file must spell the UUID in exactly that form.
     */
    private void executeUUIDCommand(EntityPlayerMP player, String uuid, String command) {
        if (player.func_110124_au().toString().equals(uuid)) {
            player.func_184102_h().func_71187_D().func_71556_a(player, command);
        } else {
            System.err.println("Spieler " + player.func_70005_c_() + " hat nicht die UUID " + uuid);
        }
    }

    @Override
    public void registerModels(ModelRegistryEvent event) {
    }
}
