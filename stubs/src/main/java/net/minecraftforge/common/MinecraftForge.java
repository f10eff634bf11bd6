// Stand-in for Forge 1.12.2's net.minecraftforge.common.MinecraftForge (declares only what the mod calls); not the game's code.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
