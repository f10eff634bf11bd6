// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {
	public Entity getEntity() {
		throw new UnsupportedOperationException("stand-in: EntityEvent.getEntity");
	}
}
