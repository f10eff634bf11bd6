/*
 * Exercises the item and inventory commands by feeding scripted lines to StandIn.run and checking
 * the returned chat lines. Those lines are joins, op grants, held items, player commands and
 * console commands. The tests then read the saved player data to see what ended up on the items.
 * The @TempDir field gives each test its own fresh run directory, so kit files, inventory
 * snapshots and the no-drop config start out absent. Some tests call StandIn.run twice on the same
 * directory, so the second run starts from what the first one saved. Lines tagged [Server] answer
 * commands typed on the console, which is no player.
 */
package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.nbt.JsonToNBT;

/** /rename, /glow, /unbreakable, /addlore, /setlore, /removelore, /nbttest, /head, /skull, /kit, /inv, /ec, /nodrop, /deleteitems. */
class ItemCommandsTest {
	@TempDir
	Path run;

	/**
	 * Fetches the "Inventory" list from the player's saved NBT and returns its string form. The 10
	 * is the NBT compound tag type, so the list is read as a list of item compounds; assertions
	 * then search this text for slots, counts and tags.
	 */
	private String inventory(String name) throws Exception {
		return StandIn.playerData(run, name).func_150295_c("Inventory", 10).toString();
	}

	@Test
	void renameNamesTheHeldItemUnderAllThreeNames() throws Exception {
		// Both players are operators, so Bob's /itemrename reaches the command and fails only
		// because his hand is empty. "/rename" without a name gets the usage line, and the console
		// call is refused as not a player.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "op Bob", "hold Alex minecraft:iron_axe", "Alex: /rename Axt", "Alex: /rn &aSuper Axt",
				"Bob: /itemrename Beil", "Alex: /rename", "/rename Beil");
		assertTrue(out.contains("[Alex] Das Item heißt jetzt Axt.\n[Alex] Das Item heißt jetzt Super Axt.\n[Bob] Du hältst kein Item in der Hand.\n"
				+ "[Alex] Benutzung: /rename <Name>\n[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// The "&a" typed in "/rn &aSuper Axt" is stored as the section-sign colour code "§a",
		// while the chat reply shows the name without it.
		assertTrue(inventory("Alex").contains("display:{Name:\"§aSuper Axt\"}"), inventory("Alex"));
	}

	@Test
	void glowAddsUnbreakingOne() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /glow", "hold Alex minecraft:iron_axe", "Alex: /glow", "/glow");
		assertTrue(out.contains("[Alex] Du hältst kein Item in der Hand.\n[Alex] Das Item leuchtet jetzt.\n[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// The test's name ties id 34 to Unbreaking, so /glow leaves a single level-1 enchantment
		// on the axe; the first /glow, with an empty hand, changed nothing.
		assertTrue(inventory("Alex").contains("ench:[{id:34s,lvl:1s}]"), inventory("Alex"));
	}

	@Test
	void unbreakableMarksTheItemOfSelfOrTarget() throws Exception {
		// Alex is no operator, so only Bob's calls run. "/unbreakable alex" in lower case still
		// finds Alex. The console may use the command only with a player name.
		String out = StandIn.run(run, "join Alex", "join Bob", "op Bob", "hold Alex minecraft:iron_axe", "hold Bob minecraft:stone 3", "Alex: /unbreakable",
				"Bob: /unbreakable", "Bob: /unbreakable alex", "Bob: /unbreakable Nobody", "/unbreakable", "/unbreakable Carl");
		assertTrue(out.contains("[Alex] You do not have permission to use this command\n"), out);
		assertTrue(out.contains("[Bob] Das Item von Bob ist jetzt unzerbrechlich.\n[Bob] Das Item von Alex ist jetzt unzerbrechlich.\n"
				+ "[Bob] Der Spieler wurde nicht gefunden.\n[Server] Nur Spieler können diesen Befehl ohne Spielernamen benutzen."), out);
		assertTrue(inventory("Alex").contains("id:\"minecraft:iron_axe\",Count:1b,Damage:0s,tag:{Unbreakable:1b}"), inventory("Alex"));
		// Bob's stack keeps its count of 3; only the Unbreakable flag is added to the tag.
		assertTrue(inventory("Bob").contains("Count:3b,Damage:0s,tag:{Unbreakable:1b}"), inventory("Bob"));
	}

	@Test
	void addloreAppendsOneNewLine() throws Exception {
		// "/addlore x" comes before Alex holds anything. The stone starts with one lore line
		// "alt", and the repeated "§cNeu" is refused as a line the item already has.
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /addlore x", "hold Alex minecraft:stone 1 {display:{Name:\"Stein\",Lore:[\"alt\"]}}",
				"Alex: /addlore &cNeu zweites", "Alex: /addlore §cNeu", "Alex: /addlore");
		assertTrue(out.contains("[Alex] Du hältst kein Item in der Hand.\n[Alex] Die Lore-Zeile wurde hinzugefügt.\n[Alex] Diese Lore-Zeile hat das Item schon.\n"
				+ "[Alex] /addlore [Lore]"), out);
		// This second run on the same directory reloads Alex with the stone from the first run.
		// The line "Zeile" is therefore appended after "alt" and "§cNeu", as the next check shows.
		out = StandIn.run(run, "join Alex", "op Alex", "Alex: /addlore Zeile");
		assertTrue(inventory("Alex").contains("display:{Name:\"Stein\",Lore:[\"alt\",\"§cNeu\",\"Zeile\"]}"), inventory("Alex"));
	}

	@Test
	void setloreReplacesALineAtTheEnd() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "hold Alex minecraft:stone 1 {display:{Lore:[\"a\",\"b\"]}}", "Alex: /setlore a &6c",
				"Alex: /setlore x y", "Alex: /setlore a", "/setlore a b");
		assertTrue(out.contains("[Alex] Die Lore-Zeile wurde ersetzt.\n[Alex] Diese Lore-Zeile hat das Item nicht.\n"
				+ "[Alex] Benutzung: /setlore <alte Lore> <neue Lore>\n[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// "a" is removed and "§6c" is appended, so the order becomes b then §6c rather than a swap
		// in place; "/setlore x y" found no line x, and a single argument gets the usage text.
		assertTrue(inventory("Alex").contains("Lore:[\"b\",\"§6c\"]"), inventory("Alex"));
	}

	@Test
	void removeloreRemovesTheLineWithAndAsSectionSign() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "hold Alex minecraft:stone 1 {display:{Lore:[\"§ca\",\"b\"]}}", "Alex: /removelore a",
				"Alex: /removelore &ca", "Alex: /removelore");
		// "/removelore a" does not match the stored "§ca", because the colour code is part of the
		// line; "&ca" is turned into "§ca" and matches.
		assertTrue(out.contains("[Alex] Diese Lore-Zeile hat das Item nicht.\n[Alex] Die Lore-Zeile wurde entfernt.\n[Alex] Benutzung: /removelore <Lore>"), out);
		assertTrue(inventory("Alex").contains("Lore:[\"b\"]"), inventory("Alex"));
	}

	@Test
	void nbttestCountsTextsOnTheItem() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /nbttest x", "hold Alex minecraft:stone", "Alex: /nbttest hallo", "Alex: /nbttest");
		assertTrue(out.contains("[Alex] Hold an item in your hand to use this command.\n[Alex] NBT tag added to the item.\n[Alex] NBT tag added to the item."), out);
		out = StandIn.run(run, "join Alex", "op Alex", "Alex: /nbttest welt");
		// Three calls leave text_1 to text_3, with id 3 as the count. The call without an argument
		// stored an empty text_2, and the count carried over into the second run through the saved
		// item.
		assertTrue(inventory("Alex").contains("tag:{text_1:\"hallo\",id:3,text_2:\"\",text_3:\"welt\"}"), inventory("Alex"));
	}

	@Test
	void headAndSkullGiveAPlayerHead() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "Alex: /head", "Alex: /skull Notch", "/head", "/skull");
		assertTrue(out.contains("[Alex] Du hast deinen eigenen Kopf (Alex) bekommen.\n[Alex] Du hast den Kopf von Notch bekommen."), out);
		// The console's /head and /skull have no player to give to, so both get the "must specify
		// which player" reply; only the start of the second one is checked.
		assertTrue(out.contains("[Server] You must specify which player you wish to perform this action on.\n[Server] You must"), out);
		// The two heads fill slots 0 and 1 as skull damage 3, the player-head variant, with
		// SkullOwner set to the player named, or to Alex when no name is given.
		assertTrue(inventory("Alex").contains("{Slot:0b,id:\"minecraft:skull\",Count:1b,Damage:3s,tag:{SkullOwner:\"Alex\"}},"
				+ "{Slot:1b,id:\"minecraft:skull\",Count:1b,Damage:3s,tag:{SkullOwner:\"Notch\"}}"), inventory("Alex"));
	}

	@Test
	void kitSavesTheHotbarAndGivesItToAPlayer() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "hold Alex minecraft:iron_axe 1 {display:{Name:\"Axt\"}}", "Alex: /kit add start",
				"Alex: /kit add start", "Alex: /kit list start", "Alex: /kit give Bob start", "Alex: /kit give Nobody start", "Alex: /kit remove start",
				"Alex: /kit remove start", "Alex: /kit list start");
		// "/kit list" prints an empty line, then each saved item as id, count, damage and NBT
		// text. The second "add start" is refused, and "remove" on a missing kit reports it as not
		// found.
		assertTrue(out.contains("[Alex] Kit start was added to the file.\n[Alex] Das Kit start existiert bereits.\n[Alex] Kit-Daten für start:\n[Alex] \n"
				+ "[Alex] minecraft:iron_axe 1 0 {display:{Name:\"Axt\"}}\n[Alex] Das Kit start wurde dem Spieler Bob gegeben.\n"
				+ "[Alex] Der Spieler Nobody konnte nicht gefunden werden.\n[Alex] Das Kit start wurde erfolgreich entfernt.\n"
				+ "[Alex] Das Kit start wurde nicht gefunden.\n[Alex] Das Kit start wurde nicht gefunden."), out);
		assertTrue(inventory("Bob").contains("id:\"minecraft:iron_axe\",Count:1b,Damage:0s,tag:{display:{Name:\"Axt\"}}"), inventory("Bob"));
		// Removing the only kit leaves the kits file in place but empty.
		assertEquals("", new String(Files.readAllBytes(run.resolve("world/Minewachemod/KITS.kitinfo"))));
	}

	@Test
	void invSavesLoadsAndDeletesSnapshots() throws Exception {
		String out = StandIn.run(run, "join Alex", "op Alex", "hold Alex minecraft:iron_axe", "Alex: /inv save base", "Alex: /inv save base",
				"hold Alex minecraft:stone 7", "Alex: /inv load base", "Alex: /inv load none", "Alex: /inv fly base", "Alex: /inv save ../x", "Alex: /inv",
				"/inv save a");
		assertTrue(out.contains("[Alex] Das Inventar base wurde gespeichert.\n[Alex] Ein Inventar namens base gibt es schon.\n[Alex] Das Inventar base wurde geladen.\n"
				+ "[Alex] Es gibt kein gespeichertes Inventar namens none.\n[Alex] Unbekannte Aktion fly. Benutze save, load oder delete.\n"
				+ "[Alex] Fehler: Invalid inventory name: ../x\n[Alex] Benutzung: /inv <save|load|delete> <Name>\n[Server] Nur Spieler können diesen Befehl benutzen."), out);
		// Loading "base" replaced the whole inventory, so the seven stone held after saving are
		// gone and the axe is back.
		assertTrue(inventory("Alex").contains("minecraft:iron_axe") && !inventory("Alex").contains("stone"), inventory("Alex"));
		// The snapshot outlived the first run, so deleting it in a new run works once and then
		// reports that no such inventory exists.
		out = StandIn.run(run, "join Alex", "op Alex", "Alex: /inv delete base", "Alex: /inv delete base");
		assertTrue(out.contains("[Alex] Das Inventar base wurde gelöscht.\n[Alex] Es gibt kein gespeichertes Inventar namens base."), out);
	}

	@Test
	void ecOpensTheEnderChestOfSelfOrTarget() throws Exception {
		// Bob's ender chest gets stone in slot 4 before he joins, so /ec opens a chest that
		// already has content.
		StandIn.writePlayerData(run, "Bob", JsonToNBT.func_180713_a("{EnderItems:[{Slot:4b,id:\"minecraft:stone\",Count:3b,Damage:0s}]}"));
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "hold Alex minecraft:iron_axe", "Alex: /ec Bob", "screen Alex", "Alex: /ec",
				"Alex: /ec Nobody", "Alex: /ec a b", "screen Bob");
		assertTrue(out.contains("[Alex] Die Endertruhe von Bob wurde geöffnet.\n[screen] Alex: GuiChest;"), out);
		// The ender chest's 27 slots come first, then Alex's 27 main inventory slots, so slot 54
		// is the first hotbar slot holding the axe; "/ec a b" only gets the usage line and Bob's
		// screen stays closed.
		assertTrue(out.contains("[screen] Alex slot 4: 3xminecraft:stone@0, client: 3xminecraft:stone@0\n"
				+ "[screen] Alex slot 54: 1xminecraft:iron_axe@0, client: 1xminecraft:iron_axe@0\n[Alex] Deine Endertruhe wurde geöffnet.\n[Alex] Spieler Nobody wurde nicht gefunden.\n[Alex] Benutzung: /ec [Spielername]\n[screen] Bob: no screen;"), out);
	}

	@Test
	void nodropKeepsTheTossedItemAndSurvivesARestart() throws Exception {
		// ProtectItemListener's toss handler reads the blocked items first: without its file it prints a stack trace.
		Files.createFile(run.resolve("blockeditems.txt"));
		// The toss is cancelled, so the console's /deleteitems finds no item entities lying in the
		// world.
		String out = StandIn.run(run, "join Alex", "op Alex", "hold Alex minecraft:stone 5", "Alex: /nodrop", "drop Alex", "/deleteitems");
		assertTrue(out.contains("[Alex] Items fallen lassen ist jetzt verboten.\n[Alex] Du darfst keine Items fallen lassen.\n[Server] 0 Items wurden gelöscht."), out);
		// The no-drop flag is saved as the plain text "true". The second run below reads it back,
		// so dropping is still refused after a restart.
		assertEquals("true", new String(Files.readAllBytes(run.resolve("nodrop_config.txt"))));
		out = StandIn.run(run, "join Alex", "drop Alex");
		assertTrue(out.contains("[Alex] Du darfst keine Items fallen lassen."), out);
		// All five stone are still in Alex's saved inventory, because no drop went through.
		assertTrue(inventory("Alex").contains("Count:5b"), inventory("Alex"));
	}

	@Test
	void deleteitemsRemovesTheDroppedItems() throws Exception {
		// Bob is no operator, so only Alex's /deleteitems runs. Each "drop" throws one item,
		// leaving three item entities: two stone and the axe.
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "hold Alex minecraft:stone 5", "hold Bob minecraft:iron_axe", "drop Alex", "drop Alex",
				"drop Bob", "Bob: /deleteitems", "Alex: /deleteitems", "Alex: /deleteitems");
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n"), out);
		assertTrue(out.contains("[Alex] 3 Items wurden gelöscht.\n[Alex] 0 Items wurden gelöscht."), out);
		// Alex had 5 stone and threw 2, so 3 remain. The second /deleteitems reports 0 because the
		// first already removed everything.
		assertTrue(inventory("Alex").contains("Count:3b"), inventory("Alex"));
		assertFalse(inventory("Bob").contains("iron_axe"), inventory("Bob"));
	}
}
