// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerChest (declares only what the mod calls); not the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {
	private final IInventory playerInventory;

	private final IInventory lowerChestInventory;

	private final EntityPlayer player;

	public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
		this.playerInventory = playerInventory;
		this.lowerChestInventory = chestInventory;
		this.player = player;
	}
}
