// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container: an open view of inventories as a list of slots; not the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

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
		// the stand-in's clients share the server's containers: nothing to send
	}
}
