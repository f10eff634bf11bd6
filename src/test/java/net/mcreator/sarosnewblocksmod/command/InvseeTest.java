package net.mcreator.sarosnewblocksmod.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.sarosnewblocksmod.StandIn;
import net.minecraft.command.CommandException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.fml.common.FMLCommonHandler;

class InvseeTest {
	@TempDir
	Path run;

	/** Bob with stone in slot 0, a door on his feet (36) and in his off hand (40). */
	private static final String BOB = "{Inventory:[{Slot:0b,id:\"minecraft:stone\",Count:3b,Damage:0s},{Slot:100b,id:\"minecraft:dark_oak_door\",Count:1b,Damage:0s},"
			+ "{Slot:-106b,id:\"minecraft:dark_oak_door\",Count:2b,Damage:0s}]}";

	@Test
	void invseeOfCommandInvseeShowsTheWholeInventory() throws Exception {
		// Written before the run so Bob's stored inventory is what he joins with.
		StandIn.writePlayerData(run, "Bob", JsonToNBT.func_180713_a(BOB));
		// Bob in the Nether, which Alex's client does not see: the server finds him, the client gets his items
		String out = StandIn.run(run, "join Alex", "op Alex", "join Bob", "Bob: /invsee Alex", "dim Bob -1", "Alex: /invsee Bob", "screen Alex", "Alex: /invsee",
				"Alex: /invsee Bob Alex", "Alex: /invsee Nobody", "/invsee Bob");
		// The view lists only occupied slots, 0, 36 and 40, and each matches on server and client.
		assertTrue(out.contains("[screen] Alex: GuiInventarGui$GuiWindow; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n"
				+ "[screen] Alex slot 0: 3xminecraft:stone@0, client: 3xminecraft:stone@0\n[screen] Alex slot 36: 1xminecraft:dark_oak_door@0, client: 1xminecraft:dark_oak_door@0\n"
				+ "[screen] Alex slot 40: 2xminecraft:dark_oak_door@0, client: 2xminecraft:dark_oak_door@0\n"), out);
		// No name and two names both give the usage line, so it appears twice in a row before the
		// not-found line.
		assertTrue(out.contains("[Alex] Usage: /invsee <playername>\n[Alex] Usage: /invsee <playername>\n[Alex] Player not found: Nobody\n"), out);
		// only an operator may look into another's inventory
		assertTrue(out.contains("[Bob] You do not have permission to use this command\n"), out);
		// the console is no player: the cast fails
		assertTrue(out.contains("[Server] An unknown error occurred while attempting to perform this command"), out);
	}

	interface Run {
		void run() throws Exception;
	}

	/**
	 * System.out is restored in finally even when the action or an assertion inside it throws, so
	 * later tests print normally again.
	 */
	private static String stdoutOf(Run action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush leaves nothing in the stream's buffer, and both sides use UTF-8 so the German
		// umlauts compare exactly.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}

	/** CommandInventarOpen's /invsee is replaced by CommandInvsee's (a later element): its handler is run here as the manager would. */
	@Test
	void chestViewOfCommandInventarOpen() throws Exception {
		// Bootstrap and the language file come before the server is built, because the handler
		// here is called directly instead of through a command line.
		Bootstrap.func_151354_b();
		LanguageMap.loadLang("saros_new_blocks_mod");
		// The worlds are loaded as part of construction, before any player joins.
		DedicatedServer server = new DedicatedServer(run.toFile()) {
			{
				loadAllWorlds();
			}
		};
		// Registered so that code looking the server up through FMLCommonHandler finds this
		// instance.
		FMLCommonHandler.instance().setMinecraftServerInstance(server);
		StandIn.writePlayerData(run, "Bob", JsonToNBT.func_180713_a(BOB));
		CommandInventarOpen.CommandHandler invsee = new CommandInventarOpen.CommandHandler();
		String out = stdoutOf(() -> {
			server.handleConsoleLine("join Alex");
			server.handleConsoleLine("join Bob");
			EntityPlayerMP alex = server.func_184103_al().func_152612_a("Alex");
			// Stone in Alex's slot 9 later shows as view slot 45: the five rows of nine take slots
			// 0 to 44, and Alex's own inventory starts right after them.
			alex.field_71071_by.func_70299_a(9, new ItemStack(Item.func_111206_d("minecraft:stone"), 7));
			invsee.func_184881_a(server, alex, new String[] {"Bob"});
			server.handleConsoleLine("screen Alex");
			// Alex puts stone into Bob's empty slot 5 of the view, as a click on the slot does
			alex.field_71070_bA.field_75151_b.get(5).func_75215_d(new ItemStack(Item.func_111206_d("minecraft:stone"), 2));
			// Bob's own slot 5 changes at once, because the view writes through to his inventory.
			assertFalse(server.func_184103_al().func_152612_a("Bob").field_71071_by.field_70462_a.get(5).func_190926_b());
			// With the console as sender the handler prints a refusal instead of throwing. With no
			// arguments it prints the usage.
			invsee.func_184881_a(server, server, new String[] {"Bob"});
			invsee.func_184881_a(server, server, new String[] {});
			// A player naming an unknown player gets a CommandException rather than a printed
			// line.
			assertThrows(CommandException.class, () -> invsee.func_184881_a(server, alex, new String[] {"Nobody"}));
			server.handleConsoleLine("leave Alex");
			server.handleConsoleLine("leave Bob");
		});
		// five rows of nine for the 41 slots (armour 36-39, off hand 40), then Alex's inventory (9-35) and hotbar
		assertTrue(out.contains("[screen] Alex: GuiChest; drawn: crosshairs, hotbar; fov 70.0, gamma 0.0, render distance 12\n"
				+ "[screen] Alex slot 0: 3xminecraft:stone@0, client: 3xminecraft:stone@0\n[screen] Alex slot 36: 1xminecraft:dark_oak_door@0, client: 1xminecraft:dark_oak_door@0\n"
				+ "[screen] Alex slot 40: 2xminecraft:dark_oak_door@0, client: 2xminecraft:dark_oak_door@0\n[screen] Alex slot 45: 7xminecraft:stone@0, client: 7xminecraft:stone@0\n"
				+ "[Server] Nur Spieler können diesen Befehl benutzen.\n[Server] Benutzung: /invsee <Spielername>\n"), out);
		assertTrue(invsee.func_71518_a(server).endsWith("Benutzung: /invsee <Spielername>"));
	}
}
