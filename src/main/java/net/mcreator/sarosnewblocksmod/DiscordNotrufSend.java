/*
 * Sends messages to one Discord text channel fixed at construction, combining plain text with an
 * embed built from a title, description and colour. The channel is looked up by id on each call,
 * and a missing channel only logs an error.
 */
package net.mcreator.sarosnewblocksmod;

import java.awt.Color;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.TextChannel;

public class DiscordNotrufSend {
	private final JDA jda;
	private final String channelId;

	public DiscordNotrufSend(JDA jda, String channelId) {
		this.jda = jda;
		this.channelId = channelId;
	}

	/**
	 * text becomes the message content and the embed is attached to the same message, so both
	 * arrive together; queue() returns at once and sends in the background.
	 */
	public void sendDualMessage(String title, String description, Color color, String text) {
		TextChannel channel = jda.getTextChannelById(channelId);
		if (channel != null) {
			MessageEmbed embed = new EmbedBuilder()
					.setTitle(title)
					.setDescription(description)
					.setColor(color)
					.build();
			channel.sendMessage(text).setEmbeds(embed).queue();
		} else {
			System.err.println("TextChannel with ID " + channelId + " not found.");
		}
	}
}
