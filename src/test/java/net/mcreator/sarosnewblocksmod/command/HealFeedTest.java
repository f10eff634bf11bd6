/*
 * Tests /heal and /feed by saving hurt player data before the run and reading the saved data
 * afterward. Heal brings health and food to 20, and feed brings food to 20. Healing others by name
 * or with * needs an operator, and tab completion offers online names plus * only to operators.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.NBTTagCompound;

class HealFeedTest {
	@TempDir
	Path run;

	/**
	 * Saves data with health 5 and food 3 so that joining loads a hurt player, well below the 20
	 * the commands restore.
	 */
	private void hurt(String name) throws Exception {
		NBTTagCompound data = new NBTTagCompound();
		data.func_74776_a("Health", 5.0F);
		data.func_74768_a("foodLevel", 3);
		StandIn.writePlayerData(run, name, data);
	}

	@Test
	void healRestoresHealthAndFood() throws Exception {
		hurt("Alex");
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /heal");
		assertTrue(out.contains("[Alex] Du wurdest geheilt."), out);
		NBTTagCompound alex = StandIn.playerData(run, "Alex");
		assertEquals(20.0F, alex.func_74760_g("Health"));
		assertEquals(20, alex.func_74762_e("foodLevel"));
	}

	@Test
	void healOthersNeedsLevelTwoAndAnOnlineName() throws Exception {
		hurt("Bob");
		// Bob is not an operator and is refused. Alex heals Bob by name, an unknown name is
		// reported, two arguments get the usage, and the console without a name is refused because
		// it has no player to heal.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Bob: /heal", "Alex: /heal Bob", "Alex: /heal Nobody", "Alex: /heal a b", "/heal");
		assertTrue(out.contains("[Bob] You do not have permission to use this command"), out);
		assertTrue(out.contains("[Bob] Du wurdest von Alex geheilt."), out);
		assertTrue(out.contains("[Alex] Bob wurde geheilt."), out);
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden."), out);
		assertTrue(out.contains("[Alex] Benutzung: /heal [Spielername|*]"), out);
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl benutzen."), out);
		assertEquals(20.0F, StandIn.playerData(run, "Bob").func_74760_g("Health"));
	}

	@Test
	void healStarHealsEveryone() throws Exception {
		hurt("Bob");
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Alex: /heal *");
		assertTrue(out.contains("[Alex] Alle Spieler wurden geheilt."), out);
		// Healing with * covers the sender too, reported by name.
		assertTrue(out.contains("[Alex] Alex wurde geheilt."), out);
		assertEquals(20.0F, StandIn.playerData(run, "Bob").func_74760_g("Health"));
	}

	@Test
	void healCompletesOnlineNamesAndTheStarForOperatorsOnly() throws Exception {
		// Each tab line completes a partial command: /he completes command names, /heal B gives
		// the matching name plus *, an empty argument gives all names plus *, and Bob, not an
		// operator, gets nothing.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "tab Alex /he", "tab Alex /heal B", "tab Alex /heal ", "tab Bob /heal B");
		assertTrue(out.contains("[tab] head, heal\n[tab] Bob, *\n[tab] Alex, Bob, *\n[tab] \n"), out);
	}

	@Test
	void feedFillsTheHungerOfSelfOrTarget() throws Exception {
		hurt("Alex");
		hurt("Bob");
		// Nobody is made an operator here, yet Alex can feed Bob by name.
		String out = StandIn.run(run, "join Alex", "join Bob", "Alex: /feed", "Alex: /feed Bob", "Alex: /feed Nobody", "/feed");
		assertTrue(out.contains("[Alex] Dein Hunger wurde gestillt."), out);
		assertTrue(out.contains("[Alex] Der Hunger von Bob wurde gestillt."), out);
		assertTrue(out.contains("[Alex] Spieler Nobody wurde nicht gefunden."), out);
		// Without a player name the console has no one to feed, so it is refused.
		assertTrue(out.contains("[Server] Nur Spieler können diesen Befehl ohne Spielernamen benutzen."), out);
		assertEquals(20, StandIn.playerData(run, "Alex").func_74762_e("foodLevel"));
		assertEquals(20, StandIn.playerData(run, "Bob").func_74762_e("foodLevel"));
	}
}
