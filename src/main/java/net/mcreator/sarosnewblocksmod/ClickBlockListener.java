/*
 * Runs commands configured per block position when a player right- or left-clicks that block, and
 * deletes the configuration when the block is broken. Each position maps to a text file named
 * x_y_z.txt under config/minewache/mw-click-commands, holding a sender type, a click marker ("R"
 * or "L") and a command. The click handlers first scan the file for the marker with
 * checkFileForCoordinate and cancel the event on a match. They then call
 * executeCommandFromTextFile on the server side only. None of this is active until init registers
 * the instance on the Forge event bus.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ClickBlockListener extends ElementsSarosNewBlocksModMod.ModElement {
    public ClickBlockListener(ElementsSarosNewBlocksModMod instance) {
        super(instance, 229);
    }

    @Override
    public void initElements() {
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Registers this instance's @SubscribeEvent methods. Without this call, none of the
        // handlers below receives events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * HIGH priority lets this handler see and cancel the click before handlers running at normal
     * priority.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        BlockPos pos = event.getPos();
        EntityPlayer player = event.getEntityPlayer();

        // Überprüfe, ob es ein Marker für Rechtsklick ist
        if (checkFileForCoordinate(pos, "R")) {
            // Canceling keeps the block's normal use from running alongside the configured
            // command. The event comes for each hand and on both sides; the command runs once,
            // for the main hand on the server.
            event.setCanceled(true); // Natürliche Interaktion verhindern
            if (event.getHand() == EnumHand.MAIN_HAND && !event.getWorld().field_72995_K) {
                executeCommandFromTextFile(player, pos);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        BlockPos pos = event.getPos();
        EntityPlayer player = event.getEntityPlayer();

        // Überprüfe, ob es ein Marker für Linksklick ist
        if (checkFileForCoordinate(pos, "L") && !player.func_70093_af()) {
            event.setCanceled(true); // Natürliche Interaktion verhindern
            // Unlike the right-click path, there is no hand check here. The command runs on the
            // server side whenever the marker matches.
            if (!event.getWorld().field_72995_K) {
                executeCommandFromTextFile(player, pos);
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        EntityPlayer player = event.getPlayer();

        // Example: breaking the block at (10, 64, -5) deletes 10_64_-5.txt, the same name the
        // click handlers read, so that position stops running commands. Breaking a block that has
        // no file does nothing.
        File file = new File("config/minewache/mw-click-commands/" + pos.func_177958_n() + "_" + pos.func_177956_o() + "_" + pos.func_177952_p() + ".txt");

        if (file.exists()) {
            if (file.delete()) {
                player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Die Konfigurationsdatei wurde gelöscht."));
            } else {
                player.func_145747_a(new TextComponentString(Dateiverwaltung.error + "Fehler beim Löschen der Konfigurationsdatei."));
            }
        }
    }

    /**
     * Returns true only when some line of the position's file equals checkString exactly. A
     * missing file or a read error yields false.
     */
    private boolean checkFileForCoordinate(BlockPos pos, String checkString) {
        File file = new File("config/minewache/mw-click-commands/" + pos.func_177958_n() + "_" + pos.func_177956_o() + "_" + pos.func_177952_p() + ".txt");
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Matches if a line is the marker itself (the click line), so an "R" or "L" in
                // the command text does not count. An empty file gives false.
                while (reader.ready()) {
                    String line = reader.readLine();
                    if (line.equals(checkString)) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the first three lines in order. Every {player} in the command is replaced by the
     * clicking player's name, so "give {player} apple" becomes "give Sam apple" for a player named
     * Sam.
     */
    private void executeCommandFromTextFile(EntityPlayer player, BlockPos pos) {
        File file = new File("config/minewache/mw-click-commands/" + pos.func_177958_n() + "_" + pos.func_177956_o() + "_" + pos.func_177952_p() + ".txt");
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Line 1: sender type, line 2: click marker, line 3: command
                String actionType = reader.readLine();
                reader.readLine();
                String commandLine = reader.readLine();

                String playerName = player.func_70005_c_();
                String command = commandLine == null ? null : commandLine.replace("{player}", playerName);

                // A missing or empty third line runs nothing. When no server instance is
                // available, the command is also skipped.
                if (command != null && !command.isEmpty()) {
                    MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
                    if (server != null) {
                        ICommandSender sender;
                        // Only "S" sends the command as the server itself. "P", "I" and any other
                        // value send it as the clicking player.
                        if (actionType.equals("P")) {
                            sender = player;
                        } else if (actionType.equals("S")) {
                            sender = server;
                        } else if (actionType.equals("I")) {
                            sender = player;
                        } else {
                            sender = player;
                        }
                        server.func_71187_D().func_71556_a(sender, command);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
