// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.ISaveHandler (declares only what the mod calls); not the game's code.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler {
	/** getWorldDirectory */
	File func_75765_b();
}
