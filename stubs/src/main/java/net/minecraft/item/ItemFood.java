// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood (declares only what the mod calls); not the game's code.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * The use action stays NONE here; in the game food gives EAT.
 */
public class ItemFood extends Item {
	private final int healAmount;

	private final float saturationModifier;

	public ItemFood(int amount, float saturation, boolean isWolfFood) {
		this.healAmount = amount;
		this.saturationModifier = saturation;
	}

	/** onItemUseFinish: eaten, it feeds the player and one item is gone */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer)
			((EntityPlayer) entity).func_71024_bL().func_75122_a(healAmount, saturationModifier);
		stack.func_190918_g(1);
		return stack;
	}

	/** getMaxItemUseDuration */
	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	/** onItemRightClick: a hungry player starts eating */
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!player.func_71043_e(false))
			return new ActionResult<>(EnumActionResult.FAIL, stack);
		player.func_184598_c(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}
