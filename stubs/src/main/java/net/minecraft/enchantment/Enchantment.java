// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment (declares only what the mod calls); not the game's code.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public abstract class Enchantment {
	/** REGISTRY: filled by Bootstrap */
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();

	/** getEnchantmentID */
	public static int func_185258_b(Enchantment enchantment) {
		return field_185264_b.func_148757_b(enchantment);
	}
}
