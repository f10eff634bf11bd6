// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: the one client object of this process; its player, world, screen and settings are those of the player whose client is active (a message, key or tick being handled for it). Not the game's code.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Minecraft implements IThreadListener {
	private static final Minecraft INSTANCE = new Minecraft();
	/** mcDataDir */
	public final File field_71412_D = new File(".");
	/** player */
	public EntityPlayerSP field_71439_g;
	/** world */
	public WorldClient field_71441_e;
	/** ingameGUI */
	public GuiIngame field_71456_v;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** objectMouseOver */
	public RayTraceResult field_71476_x;
	/** fontRenderer */
	public final FontRenderer field_71466_p = new FontRenderer();
	private final Map<UUID, ClientState> clients = new HashMap<>();
	private ClientState active;
	private List<String> frame;

	/** addScheduledTask: the client thread is this one */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		// Runs at once on the caller's thread; the game queues a task from any other thread.
		task.run();
		return Futures.<Object>immediateFuture(null);
	}

	/** isSingleplayer: this client is joined to a server */
	public boolean func_71356_B() {
		return false;
	}

	/** shutdown */
	public void func_71400_g() {
		// Only prints; the game would leave its loop.
		System.out.println("[client] shutdown requested");
	}

	/** displayGuiScreen: the open screen is closed, the new one laid out (at the scaled size of an 854x480 window) */
	public void func_147108_a(GuiScreen screen) {
		// No GuiOpenEvent is posted, so Forge handlers cannot cancel or swap the screen.
		if (field_71462_r != null)
			field_71462_r.func_146281_b();
		field_71462_r = screen;
		if (screen != null)
			screen.func_146280_a(this, 427, 240);
	}

	/** A keyboard key goes down or up on the active client, as runTickKeyboard takes it (key codes of LWJGL): the mouse-over is
	 * found, as each frame does; an open screen keeps the keys to itself (one going down reaches its keyTyped, with no character);
	 * else the bindings on the key follow it, the chat key (T) opens the chat, and Forge's key input event is posted. */
	public void keyboardInput(int keyCode, boolean down) {
		updateMouseOver();
		if (field_71462_r != null) {
			if (down)
				field_71462_r.keyDown((char) 0, keyCode);
			return;
		}
		KeyBinding.func_74510_a(keyCode, down);
		if (down)
			KeyBinding.func_74507_a(keyCode);
		if (down && keyCode == 20)
			func_147108_a(new GuiChat());
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}

	/** One frame of the active client: the outline of the block the mouse is over, the overlay elements that Forge's events
	 * do not cancel, then the open screen (drawScreen); their names, as nothing is drawn. */
	public List<String> renderFrame() {
		frame = new ArrayList<>();
		updateMouseOver();
		if (field_71476_x != null && field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK && !MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent()))
			drawn("block outline");
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
			if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(type)))
				drawn(type.name().toLowerCase(Locale.ROOT));
		if (field_71462_r != null)
			field_71462_r.func_73863_a(0, 0, 1.0F);
		List<String> drawn = frame;
		frame = null;
		return drawn;
	}

	/** What the frame being rendered draws, by name. */
	public void drawn(String what) {
		if (frame != null)
			frame.add(what);
	}

	/** objectMouseOver: the block the player looks at within its reach (5 blocks in creative, else 4.5), as getMouseOver finds it */
	private void updateMouseOver() {
		// Only blocks are found; the game's getMouseOver also finds entities.
		field_71476_x = field_71439_g.func_174822_a(field_71439_g.field_71075_bZ.field_75098_d ? 5.0D : 4.5D, 1.0F);
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	/** Runs the task with the given player's client active, then brings back the one that was. */
	public synchronized void runAs(EntityPlayerMP player, Runnable task) {
		ClientState previous = active;
		switchTo(clients.get(player.func_110124_au()));
		try {
			task.run();
		} finally {
			switchTo(previous);
		}
	}

	/** A chat line that the server sent this player: Forge's event first, then the chat (or the action bar). */
	public void receiveChat(EntityPlayerMP player, ITextComponent message, boolean actionBar) {
		if (!clients.containsKey(player.func_110124_au()))
			return;
		runAs(player, () -> {
			ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
			if (MinecraftForge.EVENT_BUS.post(event))
				return;
			if (actionBar)
				System.out.println("[" + player.func_70005_c_() + "] (action bar) " + TextFormatting.func_110646_a(event.getMessage().func_150254_d()));
			else
				field_71456_v.func_146158_b().func_146227_a(event.getMessage());
		});
	}

	/** A player's client connects (when the player joins) or goes away (when it leaves: its world is unloaded). */
	public synchronized void connect(EntityPlayerMP player, WorldClient world) {
		ClientState state = new ClientState();
		state.player = new EntityPlayerSP(world, player);
		state.world = world;
		state.ingameGUI = new GuiIngame(player.func_70005_c_());
		state.gameSettings = new GameSettings();
		clients.put(player.func_110124_au(), state);
	}

	public synchronized void disconnect(EntityPlayerMP player) {
		ClientState state = clients.remove(player.func_110124_au());
		if (state == active)
			switchTo(null);
		if (state != null)
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(state.world));
	}

	/** The client world follows its player's dimension: the old one is unloaded (Forge's event). */
	public synchronized void changeWorld(EntityPlayerMP player, WorldClient world) {
		ClientState state = clients.get(player.func_110124_au());
		if (state == null)
			return;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(state.world));
		state.world = world;
		state.player.field_70170_p = world;
		if (state == active)
			field_71441_e = world;
	}

	private void switchTo(ClientState next) {
		if (active != null) {
			active.screen = field_71462_r;
			active.gameSettings = field_71474_y;
			active.mouseOver = field_71476_x;
		}
		active = next;
		field_71439_g = next == null ? null : next.player;
		field_71441_e = next == null ? null : next.world;
		field_71456_v = next == null ? null : next.ingameGUI;
		field_71462_r = next == null ? null : next.screen;
		field_71474_y = next == null ? null : next.gameSettings;
		field_71476_x = next == null ? null : next.mouseOver;
		// The client copy is refreshed only when its client becomes active; the game keeps it
		// current by the server's packets.
		if (next != null)
			next.player.syncFromServer();
	}

	private static final class ClientState {
		EntityPlayerSP player;
		WorldClient world;
		GuiIngame ingameGUI;
		GuiScreen screen;
		GameSettings gameSettings;
		RayTraceResult mouseOver;
	}
}
