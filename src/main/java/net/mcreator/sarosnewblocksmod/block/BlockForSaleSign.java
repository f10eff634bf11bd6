/*
 * Registers the for-sale sign block, an ItemBlock form of it, and its inventory model. BlockCustom
 * only sets material, sound, hardness, resistance and creative tab in its constructor and adds no
 * behaviour of its own.
 */
package net.mcreator.sarosnewblocksmod.block;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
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

/**
 * The for-sale sign: the interact key on it opens the player screen (AdminGUIOpen looks for its
 * registry name).
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class BlockForSaleSign extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Forge fills this once saros_new_blocks_mod:for_sale_sign is registered and it is null before
	 * that. The item supplier and registerModels must therefore only run after block registration.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:for_sale_sign")
	public static final Block block = null;

	public BlockForSaleSign(ElementsSarosNewBlocksModMod instance) {
		super(instance, 231);
	}

	@Override
	public void initElements() {
		// setRegistryName adds the active mod id as a prefix, which gives the exact name the
		// holder above waits for.
		elements.blocks.add(() -> new BlockCustom().setRegistryName("for_sale_sign"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// The block's item form at metadata 0 gets the for_sale_sign inventory model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("saros_new_blocks_mod:for_sale_sign", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("for_sale_sign");
			func_149672_a(SoundType.field_185848_a);
			func_149711_c(1F);
			func_149752_b(10F);
			func_149647_a(TabSarosNewBlocksMod.tab);
		}
	}
}
