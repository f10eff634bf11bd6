// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityTravelToDimensionEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityTravelToDimensionEvent extends EntityEvent {
	public EntityTravelToDimensionEvent(Entity entity) {
		super(entity);
	}
}
