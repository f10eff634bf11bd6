// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.DrawBlockHighlightEvent: posted before a client outlines the block its mouse is over; cancelling leaves the outline out. Not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's event also carries the player, target and partial ticks.
 */
public class DrawBlockHighlightEvent extends Event {
}
