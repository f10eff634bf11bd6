// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerChest: the chest's rows of slots, then the player's inventory and hotbar, as in the game; not the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {
	public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
		// Unlike the game, the chest inventory is not opened.
		int rows = chestInventory.func_70302_i_() / 9, shift = (rows - 4) * 18;
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + shift));
		for (int col = 0; col < 9; col++)
			func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 161 + shift));
	}

	/** canInteractWith: the stand-in never checks it (the game asks the chest's inventory) */
	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}
}
