// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	/** For the subclasses the stand-in does not fire yet. */
	protected EntityEvent() {
		this(null);
	}

	public Entity getEntity() {
		return entity;
	}
}
