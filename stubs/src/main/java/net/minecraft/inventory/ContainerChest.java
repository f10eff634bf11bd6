// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerChest: the chest's full rows of nine, then the player's inventory and hotbar. Not the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {
	private final IInventory lowerChestInventory;

	private final int numRows;

	public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
		this.lowerChestInventory = chestInventory;
		this.numRows = chestInventory.func_70302_i_() / 9;
		int i = (this.numRows - 4) * 18;
		for (int j = 0; j < this.numRows; ++j)
			for (int k = 0; k < 9; ++k)
				func_75146_a(new Slot(chestInventory, k + j * 9, 8 + k * 18, 18 + j * 18));
		for (int l = 0; l < 3; ++l)
			for (int j1 = 0; j1 < 9; ++j1)
				func_75146_a(new Slot(playerInventory, j1 + l * 9 + 9, 8 + j1 * 18, 103 + l * 18 + i));
		for (int i1 = 0; i1 < 9; ++i1)
			func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 161 + i));
	}
}
