// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.Side (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT,
	SERVER;
}
