// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase (declares only what the mod calls); not the game's code.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private float health = 20.0F;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		return 20.0F;
	}

	/** canBeCollidedWith: living entities while alive */
	@Override
	public boolean func_70067_L() {
		return !field_70128_L;
	}

	/** getHealth */
	public float func_110143_aJ() {
		return health;
	}

	/** getHeldItem: living entities other than players hold nothing here. */
	public ItemStack func_184586_b(EnumHand hand) {
		return ItemStack.field_190927_a;
	}

	/** getHeldItemMainhand */
	public ItemStack func_184614_ca() {
		return func_184586_b(EnumHand.MAIN_HAND);
	}

	@Override
	protected void func_70014_b(net.minecraft.nbt.NBTTagCompound compound) {
		compound.func_74776_a("Health", health);
	}

	@Override
	protected void func_70037_a(net.minecraft.nbt.NBTTagCompound compound) {
		if (compound.func_150297_b("Health", 99))
			health = compound.func_74760_g("Health");
	}

	/** setHealth */
	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}
}
