// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.SaveHandler: the save folder of the world; not the game's code.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler implements ISaveHandler {
	private final File worldDirectory;

	public SaveHandler(File worldDirectory) {
		this.worldDirectory = worldDirectory;
		// The game also makes the data folder and takes session.lock.
		new File(worldDirectory, "playerdata").mkdirs();
	}

	/** getWorldDirectory */
	public File func_75765_b() {
		return worldDirectory;
	}
}
