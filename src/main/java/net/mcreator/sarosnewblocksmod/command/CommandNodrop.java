/*
 * Keeps one server-wide flag that, while on, stops players from dropping items. The nodrop command
 * toggles it, and it is saved as "true" or "false" in nodrop_config.txt in the working directory.
 * The constructor registers this element on the Forge event bus and loads the saved flag; after
 * that the command handler and the toss listener share the static field. Each toggle writes the
 * file at once, so the state survives restarts.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNodrop extends ElementsSarosNewBlocksModMod.ModElement {
	private static final String CONFIG_FILE = "nodrop_config.txt";
	/**
	 * Static and shared by the handler and the listener, so it applies to all players at once
	 * rather than per player.
	 */
	private static boolean nodropEnabled = false;

    public CommandNodrop(ElementsSarosNewBlocksModMod instance) {
		super(instance, 398);
		MinecraftForge.EVENT_BUS.register(this);
		// Runs once when the element is constructed; a missing file leaves the flag false.
		loadConfig();
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}
	public static class CommandHandler extends CommandBase {

		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String successFarbe = Dateiverwaltung.sucess;

		@Override
		public String func_71517_b() {
			return "nodrop";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/nodrop";
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, "sarosnewblocksmod.command.nodrop");
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            // Arguments are ignored, and each call inverts the current state.
            nodropEnabled = !nodropEnabled;

            // Save the configuration to file
            saveConfig();

            // Using LangNetworkHandler for translation and coloring
            if (nodropEnabled) {
				LangNetworkHandler.sendTranslationMessage(sender, "message.nodrop.enabled", successFarbe);
			} else {
				LangNetworkHandler.sendTranslationMessage(sender, "message.nodrop.disabled", standardFarbe);
			}
		}
	}

    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        // While the flag is off, the event passes through unchanged and the item drops normally.
        if (nodropEnabled) {
            if (!event.getPlayer().field_70170_p.field_72995_K) { // Ensure it's server-side
                EntityPlayer player = event.getPlayer();

                // Return the item back to the player's inventory instead of dropping it
                if (!player.func_191521_c(event.getEntityItem().func_92059_d())) {
                    player.func_71019_a(event.getEntityItem().func_92059_d(), false);
                }

                // Cancel the toss event to prevent it from dropping
                event.setCanceled(true);

                // Using LangNetworkHandler for error message translation and coloring
                LangNetworkHandler.sendTranslationMessage(player, "message.nodrop.cannotdrop", Dateiverwaltung.error);
            }
        }
    }

    // Save the configuration to a file
    private static void saveConfig() {
        // FileWriter without append replaces the previous content. A write failure is only logged,
        // so the in-memory flag and the file can then differ.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(CONFIG_FILE))) {
            writer.write(Boolean.toString(nodropEnabled));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Load the configuration from a file
    private static void loadConfig() {
        File configFile = new File(CONFIG_FILE);
        if (configFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
                // parseBoolean gives true only for "true" in any letter case; an empty file yields
                // a null line and therefore false.
                nodropEnabled = Boolean.parseBoolean(reader.readLine());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
