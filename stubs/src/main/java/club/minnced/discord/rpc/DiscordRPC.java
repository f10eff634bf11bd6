// Stand-in for java-discord-rpc's club.minnced.discord.rpc.DiscordRPC: no Discord client runs here, so it keeps the last presence it was given and prints what it is told. Not the library's code.
package club.minnced.discord.rpc;

public interface DiscordRPC {
	DiscordRPC INSTANCE = new Recorder();

	void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId);

	void Discord_RunCallbacks();

	void Discord_Shutdown();

	void Discord_UpdatePresence(DiscordRichPresence presence);

	/** The library as this process has it. */
	class Recorder implements DiscordRPC {
		/** The last presence given. */
		public volatile DiscordRichPresence presence;

		@Override
		public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
			// handlers.ready is never called; the library calls it once a client connects.
			System.out.println("[discord-rpc] initialized for application " + applicationId);
		}

		/** No Discord client is connected, so there is nothing to call back. */
		@Override
		public void Discord_RunCallbacks() {
		}

		@Override
		public void Discord_Shutdown() {
			System.out.println("[discord-rpc] shut down");
		}

		@Override
		public void Discord_UpdatePresence(DiscordRichPresence presence) {
			this.presence = presence;
			System.out.println("[discord-rpc] presence " + presence);
		}
	}
}
