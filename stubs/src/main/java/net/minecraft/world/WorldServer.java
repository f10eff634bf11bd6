// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer: one dimension of the server; not the game's code.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World implements IThreadListener {
	private final MinecraftServer server;

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimension) {
		super(saveHandler, info, new WorldProvider(dimension), false);
		this.server = server;
	}

	/** addScheduledTask */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		return server.func_152344_a(task);
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	/** tick: the daylight cycle and the weather timers */
	public void func_72835_b() {
		// Only the two clocks advance, and DayTime always does; the game's tick also runs weather
		// and entities and honours doDaylightCycle.
		worldInfo.func_82572_b(worldInfo.func_82573_f() + 1);
		worldInfo.func_76068_b(worldInfo.func_76073_f() + 1);
	}
}
