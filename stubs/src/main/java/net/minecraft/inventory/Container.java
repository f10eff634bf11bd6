// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container (declares only what the mod calls); not the game's code.
package net.minecraft.inventory;

public abstract class Container {
	/** detectAndSendChanges */
	public void func_75142_b() {
		// the stand-in's clients share the server's containers: nothing to send
	}
}
