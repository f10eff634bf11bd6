// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer: a block's states, one per combination of its property values; not the game's code.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer {
	private final Block block;
	private final Map<ImmutableMap<IProperty<?>, Comparable<?>>, StateImplementation> states = new LinkedHashMap<>();

	public BlockStateContainer(Block block) {
		this.block = block;
	}

	/** getBaseState */
	public IBlockState func_177621_b() {
		// States are made on demand here, unlike Minecraft, which builds every combination when
		// the container is created.
		return state(ImmutableMap.<IProperty<?>, Comparable<?>>of());
	}

	StateImplementation state(ImmutableMap<IProperty<?>, Comparable<?>> properties) {
		return states.computeIfAbsent(properties, p -> new StateImplementation(this, p));
	}

	public static class StateImplementation implements IBlockState {
		private final BlockStateContainer container;
		private final ImmutableMap<IProperty<?>, Comparable<?>> properties;

		StateImplementation(BlockStateContainer container, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
			this.container = container;
			this.properties = properties;
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			// Any property is accepted here, unlike Minecraft, which throws
			// IllegalArgumentException for a property the block does not have or a value it does
			// not allow.
			Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(properties);
			changed.put(property, value);
			return container.state(ImmutableMap.copyOf(changed));
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
			return properties;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> value = properties.get(property);
			if (value == null)
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container.block);
			return (T) value;
		}

		@Override
		public Block func_177230_c() {
			return container.block;
		}

		@Override
		public MapColor func_185909_g(IBlockAccess blockAccess, BlockPos pos) {
			return container.block.func_149688_o(this).func_151565_r();
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(String.valueOf(container.block.getRegistryName()));
			if (!properties.isEmpty()) {
				sb.append('[');
				properties.forEach((k, v) -> sb.append(k).append('=').append(v).append(','));
				sb.setCharAt(sb.length() - 1, ']');
			}
			return sb.toString();
		}
	}
}
