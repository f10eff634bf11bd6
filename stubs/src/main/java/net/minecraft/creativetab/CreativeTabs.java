// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs (declares only what the mod calls); not the game's code.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	private final String tabLabel;

	public CreativeTabs(String label) {
		this.tabLabel = label;
	}

	/** getTabIconItem */
	public ItemStack func_78016_d() {
		return ItemStack.field_190927_a;
	}
}
