// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks (declares only what the mod calls); not the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	/** STONE */
	public static Block field_150348_b;

	/** AIR */
	public static Block field_150350_a;
}
