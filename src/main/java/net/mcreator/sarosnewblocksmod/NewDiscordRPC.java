/*
 * Shows a Discord rich presence for the client, built from texts and image keys in
 * Dateiverwaltung. preInit initializes the RPC library, records one start time, publishes a
 * default presence and starts a background thread that runs the library callbacks every two
 * seconds. init registers this object on the Forge bus, so world load and unload events swap the
 * presence between singleplayer, server and idle variants. Each variant reuses the same start
 * timestamp, so the elapsed time shown keeps counting across changes.
 */
package net.mcreator.sarosnewblocksmod;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class NewDiscordRPC extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Single library instance shared by every method here.
	 */
	private static final DiscordRPC lib = DiscordRPC.INSTANCE;

	private static Thread callbackThread;
	/**
	 * Seconds since the epoch, set once; every presence carries it so the elapsed time does not
	 * restart on world changes.
	 */
	private static long startTimestamp;
	/**
	 * Keeps a second initDiscordRPC call from overwriting the first start time.
	 */
	private static boolean initialized = false;

	public NewDiscordRPC(ElementsSarosNewBlocksModMod instance) {
		super(instance, 297);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		initDiscordRPC();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void init(FMLInitializationEvent event) {
		registerWorldJoinListener();
	}

	private void initDiscordRPC() {
		DiscordEventHandlers handlers = new DiscordEventHandlers();
		// The ready callback only logs; it is delivered when the callback thread calls
		// Discord_RunCallbacks.
		handlers.ready = (user) -> System.out.println("RPC ready!");
		lib.Discord_Initialize(Dateiverwaltung.RPCClientID, handlers, true, null);

		if (!initialized) {
			// Division by 1000 turns milliseconds into seconds, e.g. 5000 ms becomes 5.
			startTimestamp = System.currentTimeMillis() / 1000;
			initialized = true;
		}

		DiscordRichPresence presence = new DiscordRichPresence();
		presence.details = Dateiverwaltung.RPCDetails;
		presence.state = Dateiverwaltung.RPCState;
		presence.startTimestamp = startTimestamp;
		presence.largeImageKey = Dateiverwaltung.RPCImage;
		presence.smallImageKey = Dateiverwaltung.RPCsImage;
		presence.smallImageText = Dateiverwaltung.RPClargessmallImageText;
		presence.largeImageText = Dateiverwaltung.RPClargeImageText;
		presence.instance = 1;
		lib.Discord_UpdatePresence(presence);

		// The loop runs until the thread is interrupted; sleep clears the interrupt flag when it
		// throws, so the catch sets it again so that the while condition sees it and exits.
		callbackThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				lib.Discord_RunCallbacks();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException ignored) {
					Thread.currentThread().interrupt();
				}
			}
		}, "Discord-RPC-Callback-Handler");
		callbackThread.start();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		lib.Discord_Shutdown();
		callbackThread.interrupt();
	}

	private void registerWorldJoinListener() {
		// Without this the two @SubscribeEvent handlers below never run.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onWorldLoad(WorldEvent.Load event) {
		// When func_71356_B() is true the singleplayer presence with the w-variant images is sent;
		// otherwise the server presence reuses the startup images and texts but shows
		// RPCinServerState.
		if (Minecraft.func_71410_x().func_71356_B()) {
			System.err.println("Singleplayer world has been loaded!");
			DiscordRichPresence presence = new DiscordRichPresence();
			presence.details = Dateiverwaltung.RPCDetails;
			presence.state = Dateiverwaltung.RPCinWorldState;
			presence.startTimestamp = startTimestamp;
			presence.largeImageText = Dateiverwaltung.RPClargessmallwImageText;
			presence.smallImageKey = Dateiverwaltung.RPCswImage;
			presence.smallImageText = Dateiverwaltung.RPClargessmallwImageText;
			presence.largeImageKey = Dateiverwaltung.RPCwImage;
			// This assignment replaces the largeImageText set a few lines above, so only
			// RPClargewImagewText is shown.
			presence.largeImageText = Dateiverwaltung.RPClargewImagewText;
			lib.Discord_UpdatePresence(presence);
		} else {
			DiscordRichPresence presence = new DiscordRichPresence();
			presence.details = Dateiverwaltung.RPCDetails;
			presence.state = Dateiverwaltung.RPCinServerState;
			presence.startTimestamp = startTimestamp;
			presence.largeImageKey = Dateiverwaltung.RPCImage;
			presence.smallImageKey = Dateiverwaltung.RPCsImage;
			presence.smallImageText = Dateiverwaltung.RPClargessmallImageText;
			presence.largeImageText = Dateiverwaltung.RPClargeImageText;
			presence.instance = 1;
			lib.Discord_UpdatePresence(presence);
		}
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onWorldUnload(WorldEvent.Unload event) {
		// Both branches fall back to RPCState; the first differs from the startup presence only in
		// its small image key and text and in leaving instance unset, since its first
		// largeImageText is overwritten.
		if (Minecraft.func_71410_x().func_71356_B()) {
			DiscordRichPresence presence = new DiscordRichPresence();
			presence.details = Dateiverwaltung.RPCDetails;
			presence.state = Dateiverwaltung.RPCState;
			presence.largeImageText = Dateiverwaltung.RPClargesImagesText;
			presence.startTimestamp = startTimestamp;
			presence.smallImageKey = Dateiverwaltung.RPCswsImage;
			presence.smallImageText = Dateiverwaltung.RPClargessmallwsImageText;
			presence.largeImageKey = Dateiverwaltung.RPCImage;
			presence.largeImageText = Dateiverwaltung.RPClargeImageText;
			lib.Discord_UpdatePresence(presence);
		} else {
			DiscordRichPresence presence = new DiscordRichPresence();
			presence.details = Dateiverwaltung.RPCDetails;
			presence.state = Dateiverwaltung.RPCState;
			presence.startTimestamp = startTimestamp;
			presence.largeImageKey = Dateiverwaltung.RPCImage;
			presence.smallImageKey = Dateiverwaltung.RPCsImage;
			presence.smallImageText = Dateiverwaltung.RPClargessmallImageText;
			presence.largeImageText = Dateiverwaltung.RPClargeImageText;
			presence.instance = 1;
			lib.Discord_UpdatePresence(presence);
		}
	}
}
