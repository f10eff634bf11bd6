/*
 * End-to-end tests of the mod's Discord parts. Some tests start a full server through StandIn.run
 * with no bot token, and others call the join, leave and emergency senders directly with an
 * unconnected JDA. The webhook tests post to a local HTTP server or to a closed port. Results are
 * checked in the captured stdout and stderr, and every test that sets the static
 * DiscordBotStart.jda puts it back to null.
 */
package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import net.dv8tion.jda.internal.JDAImpl;
import net.dv8tion.jda.internal.utils.config.AuthorizationConfig;
import net.minecraft.server.management.PlayerList;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

class DiscordTest {
	@TempDir
	Path run;

	@Test
	void withoutATokenTheBotSaysSoAndTheServerStarts() throws Exception {
		String out = StandIn.run(run, "/sun");
		int said = out.indexOf("Discord bot token is not set in the configuration file.");
		// The warning must come before the console-ready line, so a missing token is reported
		// during startup without stopping it, and the /sun reply shows commands still run.
		assertTrue(said >= 0 && said < out.indexOf("Done. Console ready"), out);
		assertTrue(out.contains("[Server] Das Wetter ist jetzt klar."), out);
	}

	@Test
	void playersJoinAndLeaveWithoutABot() throws Exception {
		// Each argument is one console or chat line. The split with limit -1 in the check below
		// counts matches as pieces minus one, so a trailing match is counted too.
		String out = StandIn.run(run, "join Alex", "leave Alex", "join Alex", "Alex: hallo");
		// two joins, the leave, and the leave when the server stops
		assertEquals(4, out.split("JDA instance is not initialized.", -1).length - 1, out);
		assertTrue(out.contains("[Server] Alex left the game") && out.contains("[Server] <Alex> hallo") && !out.contains("Exception"), out);
		// The player file is named after the offline-mode UUID of the name, so Alex's data was
		// saved under world/playerdata.
		assertTrue(Files.exists(run.resolve("world/playerdata/" + PlayerList.offlineUUID("Alex") + ".dat")));
	}

	@Test
	void joinAndLeaveMessagesReadTheChannelConfiguredAtStart() throws Exception {
		// Forge loads the subscriber classes before preInit reads the config.
		Class.forName(DiscordJoinMessage.class.getName(), true, getClass().getClassLoader());
		// Both classes are initialized before the channel id is set. The two invalid-channel
		// messages below therefore show that each handler read the id "42" when its event fired,
		// not when its class was loaded.
		Class.forName(DiscordLeaveMessage.class.getName(), true, getClass().getClassLoader());
		Dateiverwaltung.discordChannelId = "42";
		// A JDA built from a token but never logged in is non-null yet sees no channels, which
		// leads to the invalid-channel path instead of the no-bot message.
		DiscordBotStart.jda = new JDAImpl(new AuthorizationConfig("t"));
		try {
			String out = stdoutOf(() -> {
				// The events carry a null player, so only the channel lookup is exercised.
				DiscordJoinMessage.onEvent(new PlayerEvent.PlayerLoggedInEvent(null));
				DiscordLeaveMessage.onEvent(new PlayerEvent.PlayerLoggedOutEvent(null));
			});
			assertEquals(2, out.split("Channel ID is invalid or the bot does not have access to the channel.", -1).length - 1, out);
		} finally {
			// Resetting in finally keeps this non-null JDA from leaking into other tests even when
			// the assertion fails.
			DiscordBotStart.jda = null;
		}
	}

	@Test
	void notrufSendWithoutARunningBot() {
		// With DiscordBotStart.jda null (no bot) the call fails; /110 calls it only while a bot runs.
		DiscordNotrufSend noBot = new DiscordNotrufSend(null, "42");
		assertThrows(NullPointerException.class, () -> noBot.sendDualMessage("Notruf 110 von Alex", "Infos: x Ort: 1 2 3", Color.RED, "<@&7>"));
		// A bot that is not connected sees no channel: the call only says so.
		String err = stderrOf(() -> new DiscordNotrufSend(new JDAImpl(new AuthorizationConfig("t")), "42").sendDualMessage("t", "d", Color.RED, "x"));
		// Only the last stderr line is checked, and it must name the missing channel id 42.
		assertTrue(err.trim().endsWith("TextChannel with ID 42 not found."), err);
	}

	@Test
	void webhookPostsTheMessageToTheUrl() throws Exception {
		List<String> got = new ArrayList<>();
		// Port 0 on loopback lets the system pick a free port, which is read back below for the
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/hook", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				// The first entry records method and content type, and the second the body as
				// UTF-8.
				got.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
				got.add(new String(readAll(in), StandardCharsets.UTF_8));
			}
			byte[] reply = "angekommen".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		String printed;
		try {
			String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/hook";
			printed = stdoutOf(() -> new NotrufDiscordWebhook(url).sendDualMessage("Notruf 110 von Alex Muster", "Infos: Unfall Ort: 1 64 2", "16711680", "<@&99>"));
		} finally {
			// Stopping in finally frees the port even if sendDualMessage throws.
			server.stop(0);
		}
		assertEquals("POST application/json; charset=utf-8", got.get(0));
		JsonObject body = JsonParser.parseString(got.get(1)).getAsJsonObject();
		assertEquals("<@&99>", body.get("content").getAsString());
		JsonObject embed = body.getAsJsonArray("embeds").get(0).getAsJsonObject();
		assertEquals("Notruf 110 von Alex Muster", embed.get("title").getAsString());
		assertEquals("Infos: Unfall Ort: 1 64 2", embed.get("description").getAsString());
		// The colour is passed as a string and must stay a JSON string, so toString keeps the
		// quotes, and a number would fail here.
		assertEquals("\"16711680\"", embed.get("color").toString());
		// The reply body "angekommen" sent above has to appear on stdout, which shows the webhook
		// prints the server's answer.
		assertEquals("angekommen", printed.trim());
	}

	@Test
	void webhookFailuresAreOnlyPrinted() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The socket is bound only to obtain a free port and is then closed, so the connection
			// attempt below is refused.
			closedPort = socket.getLocalPort();
		}
		String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/hook";
		String err = stderrOf(() -> new NotrufDiscordWebhook(url).sendDualMessage("t", "d", "1", "x"));
		// The ConnectException appears in stderr and does not escape the call, since an exception
		// thrown from the Runnable would fail the test before this check.
		assertTrue(err.contains("java.net.ConnectException"), err);
	}

	private static String stdoutOf(Runnable action) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush on, and the old stream is restored in finally even if the action throws. The
		// bytes are decoded with the platform charset.
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return new String(bytes.toByteArray());
	}

	private static String stderrOf(Runnable action) {
		PrintStream old = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setErr(old);
		}
		return new String(bytes.toByteArray());
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 at end of stream, which ends the loop. A zero return would end it as
		// well.
		for (int n; (n = in.read(buffer)) > 0;)
			bytes.write(buffer, 0, n);
		return bytes.toByteArray();
	}
}
