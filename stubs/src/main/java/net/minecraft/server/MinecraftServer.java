// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer: three worlds, the player list, the command manager and the tick; the server is also the console's command sender. Not the game's code.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executors;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class MinecraftServer implements ICommandSender, IThreadListener {
	/** worlds: dimensions 0, -1 and 1 */
	public WorldServer[] field_71305_c;
	private final File dataDirectory;
	private final ServerCommandManager commandManager = new ServerCommandManager(this);
	private final PlayerList playerList;
	private final PlayerProfileCache profileCache;
	private final Queue<Runnable> futureTaskQueue = new ArrayDeque<>();
	private Thread serverThread = Thread.currentThread();

	protected MinecraftServer(File dataDirectory) {
		this.dataDirectory = dataDirectory;
		this.profileCache = new PlayerProfileCache(new File(dataDirectory, "usercache.json"));
		this.playerList = new PlayerList(this);
	}

	/** Loads the world (level.dat in world/) and makes its three dimensions, then Forge's world load event for each. */
	protected void loadAllWorlds() throws IOException {
		File worldDir = new File(dataDirectory, "world");
		SaveHandler saveHandler = new SaveHandler(worldDir);
		File levelFile = new File(worldDir, "level.dat");
		WorldInfo info = levelFile.exists() ? new WorldInfo(CompressedStreamTools.func_74796_a(new java.io.FileInputStream(levelFile)).func_74775_l("Data")) : new WorldInfo();
		field_71305_c = new WorldServer[] {new WorldServer(this, saveHandler, info, 0), new WorldServer(this, saveHandler, info, -1), new WorldServer(this, saveHandler, info, 1)};
		for (WorldServer world : field_71305_c)
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
	}

	/** Saves level.dat and the players, as the game does when it stops. */
	public void saveAll() throws IOException {
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("Data", field_71305_c[0].func_72912_H().func_76082_a(null));
		CompressedStreamTools.func_74799_a(root, new java.io.FileOutputStream(new File(field_71305_c[0].func_72860_G().func_75765_b(), "level.dat")));
		for (EntityPlayerMP player : new ArrayList<>(playerList.func_181057_v()))
			playerList.func_72391_b(player);
	}

	/** One game tick: queued tasks, then the server tick event around the worlds, the living entities' updates and the players. */
	public void tick() {
		synchronized (this) {
			runQueuedTasks();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (WorldServer world : field_71305_c)
				if (world.field_73011_w.getDimension() == 0)
					world.func_72835_b();
			for (WorldServer world : field_71305_c)
				for (Entity entity : new ArrayList<>(world.field_72996_f))
					if (entity instanceof EntityLivingBase)
						MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent((EntityLivingBase) entity));
			for (EntityPlayerMP player : new ArrayList<>(playerList.func_181057_v())) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				player.func_70071_h_();
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}

	/** Runs what other threads queued for the server thread. */
	public void runQueuedTasks() {
		while (true) {
			Runnable task;
			synchronized (futureTaskQueue) {
				task = futureTaskQueue.poll();
			}
			if (task == null)
				return;
			task.run();
		}
	}

	/** addScheduledTask: at once on the server thread, else queued for it */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		if (Thread.currentThread() == serverThread) {
			// A task that throws here reaches the caller; the game returns a failed future
			// instead.
			task.run();
			return Futures.<Object>immediateFuture(null);
		}
		ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
		synchronized (futureTaskQueue) {
			futureTaskQueue.add(future);
		}
		return future;
	}

	/** getPlayerProfileCache */
	public PlayerProfileCache func_152358_ax() {
		return profileCache;
	}

	/** getEntityFromUuid */
	public Entity func_175576_a(UUID uuid) {
		for (WorldServer world : field_71305_c)
			for (Entity entity : world.field_72996_f)
				if (entity.func_110124_au().equals(uuid))
					return entity;
		return null;
	}

	/** getServer */
	public MinecraftServer func_184102_h() {
		return this;
	}

	/** getPlayerList */
	public PlayerList func_184103_al() {
		return playerList;
	}

	/** getCommandManager */
	public ICommandManager func_71187_D() {
		return commandManager;
	}

	/** getFile: a file in the server's folder */
	public File func_71209_f(String fileName) {
		return new File(dataDirectory, fileName);
	}

	/** getOnlinePlayerNames */
	public String[] func_71213_z() {
		return playerList.func_72369_d();
	}

	/** getWorld: the overworld for a dimension that does not exist */
	public WorldServer func_71218_a(int dimension) {
		for (WorldServer world : field_71305_c)
			if (world.field_73011_w.getDimension() == dimension)
				return world;
		return field_71305_c[0];
	}

	/** getDataDirectory */
	public File func_71238_n() {
		return dataDirectory;
	}

	/** getName */
	public String func_70005_c_() {
		return "Server";
	}

	/** sendMessage: the console prints what it is sent */
	public void func_145747_a(ITextComponent component) {
		System.out.println("[Server] " + TextFormatting.func_110646_a(component.func_150254_d()));
	}

	/** canUseCommand */
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	/** getEntityWorld */
	public World func_130014_f_() {
		return field_71305_c[0];
	}
}
