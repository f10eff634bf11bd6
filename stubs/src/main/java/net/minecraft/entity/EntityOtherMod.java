// Stand-in for the entities of other mods that the mod names (DynamX's cars and props): not rebuilt, each keeps the NBT it is given and writes it back; not the game's code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityOtherMod extends Entity {
	private NBTTagCompound kept = new NBTTagCompound();

	public EntityOtherMod(World world) {
		super(world);
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		for (String key : kept.func_150296_c())
			if (!compound.func_74764_b(key))
				compound.func_74782_a(key, kept.func_74781_a(key).func_74737_b());
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		kept = compound.func_74737_b();
	}

	/** dynamxmod:entity_car */
	public static class Car extends EntityOtherMod {
		public Car(World world) {
			super(world);
		}
	}

	/** dynamxmod:entity_prop */
	public static class Prop extends EntityOtherMod {
		public Prop(World world) {
			super(world);
		}
	}
}
