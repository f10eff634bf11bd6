/*
 * Registers the job block, its item form and its inventory model, and gives every placed job block
 * a tile entity. BlockCustom reports a tile entity for every state and creates a new
 * TileEntityCustom for each one. TileEntityCustom adds no fields of its own, so whatever is kept
 * there sits in the data the base tile entity carries. The tile entity type is registered during
 * init, after the registry events have created the block.
 */
package net.mcreator.sarosnewblocksmod.block;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The job block: each placed one keeps a tile entity, in whose tile data /job setblock writes the
 * job's items (item1 to item3) and the active flag.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class BlockJobBlock extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:job_block")
	public static final Block block = null;

	public BlockJobBlock(ElementsSarosNewBlocksModMod instance) {
		super(instance, 230);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("job_block"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Saved tile entities are matched to their class through this id when a world loads.
		// Changing the id would stop job blocks saved under the old id from getting their tile
		// entity back.
		GameRegistry.registerTileEntity(TileEntityCustom.class, new ResourceLocation("saros_new_blocks_mod:tileentityjob_block"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("saros_new_blocks_mod:job_block", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("job_block");
			func_149672_a(SoundType.field_185848_a);
			func_149711_c(1F);
			func_149752_b(10F);
			func_149647_a(TabSarosNewBlocksMod.tab);
		}

		@Override
		public boolean hasTileEntity(IBlockState state) {
			// True for every state, so each placed job block gets a tile entity from
			// createTileEntity.
			return true;
		}

		@Override
		public TileEntity createTileEntity(World world, IBlockState state) {
			return new TileEntityCustom();
		}
	}

	/**
	 * Keeps the default no-argument constructor, which saved instances are rebuilt through.
	 */
	public static class TileEntityCustom extends TileEntity {
	}
}
