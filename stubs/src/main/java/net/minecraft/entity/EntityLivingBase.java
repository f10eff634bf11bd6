// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase (declares only what the mod calls); not the game's code.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private float health = 20.0F;
	/** activeItemStack: the stack being used (eaten, drunk) */
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	/** activeItemStackUseCount: ticks left */
	protected int field_184628_bn;
	private EnumHand activeHand = EnumHand.MAIN_HAND;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		// Fixed here; the game reads the max-health attribute.
		return 20.0F;
	}

	/** canBeCollidedWith: living entities while alive */
	@Override
	public boolean func_70067_L() {
		return !field_70128_L;
	}

	/** getHeldItem: living entities other than players hold nothing here. */
	public ItemStack func_184586_b(EnumHand hand) {
		return ItemStack.field_190927_a;
	}

	/** setHeldItem: living entities other than players hold nothing here. */
	public void func_184611_a(EnumHand hand, ItemStack stack) {
	}

	/** setActiveHand: starts using the held stack for its use time */
	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		// No Forge item-use-start event is posted here, so nothing can change or cancel the use
		// time.
		if (!stack.func_190926_b() && field_184627_bm.func_190926_b()) {
			field_184627_bm = stack;
			field_184628_bn = stack.func_77973_b().func_77626_a(stack);
			activeHand = hand;
		}
	}

	/** onUpdate: the stack in use counts down, and is finished once its time is over (a changed hand stops it). */
	public void func_70071_h_() {
		if (field_184627_bm.func_190926_b())
			return;
		if (func_184586_b(activeHand) != field_184627_bm)
			field_184627_bm = ItemStack.field_190927_a;
		else if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) {
			ItemStack result = field_184627_bm.func_77973_b().func_77654_b(field_184627_bm, field_70170_p, this);
			field_184627_bm = ItemStack.field_190927_a;
			func_184611_a(activeHand, result.func_190926_b() ? ItemStack.field_190927_a : result);
		}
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
