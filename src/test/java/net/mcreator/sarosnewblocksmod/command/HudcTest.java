package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class HudcTest {
	@TempDir
	Path run;

	@Test
	void hudHidesCrosshairHotbarOutlineAndHoldsChatOnEveryClient() throws Exception {
		// Steps run in this order: the non-operator's chat line is sent while the HUD is hidden
		// and the console's /hud shows it again, so the index checks below depend on it.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Bob: /hud", "setblock 0 65 2 stone", "Alex: /hud", "screen Alex", "screen Bob", "Bob: versteckt",
				"key Alex 20", "tick", "/hud", "screen Bob", "tick");
		// only an operator may hide it: Bob's try changed nothing
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n"), out);
		assertTrue(out.contains("[Alex] Das HUD ist jetzt ausgeblendet.\n[screen] Alex: no screen; drawn: nothing; fov 70.0, gamma 0.0, render distance 12\n"
				+ "[screen] Bob: no screen; drawn: nothing;"), out);
		assertTrue(out.contains("[Server] Das HUD ist jetzt eingeblendet.\n[screen] Bob: no screen; drawn: block outline, crosshairs, hotbar;"), out);
		// held back on both clients, also while Alex has the chat open; shown when a client opens its chat with the HUD back
		int visible = out.indexOf("[Server] Das HUD ist jetzt eingeblendet.");
		// The server copy comes before the toggle message and Alex's copy after it, so the client
		// held the line back until the HUD returned.
		assertTrue(out.indexOf("[Server] <Bob> versteckt") < visible && out.indexOf("[Alex] <Bob> versteckt") > visible, out);
		assertTrue(!out.contains("[Bob] <Bob> versteckt"), out);
	}
}
