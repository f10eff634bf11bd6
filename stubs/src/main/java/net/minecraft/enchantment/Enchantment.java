// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment (declares only what the mod calls); not the game's code.
package net.minecraft.enchantment;

public abstract class Enchantment {
	/** getEnchantmentID */
	public static int func_185258_b(Enchantment enchantment) {
		throw new UnsupportedOperationException("stand-in: Enchantment.func_185258_b");
	}
}
