// Stand-in for java-discord-rpc's club.minnced.discord.rpc.DiscordEventHandlers (declares only what the mod calls); not the game's code.
package club.minnced.discord.rpc;

public class DiscordEventHandlers {
	public DiscordEventHandlers.OnReady ready;

	public DiscordEventHandlers() {
	}

	public interface OnReady {
		void accept(DiscordUser user);
	}
}
