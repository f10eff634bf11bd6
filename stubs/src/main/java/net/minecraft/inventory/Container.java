// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container: the slots of an open window. Not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
	/** inventorySlots */
	public List<Slot> field_75151_b = new ArrayList<>();

	/** addSlotToContainer: the slot is numbered in this container */
	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	/** detectAndSendChanges */
	public void func_75142_b() {
		throw new UnsupportedOperationException("stand-in: Container.func_75142_b");
	}
}
