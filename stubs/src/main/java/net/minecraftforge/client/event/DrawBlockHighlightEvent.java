// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.DrawBlockHighlightEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class DrawBlockHighlightEvent extends Event {
}
