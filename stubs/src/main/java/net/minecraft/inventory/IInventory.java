// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.IInventory (declares only what the mod calls); not the game's code.
package net.minecraft.inventory;

public interface IInventory {
}
