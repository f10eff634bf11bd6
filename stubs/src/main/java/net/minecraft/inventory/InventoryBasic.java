// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryBasic (declares only what the mod calls); not the game's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
	private String inventoryTitle;
	private final int slotsCount;
	protected final NonNullList<ItemStack> inventoryContents;

	public InventoryBasic(String title, boolean customName, int slotCount) {
		this.inventoryTitle = title;
		this.slotsCount = slotCount;
		this.inventoryContents = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
	}

	/** getName */
	public String func_70005_c_() {
		return inventoryTitle;
	}

	/** getSizeInventory */
	public int func_70302_i_() {
		return slotsCount;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < slotsCount ? inventoryContents.get(index) : ItemStack.field_190927_a;
	}

	/** setInventorySlotContents */
	public void func_70299_a(int index, ItemStack stack) {
		// Unlike the game, this stub does not trim the stack to the 64-item slot limit or call
		// markDirty.
		inventoryContents.set(index, stack);
	}

	/** clear */
	public void func_174888_l() {
		inventoryContents.clear();
	}
}
