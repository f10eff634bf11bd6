// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: the one client object of this process; its player, world, screen and settings are those of the player whose client is active (a message, key or tick being handled for it). Not the game's code.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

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
	private final Map<UUID, ClientState> clients = new HashMap<>();
	private ClientState active;

	/** addScheduledTask: the client thread is this one */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.<Object>immediateFuture(null);
	}

	/** isSingleplayer: this client is joined to a server */
	public boolean func_71356_B() {
		return false;
	}

	/** shutdown */
	public void func_71400_g() {
		System.out.println("[client] shutdown requested");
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

	/** A player's client connects (when the player joins) or goes away (when it leaves). */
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
	}

	/** The client world follows its player's dimension. */
	public synchronized void changeWorld(EntityPlayerMP player, WorldClient world) {
		ClientState state = clients.get(player.func_110124_au());
		if (state == null)
			return;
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
