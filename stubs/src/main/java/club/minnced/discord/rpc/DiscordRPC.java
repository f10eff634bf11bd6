// Stand-in for java-discord-rpc's club.minnced.discord.rpc.DiscordRPC (declares only what the mod calls); not the game's code.
package club.minnced.discord.rpc;

public interface DiscordRPC {
	DiscordRPC INSTANCE = new DiscordRPC() {
		@Override
		public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
			throw new UnsupportedOperationException("stand-in: DiscordRPC.Discord_Initialize");
		}

		@Override
		public void Discord_RunCallbacks() {
			throw new UnsupportedOperationException("stand-in: DiscordRPC.Discord_RunCallbacks");
		}

		@Override
		public void Discord_Shutdown() {
			throw new UnsupportedOperationException("stand-in: DiscordRPC.Discord_Shutdown");
		}

		@Override
		public void Discord_UpdatePresence(DiscordRichPresence presence) {
			throw new UnsupportedOperationException("stand-in: DiscordRPC.Discord_UpdatePresence");
		}
	};

	void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId);

	void Discord_RunCallbacks();

	void Discord_Shutdown();

	void Discord_UpdatePresence(DiscordRichPresence presence);
}
