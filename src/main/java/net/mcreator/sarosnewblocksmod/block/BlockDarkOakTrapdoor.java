/*
 * Registers a wooden trapdoor block and its item, then binds the item to an inventory model on the
 * client. initElements queues suppliers rather than objects, so the block is built during
 * registration and the item supplier reads the block field only after it is filled.
 */
package net.mcreator.sarosnewblocksmod.block;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabMWBuildingBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class BlockDarkOakTrapdoor extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:dark_oak_trapdoor")
	public static final Block block = null;
	public BlockDarkOakTrapdoor(ElementsSarosNewBlocksModMod instance) {
		super(instance, 29);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("dark_oak_trapdoor"));
		elements.items
				.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the block's item to the inventory variant of the dark_oak_trapdoor
		// model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("saros_new_blocks_mod:dark_oak_trapdoor", "inventory"));
	}
	public static class BlockCustom extends BlockTrapDoor {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("dark_oak_trapdoor");

			func_149672_a(SoundType.field_185848_a);
			func_149711_c(1F);
			func_149752_b(10F);
			func_149715_a(0f);
			func_149713_g(0);
			func_149647_a(TabMWBuildingBlocks.tab);
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

	}
}
