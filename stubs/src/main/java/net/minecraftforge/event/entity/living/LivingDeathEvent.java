// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingDeathEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingDeathEvent extends LivingEvent {
	public LivingDeathEvent(EntityLivingBase entity) {
		super(entity);
	}
}
