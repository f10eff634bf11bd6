// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Slot (declares only what the mod calls); not the game's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
	/** getStack */
	public ItemStack func_75211_c() {
		throw new UnsupportedOperationException("stand-in: Slot.func_75211_c");
	}

	/** putStack */
	public void func_75215_d(ItemStack stack) {
		throw new UnsupportedOperationException("stand-in: Slot.func_75215_d");
	}
}
