// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.EntityItemPickupEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;

public class EntityItemPickupEvent extends PlayerEvent {
	public EntityItem getItem() {
		throw new UnsupportedOperationException("stand-in: EntityItemPickupEvent.getItem");
	}
}
