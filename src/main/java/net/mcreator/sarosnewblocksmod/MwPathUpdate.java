/*
 * Moves every directory in the mod configuration folder whose name starts with mw- into a
 * minewache subfolder during preInit. Each match is copied with Commons IO, then emptied and
 * removed; because the cleanup sits inside the copy's try block, a failed copy leaves the source
 * untouched.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.commons.io.FileUtils;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class MwPathUpdate extends ElementsSarosNewBlocksModMod.ModElement {

	public MwPathUpdate(ElementsSarosNewBlocksModMod instance) {
		super(instance, 266);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		File configDir = event.getModConfigurationDirectory();
		File targetDir = new File(configDir, "minewache");

		File[] configEntries = configDir.listFiles();
		// listFiles returns null when the path is not a readable directory, which lands in the
		// else branch.
		if (configEntries != null) {
			for (File file : configEntries) {
				// Only directories are moved; a plain file named with the mw- prefix stays where
				// it is.
				if (file.isDirectory() && file.getName().startsWith("mw-")) {
					System.err.println("Found mw- folder in config directory: " + file.getAbsolutePath());
					File currentTargetDir = new File(targetDir, file.getName());
					try {
						FileUtils.copyDirectory(file, currentTargetDir);
						System.err.println("Copied " + file.getName() + " to " + currentTargetDir.getAbsolutePath());
						try {
							// The folder is emptied first because File.delete removes only empty
							// directories.
							FileUtils.cleanDirectory(file);
							System.err.println("Deleted contents of " + file.getName());
							if (file.delete()) {
								System.err.println("Deleted folder: " + file.getAbsolutePath());
							} else {
								System.err.println("Failed to delete folder: " + file.getAbsolutePath());
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			System.err.println("Config directory is empty or does not exist.");
		}
	}
}
