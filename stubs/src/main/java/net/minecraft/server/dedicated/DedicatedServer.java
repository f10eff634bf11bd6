// Stand-in for Minecraft 1.12.2's dedicated server with its console: starts the mod through the loader, then reads console lines from standard input (see README.md for the verbs). Not the game's code.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class DedicatedServer extends MinecraftServer {
	public DedicatedServer(File dataDirectory) {
		super(dataDirectory);
	}

	public static void main(String[] args) throws Exception {
		DedicatedServer server = new DedicatedServer(new File("."));
		FMLCommonHandler.instance().setMinecraftServerInstance(server);
		Loader loader = new Loader();
		loader.loadMods(new File("config"));
		server.loadAllWorlds();
		loader.serverStarting(server);
		System.out.println("Done. Console ready (join, leave, op, tick, <name>: /command, /command, stop).");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!server.handleConsoleLine(line.trim()))
					break;
			} catch (Exception e) {
				e.printStackTrace();
			}
			server.runQueuedTasks();
		}
		synchronized (server) {
			for (EntityPlayerMP player : new ArrayList<>(server.func_184103_al().func_181057_v()))
				server.func_184103_al().func_72367_e(player);
			server.saveAll();
		}
		System.out.println("Server stopped.");
		System.out.flush();
		System.exit(0);
	}

	/** One console line; false when the server should stop. */
	public boolean handleConsoleLine(String line) throws Exception {
		if (line.isEmpty() || line.startsWith("#"))
			return true;
		if (line.equals("stop"))
			return false;
		if (line.startsWith("/")) {
			func_71187_D().func_71556_a(this, line);
			return true;
		}
		String[] words = line.split("\\s+");
		PlayerList players = func_184103_al();
		synchronized (this) {
			switch (words[0]) {
				case "clipboard":
					System.out.println("[clipboard] " + java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor));
					return true;
				case "drop":
					player(words[1]).func_71040_bB(false);
					return true;
				case "hold":
					Item item = Item.func_111206_d(words[2]);
					if (item == null)
						throw new IllegalArgumentException("No item " + words[2]);
					ItemStack stack = new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1);
					if (words.length > 4)
						stack.func_77982_d(JsonToNBT.func_180713_a(line.split("\\s+", 5)[4]));
					player(words[1]).func_184611_a(EnumHand.MAIN_HAND, stack);
					return true;
				case "join":
					players.join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
					return true;
				case "leave":
					players.func_72367_e(player(words[1]));
					return true;
				case "look":
					EntityPlayerMP looking = player(words[1]);
					looking.field_70177_z = Float.parseFloat(words[2]);
					looking.field_70125_A = Float.parseFloat(words[3]);
					return true;
				case "op":
					EntityPlayerMP op = players.func_152612_a(words[1]);
					players.func_152605_a(op != null ? op.func_146103_bH() : new com.mojang.authlib.GameProfile(PlayerList.offlineUUID(words[1]), words[1]));
					System.out.println("Made " + words[1] + " a server operator");
					return true;
				case "screen":
					Container open = player(words[1]).field_71070_bA;
					System.out.println("[" + words[1] + "] open container: " + (open == null ? "none" : open.getClass().getSimpleName()));
					for (Slot slot : open == null ? new ArrayList<Slot>() : open.field_75151_b)
						if (!slot.func_75211_c().func_190926_b())
							System.out.println("[" + words[1] + "] slot " + slot.field_75222_d + ": " + slot.func_75211_c());
					return true;
				case "setblock":
					Block block = Block.func_149684_b(words[4]);
					if (block == null)
						throw new IllegalArgumentException("No block " + words[4]);
					func_71218_a(words.length > 5 ? Integer.parseInt(words[5]) : 0).func_175656_a(
							new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), block.func_176223_P());
					return true;
				case "tick":
					int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
					for (int i = 0; i < n; i++) {
						tick();
						clientTick();
					}
					return true;
				case "tp":
					if (words.length > 5)
						player(words[1]).func_184204_a(Integer.parseInt(words[5]));
					player(words[1]).func_70634_a(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
					return true;
				case "wait":
					Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
					runQueuedTasks();
					return true;
				default:
			}
		}
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			EntityPlayerMP player = player(line.substring(0, colon));
			String said = line.substring(colon + 2);
			if (said.startsWith("/"))
				func_71187_D().func_71556_a(player, said);
			else
				players.func_148539_a(new TextComponentString("<" + player.func_70005_c_() + "> " + said));
			return true;
		}
		System.out.println("Unknown console line: " + line);
		return true;
	}

	private EntityPlayerMP player(String name) {
		EntityPlayerMP player = func_184103_al().func_152612_a(name);
		if (player == null)
			throw new IllegalArgumentException("No player " + name + " is online");
		return player;
	}

	/** The client tick of every player's client. */
	private void clientTick() {
		for (EntityPlayerMP player : new ArrayList<>(func_184103_al().func_181057_v()))
			Minecraft.func_71410_x().runAs(player, () -> {
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			});
	}
}
