// Stand-in for java-discord-rpc's club.minnced.discord.rpc.DiscordUser (declares only what the mod calls); not the game's code.
package club.minnced.discord.rpc;

public class DiscordUser {
}
