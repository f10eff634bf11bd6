// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockStairs (declares only what the mod calls); not the game's code.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockStairs extends Block {
	protected BlockStairs(IBlockState state) {
		super(state.func_177230_c().field_149764_J);
	}
}
