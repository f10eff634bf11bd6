// Stand-in for Minecraft 1.12.2's net.minecraft.init.Bootstrap: registers the game's own blocks, items and enchantment that the mod names; not the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Bootstrap {
	private static boolean alreadyRegistered;
	/** The game's blocks the mod names, and the road mod's (furenikusroads) that its road tools name, as plain blocks; each gets its item block. */
	private static final String[] BLOCKS = {"air", "stone", "stone_slab", "snow_layer", "snow", "ice", "water", "furenikusroads:road_block_standard",
			"furenikusroads:road_block_fine", "furenikusroads:road_block_dark", "furenikusroads:road_snow"};

	/** register */
	public static void func_151354_b() {
		if (alreadyRegistered)
			return;
		alreadyRegistered = true;
		for (String name : BLOCKS) {
			// Every block is a plain Block; in the game water, ice, snow and slabs have classes of
			// their own.
			Block block = new Block(name.equals("air") ? Material.field_151579_a : Material.field_151576_e).func_149663_c(name).setRegistryName(new ResourceLocation(name));
			Block.field_149771_c.func_82595_a(block.getRegistryName(), block);
			Item item = new ItemBlock(block).func_77655_b(name).setRegistryName(block.getRegistryName());
			Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
			Item.field_179220_a.put(block, item);
		}
		registerItem("iron_axe", new ItemAxe());
		registerItem("skull", new Item());
		registerItem("dark_oak_door", new Item());
		Blocks.field_150350_a = Block.func_149684_b("air");
		Blocks.field_150348_b = Block.func_149684_b("stone");
		Items.field_151144_bL = Item.func_111206_d("skull");
		Enchantment.field_185264_b.func_177775_a(34, new ResourceLocation("unbreaking"), new Enchantment() {
		});
		Enchantments.field_185307_s = Enchantment.field_185264_b.func_82594_a(new ResourceLocation("unbreaking"));
	}

	private static void registerItem(String name, Item item) {
		item.func_77655_b(name).setRegistryName(new ResourceLocation(name));
		Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
	}
}
