// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
	public LivingEvent() {
	}

	public LivingEvent(EntityLivingBase entity) {
		super(entity);
	}

	public static class LivingUpdateEvent extends LivingEvent {
	}
}
