// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
	public LivingEvent(EntityLivingBase entity) {
		super(entity);
	}

	/** For the subclasses the stand-in does not fire yet. */
	protected LivingEvent() {
	}

	/** Fired each tick for every living entity, as EntityLivingBase.onUpdate does. */
	public static class LivingUpdateEvent extends LivingEvent {
		public LivingUpdateEvent(EntityLivingBase entity) {
			super(entity);
		}
	}
}
