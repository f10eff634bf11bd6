// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.ITeleporter (declares only what the mod calls); not Forge's code.
package net.minecraftforge.common.util;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface ITeleporter {
	/** placeEntity: places the entity in the world it enters */
	void placeEntity(World world, Entity entity, float yaw);
}
