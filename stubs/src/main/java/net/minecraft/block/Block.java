// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block (declares only what the mod calls); not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	/** REGISTRY */
	public static RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("air"));
	/** blockMaterial */
	protected Material field_149764_J;
	protected final BlockStateContainer field_176227_L = new BlockStateContainer(this);
	private CreativeTabs displayOnCreativeTab;

	public Block(Material material) {
		this.field_149764_J = material;
	}

	/** isOpaqueCube */
	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) {
		this.displayOnCreativeTab = tab;
		return this;
	}

	/** getCreativeTabToDisplayOn */
	public CreativeTabs func_149708_J() {
		return displayOnCreativeTab;
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		// The name is dropped in this stub, unlike Minecraft, which stores it as the block's
		// translation key.
		return this;
	}

	/** setSoundType */
	protected Block func_149672_a(SoundType sound) {
		return this;
	}

	/** getBlockFromName: null for a name nobody registered. */
	public static Block func_149684_b(String name) {
		ResourceLocation location = new ResourceLocation(name);
		// A numeric block id gives null in this stub, unlike Minecraft, which falls back to
		// looking the number up as an id.
		return field_149771_c.func_148741_d(location) ? field_149771_c.func_82594_a(location) : null;
	}

	/** setHardness */
	protected Block func_149711_c(float hardness) {
		// Hardness is ignored here, unlike Minecraft, which stores it; the light and resistance
		// setters below likewise keep nothing.
		return this;
	}

	/** setLightOpacity */
	protected Block func_149713_g(int opacity) {
		return this;
	}

	/** setLightLevel */
	protected Block func_149715_a(float value) {
		return this;
	}

	/** setResistance */
	protected Block func_149752_b(float resistance) {
		return this;
	}

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) {
		return 0;
	}

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) {
		return func_176223_P();
	}

	/** getDefaultState */
	public IBlockState func_176223_P() {
		return field_176227_L.func_177621_b();
	}

	public boolean isAir(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
		return field_149764_J == Material.field_151579_a;
	}

	/** getMaterial */
	public Material func_149688_o(IBlockState state) {
		return field_149764_J;
	}

	/** Forge: whether the block keeps a tile entity */
	public boolean hasTileEntity(IBlockState state) {
		return false;
	}

	/** Forge: the tile entity a newly set block gets */
	public net.minecraft.tileentity.TileEntity createTileEntity(net.minecraft.world.World world, IBlockState state) {
		return null;
	}

	@Override
	public String toString() {
		return "Block{" + getRegistryName() + "}";
	}
}
