// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.IBlockState (declares only what the mod calls); not the game's code.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
	/** withProperty */
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	/** getProperties */
	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	/** getValue */
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	/** getBlock */
	Block func_177230_c();

	/** getMapColor */
	MapColor func_185909_g(IBlockAccess blockAccess, BlockPos pos);
}
