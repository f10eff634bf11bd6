// Stand-in for Minecraft 1.12.2's dedicated server with its console: starts the mod through the loader, then reads console lines from standard input (see README.md for the verbs). Not the game's code.
package net.minecraft.server.dedicated;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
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
		// The game's server ticks by itself every 50 milliseconds, but here time moves only when a
		// tick line is given, and tasks queued by other threads run after each console line.
		while ((line = in.readLine()) != null) {
			try {
				// tab keeps a trailing space: it asks for the completions of the next argument
				if (!server.handleConsoleLine(line.startsWith("tab ") ? line : line.trim()))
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
			for (WorldServer world : server.field_71305_c)
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		}
		System.out.println("Server stopped.");
		System.out.flush();
		System.exit(0);
	}

	/** One console line; false when the server should stop. */
	public boolean handleConsoleLine(String line) throws Exception {
		if (line.isEmpty() || line.startsWith("#"))
			return true;
		// Here stop ends the console loop directly, while in the game stop is a command like any
		// other and runs through the command manager.
		if (line.equals("stop"))
			return false;
		// In the game every console line goes to the command manager, with or without a leading
		// slash, but here only lines that start with a slash do, and the rest are console verbs.
		if (line.startsWith("/")) {
			func_71187_D().func_71556_a(this, line);
			return true;
		}
		String[] words = line.split("\\s+");
		PlayerList players = func_184103_al();
		synchronized (this) {
			switch (words[0]) {
				case "break":
					EntityPlayerMP breaker = player(words[1]);
					BlockPos broken = pos(words);
					String before = describe(breaker.field_70170_p, broken);
					System.out.println(words[1] + " breaks " + before + ": " + (breaker.field_71134_c.func_180237_b(broken) ? "broken" : "not broken"));
					return true;
				case "button":
					EntityPlayerMP presser = player(words[1]);
					InventoryBasic inventory = new InventoryBasic("screen", false, 1);
					if (words.length > 6) {
						Item put = Item.func_111206_d(words[6]);
						if (put == null)
							throw new IllegalArgumentException("No item " + words[6]);
						inventory.func_70299_a(0, new ItemStack(put, words.length > 7 ? Integer.parseInt(words[7]) : 1));
						if (words.length > 8)
							inventory.func_70301_a(0).func_77982_d(JsonToNBT.func_180713_a(line.split("\\s+", 9)[8]));
					}
					ModScreen modScreen = new ModScreen();
					modScreen.slots.put(0, new Slot(inventory, 0, 0, 0));
					presser.field_71070_bA = modScreen;
					Map<String, Object> buttonDependencies = new HashMap<>();
					buttonDependencies.put("entity", presser);
					buttonDependencies.put("x", Integer.parseInt(words[3]));
					buttonDependencies.put("y", Integer.parseInt(words[4]));
					buttonDependencies.put("z", Integer.parseInt(words[5]));
					buttonDependencies.put("world", presser.field_70170_p);
					Class.forName(words[2]).getMethod("executeProcedure", Map.class).invoke(null, buttonDependencies);
					System.out.println(words[1] + "'s screen" + (presser.field_71070_bA == modScreen ? "" : " (closed)") + ": slot 0 " + inventory.func_70301_a(0));
					return true;
				case "click":
					EntityPlayerMP clicker = player(words[1]);
					BlockPos clicked = pos(words);
					// The game takes the face and hit point from a ray trace along the player's
					// look, but here the face is the one pointing toward the eyes, whatever the
					// look, and a right-click hits that face's centre, so for UP, with offsets (0,
					// 1, 0), the hit point is (0.5, 1.0, 0.5).
					EnumFacing face = facing(clicker, clicked);
					String target = describe(clicker.field_70170_p, clicked) + " (" + face + ")";
					// A left-click here only posts LeftClickBlock and reports whether it was
					// cancelled, while in the game the click also starts mining the block unless
					// the event stops it.
					if (words.length > 5 && words[5].equals("left"))
						System.out.println(words[1] + " left-clicks " + target + ": "
								+ (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(clicker, clicked, face)) ? "cancelled" : "not cancelled"));
					else
						System.out.println(words[1] + " right-clicks " + target + " with " + clicker.func_184614_ca() + ": " + clicker.field_71134_c.func_187251_a(clicker, clicker.field_70170_p,
								clicker.func_184614_ca(), EnumHand.MAIN_HAND, clicked, face, 0.5F + face.func_82601_c() * 0.5F, 0.5F + face.func_96559_d() * 0.5F, 0.5F + face.func_82599_e() * 0.5F));
					return true;
				case "clipboard":
					System.out.println("[clipboard] " + java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor));
					return true;
				case "dim":
					player(words[1]).func_184204_a(Integer.parseInt(words[2]));
					return true;
				case "drop":
					player(words[1]).func_71040_bB(false);
					return true;
				case "entities":
					for (World world : field_71305_c)
						for (Entity listed : world.field_72996_f)
							if (!(listed instanceof EntityPlayer))
								System.out.println("[entity] " + EntityList.func_191301_a(listed) + " " + listed.func_189511_e(new NBTTagCompound()));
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
				case "interact":
					EntityPlayerMP interacting = player(words[1]);
					Entity interacted = entity(words[2]);
					if (interacted == null)
						throw new IllegalArgumentException("No player or entity " + words[2]);
					System.out.println(words[1] + " right-clicks " + interacted.func_70005_c_() + " with " + interacting.func_184614_ca() + ": "
							+ interacting.func_190775_a(interacted, EnumHand.MAIN_HAND));
					return true;
				case "join":
					players.join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
					return true;
				case "key":
					Minecraft.func_71410_x().runAs(player(words[1]), () -> Minecraft.func_71410_x().keyboardInput(Integer.parseInt(words[2]), words.length < 4 || !words[3].equals("up")));
					return true;
				case "kill":
					player(words[1]).func_174812_G();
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
				case "pos":
					EntityPlayerMP at = player(words[1]);
					System.out.println("[pos] " + at.func_70005_c_() + " " + at.field_70165_t + " " + at.field_70163_u + " " + at.field_70161_v + " yaw " + at.field_70177_z + " pitch "
							+ at.field_70125_A + " dim " + at.field_71093_bK);
					return true;
				case "press":
					String button = line.split("\\s+", 3)[2];
					Minecraft.func_71410_x().runAs(player(words[1]), () -> {
						GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
						System.out.println(words[1] + " presses " + button + ": " + (screen != null && screen.press(button) ? "pressed" : "no such button"));
					});
					return true;
				case "procedure":
					Map<String, Object> dependencies = new HashMap<>();
					for (int i = 2; i < words.length; i++) {
						String[] pair = words[i].split("=", 2);
						Entity value = entity(pair[1]);
						dependencies.put(pair[0], value != null ? value : pair[1]);
					}
					Class.forName(words[1]).getMethod("executeProcedure", Map.class).invoke(null, dependencies);
					return true;
				case "screen":
					EntityPlayerMP viewer = player(words[1]);
					Container[] client = new Container[1];
					Minecraft.func_71410_x().runAs(viewer, () -> {
						Minecraft mc = Minecraft.func_71410_x();
						List<String> drawn = mc.renderFrame();
						System.out.println("[screen] " + words[1] + ": " + (mc.field_71462_r == null ? "no screen" : mc.field_71462_r.getClass().getName().replaceAll(".*\\.", "")) + "; drawn: "
								+ (drawn.isEmpty() ? "nothing" : String.join(", ", drawn)) + "; fov " + mc.field_71474_y.field_74334_X + ", gamma " + mc.field_71474_y.field_74333_Y
								+ ", render distance " + mc.field_71474_y.field_151451_c);
						if (mc.field_71462_r != null)
							mc.field_71462_r.describe().forEach(shown -> System.out.println("[screen] " + words[1] + " " + shown));
						if (mc.field_71462_r instanceof GuiContainer)
							client[0] = ((GuiContainer) mc.field_71462_r).field_147002_h;
					});
					List<Slot> onServer = slots(viewer.field_71070_bA), onClient = slots(client[0]);
					for (int i = 0; i < Math.max(onServer.size(), onClient.size()); i++)
						if (filled(onServer, i) || filled(onClient, i))
							System.out.println("[screen] " + words[1] + " slot " + i + ": " + stack(onServer, i) + ", client: " + stack(onClient, i));
					return true;
				case "setblock":
					Block block = Block.func_149684_b(words[4]);
					if (block == null)
						throw new IllegalArgumentException("No block " + words[4]);
					func_71218_a(words.length > 5 ? Integer.parseInt(words[5]) : 0).func_175656_a(
							new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), block.func_176223_P());
					return true;
				case "sneak":
					player(words[1]).func_70095_a(words[2].equals("on"));
					return true;
				case "spawn":
					Entity spawned = ServerCommandManager.spawn(func_71218_a(0), words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
							words.length > 5 ? JsonToNBT.func_180713_a(line.split("\\s+", 6)[5]) : new NBTTagCompound());
					if (spawned == null)
						throw new IllegalArgumentException("No entity " + words[1]);
					System.out.println("Spawned " + words[1] + " " + spawned.func_110124_au());
					return true;
				case "tab":
					String partial = line.split("\\s+", 3)[2];
					ICommandSender completing = words[1].equals("Server") ? this : player(words[1]);
					System.out.println("[tab] " + String.join(", ", ((ServerCommandManager) func_71187_D()).func_180524_a(completing, partial, completing.func_180425_c())));
					return true;
				case "tabs":
					for (CreativeTabs tab : CreativeTabs.field_78032_a)
						System.out.println("tab " + tab.func_78013_b() + " icon " + tab.func_78016_d());
					for (Item listed : Item.field_150901_e)
						if (listed.func_77640_w() != null || ModelLoader.model(listed, 0) != null)
							System.out.println("item " + listed.getRegistryName() + " tab " + (listed.func_77640_w() == null ? "none" : listed.func_77640_w().func_78013_b()) + " model "
									+ ModelLoader.model(listed, 0));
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
				case "type":
					String[] typed = line.split("\\s+", 4);
					Minecraft.func_71410_x().runAs(player(words[1]), () -> {
						GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
						System.out.println(words[1] + " types into " + words[2] + ": " + (screen != null && screen.type(words[2], typed.length > 3 ? typed[3] : "") ? "typed" : "no such field"));
					});
					return true;
				case "use":
					EntityPlayerMP user = player(words[1]);
					ItemStack used = user.func_184614_ca();
					System.out.println(words[1] + " right-clicks with " + used + ": " + user.field_71134_c.func_187250_a(user, user.field_70170_p, used, EnumHand.MAIN_HAND));
					return true;
				case "wait":
					// waits on the server's lock, so other threads can use the server meanwhile
					long until = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
					for (long left; (left = until - System.currentTimeMillis()) > 0;)
						wait(left);
					runQueuedTasks();
					return true;
				case "wheel":
					EntityPlayerMP turning = player(words[1]);
					Minecraft.func_71410_x().runAs(turning, () -> {
						GameSettings keys = Minecraft.func_71410_x().field_71474_y;
						KeyBinding held = words.length < 4 ? null : words[3].equals("sneak") ? keys.field_74311_E : keys.field_151444_V;
						if (held != null)
							KeyBinding.func_74510_a(held.func_151463_i(), true);
						int dwheel = words[2].equals("up") ? 120 : -120;
						boolean cancelled = MinecraftForge.EVENT_BUS.post(new MouseEvent(dwheel));
						if (!cancelled)
							turning.field_71071_by.field_70461_c = Math.floorMod(turning.field_71071_by.field_70461_c - Integer.signum(dwheel), 9);
						System.out.println(words[1] + " turns the wheel " + words[2] + ": " + (cancelled ? "cancelled" : "hotbar slot " + turning.field_71071_by.field_70461_c));
						if (held != null)
							KeyBinding.func_74510_a(held.func_151463_i(), false);
					});
					return true;
				case "windows":
					for (Window window : Window.getWindows())
						if (window.isVisible())
							System.out.println("[window] " + (window instanceof Frame ? ((Frame) window).getTitle() : "") + ": " + texts(window));
					return true;
				default:
			}
		}
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			EntityPlayerMP player = player(line.substring(0, colon));
			String said = line.substring(colon + 2);
			// The game wraps chat in a translated chat.type.text component and first posts Forge's
			// ServerChatEvent, which can change or cancel it, but here the plain text goes
			// straight to every player with no event.
			if (said.startsWith("/"))
				func_71187_D().func_71556_a(player, said);
			else
				players.func_148539_a(new TextComponentString("<" + player.func_70005_c_() + "> " + said));
			return true;
		}
		System.out.println("Unknown console line: " + line);
		return true;
	}

	/** A mod screen's container as MCreator builds it: its slots by number, handed out as a map. */
	private static class ModScreen extends Container implements Supplier<Map<Integer, Slot>> {
		final Map<Integer, Slot> slots = new HashMap<>();

		@Override
		public Map<Integer, Slot> get() {
			return slots;
		}

		@Override
		public boolean func_75145_c(EntityPlayer playerIn) {
			return true;
		}
	}

	private static List<Slot> slots(Container container) {
		return container == null ? new ArrayList<>() : container.field_75151_b;
	}

	private static boolean filled(List<Slot> slots, int slot) {
		return slot < slots.size() && !slots.get(slot).func_75211_c().func_190926_b();
	}

	/** The stack in the slot of that number, as text; "none" where there is no such slot. */
	private static String stack(List<Slot> slots, int slot) {
		return slot < slots.size() ? slots.get(slot).func_75211_c().toString() : "none";
	}

	/** A block's state, position and tile entity data. */
	private static String describe(World world, BlockPos pos) {
		TileEntity te = world.func_175625_s(pos);
		return world.func_180495_p(pos) + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + (te == null ? "" : " " + te.func_189515_b(new NBTTagCompound()));
	}

	/** The texts of the labels and buttons in a window, in order. */
	private static String texts(java.awt.Container container) {
		List<String> texts = new ArrayList<>();
		for (Component component : container.getComponents())
			if (component instanceof JLabel)
				texts.add(((JLabel) component).getText());
			else if (component instanceof AbstractButton)
				texts.add(((AbstractButton) component).getText());
			else if (component instanceof java.awt.Container && !texts(((java.awt.Container) component)).isEmpty())
				texts.add(texts((java.awt.Container) component));
		return String.join(" | ", texts);
	}

	/** The face of the block toward the player's eyes. */
	private static EnumFacing facing(EntityPlayerMP player, BlockPos pos) {
		Vec3d eyes = player.func_174824_e(1.0F);
		return EnumFacing.func_176737_a((float) (eyes.field_72450_a - pos.func_177958_n() - 0.5), (float) (eyes.field_72448_b - pos.func_177956_o() - 0.5),
				(float) (eyes.field_72449_c - pos.func_177952_p() - 0.5));
	}

	/** The block position in words 2 to 4. */
	private static BlockPos pos(String[] words) {
		return new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	/** A player by name, else an entity by UUID; null if none. */
	private Entity entity(String nameOrUuid) {
		Entity player = func_184103_al().func_152612_a(nameOrUuid);
		try {
			return player != null ? player : func_175576_a(UUID.fromString(nameOrUuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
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
				// Only the open screen updates between the two client tick events, while the
				// game's client tick also handles input, the world, sound and more in between.
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
				if (Minecraft.func_71410_x().field_71462_r != null)
					Minecraft.func_71410_x().field_71462_r.func_73876_c();
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			});
	}
}
