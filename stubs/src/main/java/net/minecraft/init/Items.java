// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items (declares only what the mod calls); not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	/** SKULL */
	public static Item field_151144_bL;
}
