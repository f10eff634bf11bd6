// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList: the entity registry, holding the entities of other mods that the mod names (the game's own are not rebuilt); not the game's code.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
	private static final Map<ResourceLocation, Function<World, Entity>> FACTORIES = new HashMap<>();
	private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();

	static {
		register("dynamxmod:entity_car", EntityOtherMod.Car.class, EntityOtherMod.Car::new);
		register("dynamxmod:entity_prop", EntityOtherMod.Prop.class, EntityOtherMod.Prop::new);
	}

	private static void register(String id, Class<? extends Entity> clazz, Function<World, Entity> factory) {
		FACTORIES.put(new ResourceLocation(id), factory);
		KEYS.put(clazz, new ResourceLocation(id));
	}

	/** createEntityByIDFromName: null for an id nobody registered */
	public static Entity func_188429_b(ResourceLocation name, World world) {
		Function<World, Entity> factory = FACTORIES.get(name);
		return factory == null ? null : factory.apply(world);
	}

	/** getKey: the registry name of the entity's kind; null for players, which have none (the stand-in registers no other kind yet). */
	public static ResourceLocation func_191301_a(Entity entity) {
		return func_191306_a(entity.getClass());
	}

	/** getKey */
	public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) {
		return KEYS.get(clazz);
	}

	/** createEntityFromNBT: the entity of the compound's id, read from the compound (not spawned) */
	public static Entity func_75615_a(NBTTagCompound compound, World world) {
		Entity entity = func_188429_b(new ResourceLocation(compound.func_74779_i("id")), world);
		if (entity != null)
			entity.func_70020_e(compound);
		return entity;
	}
}
