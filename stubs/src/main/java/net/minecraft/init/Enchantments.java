// Stand-in for Minecraft 1.12.2's net.minecraft.init.Enchantments (declares only what the mod calls); not the game's code.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
	/** UNBREAKING */
	public static Enchantment field_185307_s;
}
