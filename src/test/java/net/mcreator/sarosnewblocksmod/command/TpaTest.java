/*
 * Checks the teleport request commands through the request each one leaves in the target's
 * ForgeData: the type tpa, the flag tpaRequest and the asker's name tpaSender. /tpaaccept moves
 * one player to the other according to the type and then drops the request, and /tpadeny only
 * drops it. /tpaall sends the kind of request that brings the receiver to the asker.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class TpaTest {
	@TempDir
	Path run;

	/**
	 * Returns the target's ForgeData, where a pending request is kept.
	 */
	private NBTTagCompound request(String name) throws Exception {
		return StandIn.playerData(run, name).func_74775_l("ForgeData");
	}

	@Test
	void tpaAsksWithClickableAnswersAndKeepsTheRequest() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /tpa Bob");
		assertTrue(out.contains("[Bob] Alex möchte sich zu dir teleportieren.\n[Bob] Antworten: [Annehmen] / [Ablehnen] {click: /tpaaccept} {click: /tpadeny}"), out);
		NBTTagCompound bob = request("Bob");
		// /tpa stores type 1, under which the asker moves to the target.
		assertEquals(1, bob.func_74762_e("tpa"));
		assertTrue(bob.func_74767_n("tpaRequest"));
		assertEquals("Alex", bob.func_74779_i("tpaSender"));
	}

	@Test
	void tpaRefusesSelfUnknownPendingAndWrongUse() throws Exception {
		// While Alex's request to Bob is open, Cara's second request of either kind is refused and
		// Alex stays the sender. Then come self requests, unknown names and missing names for both
		// commands, with a different not-found wording for /tpahere.
		String out = StandIn.run(run, "join Alex", "join Bob", "join Cara", "Alex: /tpa Bob", "Cara: /tpa Bob", "Cara: /tpahere Bob", "Alex: /tpa Alex",
				"Alex: /tpa Nobody", "Alex: /tpa", "Alex: /tpahere Alex", "Alex: /tpahere Nobody", "Alex: /tpahere");
		assertTrue(out.contains("[Cara] Dieser Spieler hat schon eine offene Anfrage.\n[Cara] Dieser Spieler hat schon eine offene Anfrage."), out);
		assertTrue(out.contains("[Alex] Du kannst dir selbst keine Anfrage senden.\n[Alex] Spieler Nobody wurde nicht gefunden.\n[Alex] Benutzung: /tpa <Spielername>\n"
				+ "[Alex] Du kannst dir selbst keine Anfrage senden.\n[Alex] Dieser Spieler wurde nicht gefunden.\n[Alex] Benutzung: /tpahere <Spielername>"), out);
		assertEquals("Alex", request("Bob").func_74779_i("tpaSender"));
	}

	@Test
	void tpaacceptMovesTheAskerToTheAcceptingPlayer() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "tp Bob 50 60 -50 -1", "look Bob 90 30", "Alex: /tpa Bob", "Bob: /tpaaccept", "pos Alex");
		// On accepting, the asker receives the accepting player's position, angles and dimension.
		assertTrue(out.contains("[Alex] Bob hat deine Anfrage angenommen.\n[Bob] Du hast die Anfrage von Alex angenommen.\n[pos] Alex 50.0 60.0 -50.0 yaw 90.0 pitch 30.0 dim -1"), out);
		// The accept removes the request flag.
		assertFalse(request("Bob").func_74764_b("tpaRequest"));
	}

	@Test
	void tpahereAsksAndAcceptingMovesTheAskedPlayer() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "tp Alex 9 10 11 1", "Alex: /tpahere Bob", "Bob: /tpaaccept", "pos Bob");
		assertTrue(out.contains("[Bob] Alex möchte, dass du dich zu ihm teleportierst.\n[Bob]  [Annehmen] [Ablehnen] {click: /tpaaccept} {click: /tpadeny}"), out);
		// For /tpahere the asked player moves instead, to the asker's position and dimension 1.
		assertTrue(out.contains("[Alex] Bob hat deine Anfrage angenommen.\n[Bob] Du hast die Anfrage von Alex angenommen.\n[pos] Bob 9.0 10.0 11.0 yaw 0.0 pitch 0.0 dim 1"), out);
	}

	@Test
	void tpaallAsksEveryOtherPlayer() throws Exception {
		// A non-operator is refused and an argument gives the usage; then Bob and Cara are asked,
		// and Cara's accept brings her to Alex.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "join Cara", "tp Alex 9 10 11", "Bob: /tpaall", "Alex: /tpaall x", "Alex: /tpaall",
				"Cara: /tpaaccept", "pos Cara");
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
		assertTrue(out.contains("[Alex] Benutzung: /tpaall"), out);
		for (String name : new String[] {"Bob", "Cara"})
			assertTrue(out.contains("[" + name + "] Alex möchte, dass du dich zu ihm teleportierst.\n[" + name + "]  [Annehmen] [Ablehnen] {click: /tpaaccept} {click: /tpadeny}"), out);
		assertTrue(out.contains("[Alex] Die Anfrage wurde an alle Spieler gesendet."), out);
		assertTrue(out.contains("[pos] Cara 9.0 10.0 11.0"), out);
		// Bob's unanswered request is stored as type 2, where /tpa stored 1.
		assertEquals(2, request("Bob").func_74762_e("tpa"));
	}

	@Test
	void tpadenyTellsBothAndDropsTheRequest() throws Exception {
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /tpa Bob", "Bob: /tpadeny", "Bob: /tpaaccept", "pos Alex");
		assertTrue(out.contains("[Bob] Du hast die Anfrage von Alex abgelehnt.\n[Alex] Bob hat deine Anfrage abgelehnt."), out);
		// After the denial, the accept has nothing to act on, so Alex stays at the join spot.
		assertTrue(out.contains("[pos] Alex 0.5 64.0 0.5"), out);
		assertFalse(request("Bob").func_74764_b("tpaSender"));
	}

	@Test
	void answersNeedAnOnlineAskerAndAPlayer() throws Exception {
		// Bob answers twice to an asker who has left. Cara answers with an extra argument, and the
		// console answers with no player, which ends in the game's generic error.
		String out = StandIn.run(run, "join Alex", "join Bob", "join Cara", "Alex: /tpa Bob", "Cara: /tpa Alex", "leave Alex", "Bob: /tpaaccept", "Bob: /tpadeny",
				"Cara: /tpaaccept x", "Cara: /tpadeny x", "/tpaaccept", "/tpadeny");
		assertTrue(out.contains("[Bob] Der Spieler der Anfrage ist nicht online.\n[Bob] Der Spieler der Anfrage ist nicht online."), out);
		assertTrue(out.contains("[Cara] Benutzung: /tpaaccept\n[Cara] Benutzung: /tpadeny"), out);
		assertTrue(out.contains("[Server] An unknown error occurred while attempting to perform this command"), out);
		// Bob's request is gone after the answers to an asker who is offline.
		assertFalse(request("Bob").func_74764_b("tpaRequest"));
	}
}
