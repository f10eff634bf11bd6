package net.mcreator.sarosnewblocksmod.creativetab;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemDieMinewache;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The tab object exists only after initElements runs. Item constructors that read
 * TabMWBuildingBlocks.tab get null if they run before it.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class TabMWBuildingBlocks extends ElementsSarosNewBlocksModMod.ModElement {
	public static CreativeTabs tab;

	public TabMWBuildingBlocks(ElementsSarosNewBlocksModMod instance) {
		super(instance, 248);
	}

	@Override
	public void initElements() {
		// The icon is built from the item's ObjectHolder field each time it is asked for. So the
		// item only has to be registered by the time the tab is drawn, not when the tab is
		// created.
		tab = new CreativeTabs("tabmw_building_blocks") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemDieMinewache.block, 1);
			}

			// Returning false leaves this tab without a search field.
			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
