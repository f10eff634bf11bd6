// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.EntityItemPickupEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

public class EntityItemPickupEvent extends PlayerEvent {
	private final EntityItem item;

	public EntityItemPickupEvent(EntityPlayer player, EntityItem item) {
		super(player);
		this.item = item;
	}

	public EntityItem getItem() {
		return item;
	}
}
