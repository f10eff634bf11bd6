/*
 * Registers a plain wooden building block and its item and, on the client, binds the item to its
 * inventory model. The block is built lazily by the supplier in initElements, and the item
 * supplier then reads the block field, which Forge fills only after the block is registered.
 */
package net.mcreator.sarosnewblocksmod.block;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabMWBuildingBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class BlockBehandeltesHolz extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:behandeltes_holz")
	public static final Block block = null;
	public BlockBehandeltesHolz(ElementsSarosNewBlocksModMod instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("behandeltes_holz"));
		elements.items
				.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the block's item to the inventory variant of the behandeltes_holz
		// model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("saros_new_blocks_mod:behandeltes_holz", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("behandeltes_holz");

			func_149672_a(SoundType.field_185848_a);
			func_149711_c(3F);
			func_149752_b(10F);
			func_149715_a(0f);
			func_149713_g(255);
			func_149647_a(TabMWBuildingBlocks.tab);
		}

	}
}
