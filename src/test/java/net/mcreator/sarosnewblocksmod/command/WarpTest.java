/*
 * Exercises /setwarp, /warp, /delwarp, /warps and /warprq by running scripted sessions, then
 * checks the chat transcript and the warp file under world/Minewachemod. Most tests start from the
 * prefix built by withWarps, which places the warps abc and ab. Because one name is a prefix of
 * the other, lookups must match whole names. The file holds one block per warp: the name, a brace,
 * then x, y, z, pitch and yaw, each indented four spaces, in the order the warps were set.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;

class WarpTest {
	@TempDir
	Path run;

	private String warps() throws Exception {
		// Reads the whole warp file as UTF-8; Files.readAllBytes throws if no warp was ever
		// written.
		return new String(Files.readAllBytes(run.resolve("world/Minewachemod/WARPS.warpinfo")), StandardCharsets.UTF_8);
	}

	/** Alex (op) stands at 10.5 70 -3.25 facing yaw 90, pitch 10 and sets abc there, ab at 7 8 9 (pitch 0, yaw 45). */
	private String[] withWarps(String... more) {
		String[] start = {"join Alex", "op Alex", "join Bob", "tp Alex 10.5 70 -3.25", "look Alex 90 10", "Alex: /setwarp abc", "Alex: /setwarp ab 7 8 9 0 45"};
		// Copies the fixed setup lines into a longer array and appends the extra lines after them,
		// so the setup always runs first.
		String[] lines = java.util.Arrays.copyOf(start, start.length + more.length);
		System.arraycopy(more, 0, lines, start.length, more.length);
		return lines;
	}

	@Test
	void setwarpWritesTheWarpAndReplacesItOnlyWhenAsked() throws Exception {
		// The first call on ab has no replace flag and is refused. In the replacing call, ~ and ^
		// keep the player's current value for their slot: x becomes 10.5 and pitch 10.0, while y
		// 1, z 2 and yaw 3 are taken literally.
		String out = StandIn.run(run, withWarps("Alex: /setwarp ab 1 2 3 4 5", "Alex: /setwarp ab ~ 1 2 ^ 3 replace", "Alex: /setwarp"));
		assertTrue(out.contains("[Alex] Der Warp abc wurde gesetzt."), out);
		assertTrue(out.contains("[Alex] Der Warp ab existiert schon. Hänge \"replace\" an, um ihn zu ersetzen."), out);
		assertTrue(out.contains("[Alex] Der Warp ab wurde ersetzt."), out);
		assertTrue(out.contains("[Alex] Benutzung: /setwarp <Name> [x y z pitch yaw replace]"), out);
		// The replaced ab keeps its place after abc, and abc still carries yaw 90 and pitch 10
		// from the look line.
		assertEquals("abc {\n    10.5\n    70.0\n    -3.25\n    10.0\n    90.0\n}\nab {\n    10.5\n    1.0\n    2.0\n    10.0\n    3.0\n}\n", warps());
	}

	@Test
	void warpTakesTheWholeNameAndMovesSelfOrAnotherPlayer() throws Exception {
		// Bob is not op, so he may warp himself but not others. /warp a must not match ab or abc.
		String out = StandIn.run(run, withWarps("Bob: /warp ab", "pos Bob", "Alex: /warp abc Bob", "pos Bob", "Bob: /warp ab Alex", "Alex: /warp a",
				"Alex: /warp ab Nobody", "Alex: /warp", "tab Alex /warp ab Bob x"));
		// A warp restores the look as well as the position: yaw 45 and pitch 0, read from the
		// file.
		assertTrue(out.contains("[Bob] Du wurdest zum Warp ab teleportiert.\n[pos] Bob 7.0 8.0 9.0 yaw 45.0 pitch 0.0 dim 0"), out);
		assertTrue(out.contains("[Bob] Du wurdest zum Warp abc teleportiert.\n[Alex] Bob wurde zum Warp abc teleportiert.\n[pos] Bob 10.5 70.0 -3.25 yaw 90.0 pitch 10.0"), out);
		assertTrue(out.contains("[Bob] Du darfst keine anderen Spieler warpen."), out);
		assertTrue(out.contains("[Alex] Der Warp a wurde nicht gefunden."), out);
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden."), out);
		// Tab completion for a third argument offers nothing, hence the empty text after [tab].
		assertTrue(out.contains("[Alex] /warp <warpname> [<playername>]\n[tab] \n"), out);
	}

	@Test
	void delwarpRemovesOnlyThatWarp() throws Exception {
		// Runs in its own session before any warp exists, so the reply is that there are no warps
		// yet rather than "not found".
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /delwarp abc");
		assertTrue(out.contains("[Alex] Es gibt noch keine Warps."), out);
		// Reuses the same directory; withWarps writes abc and ab afresh.
		out = StandIn.run(run, withWarps("Alex: /delwarp a", "Alex: /delwarp abc", "Bob: /delwarp ab"));
		assertTrue(out.contains("[Alex] Der Warp a wurde nicht gefunden."), out);
		assertTrue(out.contains("[Alex] Der Warp abc wurde gelöscht."), out);
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
		// Only ab is left; Bob's attempt without op did not touch it.
		assertEquals("ab {\n    7.0\n    8.0\n    9.0\n    0.0\n    45.0\n}\n", warps());
	}

	@Test
	void warpsListsEachWarpWithItsPosition() throws Exception {
		String out = StandIn.run(run, withWarps("Bob: /warps", "Bob: /warps x"));
		// Each list line ends with a space after z, and the entries come in file order.
		assertTrue(out.contains("[Bob] Warps:\n[Bob] abc: 10.5 70.0 -3.25 \n[Bob] ab: 7.0 8.0 9.0 "), out);
		assertTrue(out.contains("[Bob] Benutzung: /warps"), out);
	}

	@Test
	void warprqOffersClickableAcceptAndRejectThatWarpOrRefuse() throws Exception {
		String out = StandIn.run(run, withWarps("join Cara", "Alex: /warprq ab Bob", "Bob: /warprq ab Bob Alex accept", "pos Bob", "Alex: /warprq abc @a",
				"Cara: /warprq abc @a Alex reject", "Bob: /warprq abc Cara Alex accept", "pos Cara", "Alex: /warprq ab",
				"Alex: /warprq ab Nobody", "leave Alex", "Bob: /warprq abc Bob Alex accept", "pos Bob"));
		// The click commands carry warp, target, asker and answer, so accepting or rejecting just
		// runs that line.
		assertTrue(out.contains("[Bob] Alex möchte dich zum Warp ab schicken.\n"
				+ "[Bob] [Annehmen] [Ablehnen] {click: /warprq ab Bob Alex accept} {click: /warprq ab Bob Alex reject}\n"
				+ "[Alex] Die Warp-Anfrage wurde an Bob gesendet."), out);
		assertTrue(out.contains("[Bob] Du wurdest zum Warp ab teleportiert.\n[Alex] Bob hat deine Warp-Anfrage angenommen.\n[pos] Bob 7.0 8.0 9.0"), out);
		// For @a the click lines keep @a as the target, so every receiver answers with the same
		// command shape.
		assertTrue(out.contains("[Cara] [Annehmen] [Ablehnen] {click: /warprq abc @a Alex accept} {click: /warprq abc @a Alex reject}"), out);
		assertTrue(out.contains("[Alex] Die Warp-Anfrage wurde an alle Spieler gesendet."), out);
		assertTrue(out.contains("[Alex] Cara hat deine Warp-Anfrage abgelehnt.\n[Cara] Du hast die Warp-Anfrage von Alex abgelehnt."), out);
		// an answer in another player's name does nothing
		assertTrue(out.contains("[pos] Cara 0.5 64.0 0.5"), out);
		// /warprq with only a warp name lacks the target and gets the usage text.
		assertTrue(out.contains("[Alex] Benutzung: /warprq <Warp> <Spielername|@a>"), out);
		// an unknown player is named; an answer after the asker left still warps
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden."), out);
		assertTrue(out.contains("[Bob] Du wurdest zum Warp abc teleportiert.\n[pos] Bob 10.5 70.0 -3.25"), out);
	}
}
