// Stand-in for java-discord-rpc's club.minnced.discord.rpc.DiscordRichPresence (declares only what the mod calls); not the game's code.
package club.minnced.discord.rpc;

public class DiscordRichPresence {
	public String details;

	public byte instance;

	public String largeImageKey;

	public String largeImageText;

	public String smallImageKey;

	public String smallImageText;

	public long startTimestamp;

	public String state;

	public DiscordRichPresence() {
	}

	@Override
	public String toString() {
		return "details: " + details + ", state: " + state + ", large image: " + largeImageKey + " (" + largeImageText + "), small image: " + smallImageKey + " ("
				+ smallImageText + "), start: " + startTimestamp + ", instance: " + instance;
	}
}
