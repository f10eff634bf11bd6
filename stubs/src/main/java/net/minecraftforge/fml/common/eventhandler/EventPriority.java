// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventPriority (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST;
}
