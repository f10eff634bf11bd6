// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.item.ItemTossEvent: a player drops an item; cancelling it keeps the item out of the world. Not the game's code.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

public class ItemTossEvent extends ItemEvent {
	private final EntityPlayer player;

	public ItemTossEvent(EntityItem entityItem, EntityPlayer player) {
		super(entityItem);
		this.player = player;
	}

	public EntityPlayer getPlayer() {
		return player;
	}
}
