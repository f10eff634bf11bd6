/*
 * Posts a German join notice to the configured Discord text channel when a player logs into the
 * server, using the bot client held in DiscordBotStart.jda. If there is no client, no channel id,
 * or a channel the bot cannot see, it logs that case and sends nothing.
 */
package net.mcreator.sarosnewblocksmod;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.TextChannel;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber
public class DiscordJoinMessage {

	@SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
	public static void onEvent(PlayerEvent.PlayerLoggedInEvent event) {
		JDA jda = DiscordBotStart.jda;
		String channelId = Dateiverwaltung.discordChannelId;
		if (jda != null) {
			// Checked only after jda is non-null, so without a running bot an empty id is never
			// reported.
			if (channelId.isEmpty()) {
				System.err.println("Discord Channel ID is not set in the configuration file.");
				return;
			}
			TextChannel channel = jda.getTextChannelById(channelId);
			if (channel != null) {
				String message = "Spieler " + event.player.func_70005_c_() + " ist dem Server beigetreten!";
				// queue() sends asynchronously, so the login event is not held up waiting for
				// Discord.
				channel.sendMessage(message).queue();
			} else {
				System.out.println("Channel ID is invalid or the bot does not have access to the channel.");
			}
		} else {
			System.out.println("JDA instance is not initialized.");
		}
	}
}
