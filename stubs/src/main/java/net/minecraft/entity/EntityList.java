// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList (declares only what the mod calls); not the game's code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
	/** createEntityByIDFromName */
	public static Entity func_188429_b(ResourceLocation name, World world) {
		throw new UnsupportedOperationException("stand-in: EntityList.func_188429_b");
	}

	/** getKey: the registry name of the entity's kind; null for players, which have none (the stand-in registers no other kind yet). */
	public static ResourceLocation func_191301_a(Entity entity) {
		return null;
	}

	/** getKey */
	public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) {
		throw new UnsupportedOperationException("stand-in: EntityList.func_191306_a");
	}

	/** createEntityFromNBT */
	public static Entity func_75615_a(NBTTagCompound compound, World world) {
		throw new UnsupportedOperationException("stand-in: EntityList.func_75615_a");
	}
}
