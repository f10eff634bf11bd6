/*
 * Creates a creative tab named "tabroad_test" when initElements runs and keeps it in a static
 * field for other code to read. The tab is built around ItemDieMinewache.block and has its search
 * bar turned off.
 */
package net.mcreator.sarosnewblocksmod.creativetab;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemDieMinewache;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class TabRoadTest extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Null until initElements runs.
	 */
	public static CreativeTabs tab;

	public TabRoadTest(ElementsSarosNewBlocksModMod instance) {
		super(instance, 308);
	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("tabroad_test") {

			@Override
			@SideOnly(Side.CLIENT)
			public ItemStack func_78016_d() {
				// Makes a new one-item stack on each call, so ItemDieMinewache.block must already
				// be set by then.
				return new ItemStack(ItemDieMinewache.block, 1);
			}

			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}

		};
	}

}
