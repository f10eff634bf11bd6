/*
 * Adds a server command, timespeed, that takes one duration such as 30s, 5m or 2h and makes one
 * overworld day of 24000 ticks pass in that many milliseconds. The command parses the duration
 * into the static speed, cancels any running task and starts a new fixed-rate task on the static
 * scheduler. Every 50 ms that task posts one time step to the server thread. The static task
 * handle is shared with the world-unload handler, which depends on the event-bus registration made
 * in the constructor.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandTimespeed extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandTimespeed(ElementsSarosNewBlocksModMod instance) {
		super(instance, 290);
		// Without this registration onWorldUnload is never called, and the scheduled task is not
		// cancelled when the overworld unloads.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/** The time task ends with the server that runs it: when the server's overworld unloads. */
	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event) {
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0 && CommandHandler.task != null)
			CommandHandler.task.cancel(false);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		/**
		 * Length of one day in milliseconds, as set by the last accepted command; every time step
		 * reads it.
		 */
		private static long speed = 0;
		/**
		 * A single background thread times the task; it hands each change of the world time to
		 * the server thread.
		 */
		private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		private static ScheduledFuture<?> task;

		@Override
		public int compareTo(ICommand c) {
			return func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return Arrays.asList("timespeed");
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return "timespeed";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return new TextComponentTranslation("command.timespeed.usage").func_150254_d();
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (args.length != 1) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.timespeed.invalid_arguments", Dateiverwaltung.warning);
				return;
			}

			String timeStr = args[0];
			long time = parseTime(timeStr);

			// Zero and negative durations are rejected here, which also keeps speed from being
			// zero in the division below; for example 0s parses to 0 and -5m to -300000.
			if (time <= 0) {
				LangNetworkHandler.sendTranslationMessage(sender, "command.timespeed.invalid_time_format", Dateiverwaltung.warning);
				return;
			}

			speed = time;

			LangNetworkHandler.sendTranslationMessage(sender, "command.timespeed.success", Dateiverwaltung.standard, timeStr);

			// Stop the previous time task before starting a new one
			if (task != null)
				task.cancel(false);
			// A one-element array serves as a counter the lambda can change; it restarts at 0 for
			// each new task and is only touched on the scheduler thread.
			long[] runs = {0};
			task = scheduler.scheduleAtFixedRate(() -> {
				long run = runs[0]++;
				server.func_152344_a(() -> {
					try {
						WorldServer world = server.func_71218_a(0);
						long worldTime = world.func_72820_D();
						// Run n brings the time to n * 24000 * 50 / speed ticks on, so a day takes
						// speed ms even when one run makes less than a tick; the days keep counting.
						long newTime = worldTime + (run + 1) * 24000 * 50 / speed - run * 24000 * 50 / speed;
						world.func_72877_b(newTime);
					} catch (Exception e) {
						// Each step is its own task on the server thread, so an exception in one
						// step is printed and later steps still run.
						e.printStackTrace();
					}
				});
			}, 0, 50, TimeUnit.MILLISECONDS);
		}

		/**
		 * Turns a number with an s, m or h suffix into milliseconds, e.g. 10s gives 10000 and 2h
		 * gives 7200000; any other suffix, no suffix or an unparsable number gives -1. replace
		 * drops every occurrence of the suffix letter, not only the last one.
		 */
		private long parseTime(String timeStr) {
			try {
				if (timeStr.endsWith("s"))
					return Long.parseLong(timeStr.replace("s", "")) * 1000;
				if (timeStr.endsWith("m"))
					return Long.parseLong(timeStr.replace("m", "")) * 60*1000;
				if (timeStr.endsWith("h"))
					return Long.parseLong(timeStr.replace("h", "")) * 60*60*1000;

				return -1;
			} catch (NumberFormatException e) {
				return -1;
			}
		}
	}
}
