// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.item.ItemTossEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.player.EntityPlayer;

public class ItemTossEvent extends ItemEvent {
	public EntityPlayer getPlayer() {
		throw new UnsupportedOperationException("stand-in: ItemTossEvent.getPlayer");
	}
}
