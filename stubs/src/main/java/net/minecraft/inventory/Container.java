// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container: an open view of inventories as a list of slots; not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	/** inventorySlots */
	public List<Slot> field_75151_b = new ArrayList<>();

	/** addSlotToContainer */
	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	/** detectAndSendChanges */
	public void func_75142_b() {
		// the stand-in sends the stacks to the client once, when the container opens (getInventory)
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer playerIn);

	/** getInventory: a copy of each slot's stack, by slot index (what the window-items packet carries) */
	public List<ItemStack> func_75138_a() {
		List<ItemStack> stacks = new ArrayList<>();
		for (Slot slot : field_75151_b)
			stacks.add(slot.func_75211_c().func_77946_l());
		return stacks;
	}

	/** setAll: each stack into the slot of its index; a slot this container lacks throws, as in the game */
	public void func_190896_a(List<ItemStack> stacks) {
		for (int i = 0; i < stacks.size(); i++)
			field_75151_b.get(i).func_75215_d(stacks.get(i));
	}
}
