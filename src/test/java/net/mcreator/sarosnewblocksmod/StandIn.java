package net.mcreator.sarosnewblocksmod;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;

/**
 * Starts the stand-in of the game (the README's start) as a child process in a run folder, feeds it
 * console lines and returns what it printed.
 */
public final class StandIn {
	private StandIn() {
	}

	/**
	 * runWith adds to the option list, so it has to receive a fresh mutable list.
	 */
	public static String run(Path runDir, String... lines) throws IOException, InterruptedException {
		return runWith(runDir, new ArrayList<>(), lines);
	}

	/** As run, with options for the stand-in's JVM (such as -D system properties). */
	public static String runWith(Path runDir, List<String> jvmOptions, String... lines) throws IOException, InterruptedException {
		Files.createDirectories(runDir);
		// The caller's list is changed in place, with java first and the class path and main class
		// last, so a list cannot be passed to runWith twice.
		jvmOptions.add(0, new File(System.getProperty("java.home"), "bin/java").getPath());
		jvmOptions.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), "net.minecraft.server.dedicated.DedicatedServer"));
		ProcessBuilder builder = new ProcessBuilder(jvmOptions);
		// Output goes to a file rather than a pipe, so the child never blocks on a full pipe
		// buffer while this thread waits.
		File log = Files.createTempFile("standin", ".log").toFile();
		builder.directory(runDir.toFile()).redirectErrorStream(true).redirectOutput(log);
		Process process = builder.start();
		try (OutputStream in = process.getOutputStream()) {
			// All lines are written at once and "stop" is appended so the server shuts down;
			// closing stdin ends its input.
			in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		}
		// After 120 s the child is killed, and whatever it printed by then is still returned.
		if (!process.waitFor(120, TimeUnit.SECONDS))
			process.destroyForcibly().waitFor();
		byte[] output = Files.readAllBytes(log.toPath());
		log.delete();
		return new String(output, StandardCharsets.UTF_8);
	}

	/** What the console's left-clicks of the player showed, in order: "<block> at <x> <y> <z>" (with its tile entity's data). */
	public static List<String> clicked(String out, String name) {
		List<String> blocks = new ArrayList<>();
		// The name goes into the pattern unquoted. Group 1 is the text before the " (FACING): "
		// part.
		Matcher m = Pattern.compile("(?m)^" + name + " left-clicks (.*) \\(\\w+\\): ").matcher(out);
		while (m.find())
			blocks.add(m.group(1));
		return blocks;
	}

	/** The saved data of a player, as the game writes it when the player leaves. */
	public static NBTTagCompound playerData(Path runDir, String name) throws IOException {
		return CompressedStreamTools.func_74796_a(Files.newInputStream(playerFile(runDir, name)));
	}

	/** Writes a player's saved data before it joins, so it starts with that state. */
	public static void writePlayerData(Path runDir, String name, NBTTagCompound data) throws IOException {
		Files.createDirectories(playerFile(runDir, name).getParent());
		CompressedStreamTools.func_74799_a(data, Files.newOutputStream(playerFile(runDir, name)));
	}

	/** The Data compound of world/level.dat. */
	public static NBTTagCompound levelData(Path runDir) throws IOException {
		return CompressedStreamTools.func_74796_a(Files.newInputStream(runDir.resolve("world/level.dat"))).func_74775_l("Data");
	}

	private static Path playerFile(Path runDir, String name) {
		// The offline UUID is the one the server uses for the player's file name when it runs
		// offline.
		UUID id = PlayerList.offlineUUID(name);
		return runDir.resolve("world/playerdata/" + id + ".dat");
	}
}
