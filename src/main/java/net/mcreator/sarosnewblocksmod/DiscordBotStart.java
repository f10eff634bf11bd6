/*
 * Starts a Discord bot on the dedicated server with the token and status text loaded by
 * Dateiverwaltung, and publishes the connected client in the static jda field for the join and
 * leave handlers. preInit loads the configuration through its own Dateiverwaltung instance, so the
 * token is present before serverLoad reads it.
 */
package net.mcreator.sarosnewblocksmod;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.Activity;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class DiscordBotStart extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Stays null when the token is empty, or when login fails before build returns; readers must
	 * null-check it.
	 */
	public static JDA jda;

	public DiscordBotStart(ElementsSarosNewBlocksModMod instance) {
		super(instance, 293);
	}

	@Override
	public void initElements() {
	}

	@Override
	public void init(FMLInitializationEvent event) {
	}

	/**
	 * With SideOnly(Side.SERVER) this method and serverLoad exist only on the server, so a client
	 * neither loads settings here nor connects a bot.
	 */
	@Override
	@SideOnly(Side.SERVER)
	public void preInit(FMLPreInitializationEvent event) {
		// Creates a separate Dateiverwaltung just to run its preInit. The settings land in static
		// fields, so they are visible no matter which instance loaded them.
		Dateiverwaltung config = new Dateiverwaltung(new ElementsSarosNewBlocksModMod());
		config.preInit(event);
	}

	@Override
	@SideOnly(Side.SERVER)
	public void serverLoad(FMLServerStartingEvent event) {
		try {
			String token = Dateiverwaltung.botToken;
			// An empty token, which is the configured default, skips the bot entirely and leaves
			// jda null.
			if (token.isEmpty()) {
				System.err.println("Discord bot token is not set in the configuration file.");
				return;
			}
			jda = JDABuilder.createDefault(token)
					.setActivity(Activity.playing(Dateiverwaltung.discordBotStatus))
					.build();
			// Blocks server start until JDA has connected, so the handlers see a ready client. If
			// interrupted, the exception is caught below with jda already assigned.
			jda.awaitReady();
			System.out.println("Discord bot started successfully.");
		} catch (LoginException | InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void registerModels(ModelRegistryEvent event) {
	}
}
