// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiChest: the chest screen (the chest's rows, then the player's inventory). Not the game's code.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
	public GuiChest(IInventory upperInv, IInventory lowerInv) {
		// ySize stays 166, not the game's 114 + 18 per row.
		super(new ContainerChest(upperInv, lowerInv, Minecraft.func_71410_x().field_71439_g));
	}

	/** drawGuiContainerBackgroundLayer: the chest's texture, not drawn here */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
	}
}
