// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock (declares only what the mod calls); not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	/** block */
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		this.field_150939_a = block;
	}

	/** getBlock */
	public Block func_179223_d() {
		return this.field_150939_a;
	}

	/** getCreativeTab: the block's tab */
	@Override
	public CreativeTabs func_77640_w() {
		return field_150939_a.func_149708_J();
	}

	/** onItemUse: places the block in the clicked one when that is air, else against the clicked face, and uses up one item. */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Only air is replaced and no placement checks run, unlike the game.
		if (!world.func_175623_d(pos))
			pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !world.func_175623_d(pos))
			return EnumActionResult.FAIL;
		if (world.func_175656_a(pos, field_150939_a.func_176223_P()))
			stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}
}
