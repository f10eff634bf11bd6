/*
 * Registers a creative tab named "tabsaros_new_blocks_mod" whose icon is one ItemDieMinewache item
 * and which hides the search bar. Items such as the tow tool and coffee read the static tab in
 * their constructors, so this initElements must run before those items are built.
 */
package net.mcreator.sarosnewblocksmod.creativetab;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemDieMinewache;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class TabSarosNewBlocksMod extends ElementsSarosNewBlocksModMod.ModElement {
	public static CreativeTabs tab;

	public TabSarosNewBlocksMod(ElementsSarosNewBlocksModMod instance) {
		super(instance, 63);
	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("tabsaros_new_blocks_mod") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// The icon stack is built on each call, so it reflects the registered
				// ItemDieMinewache.block at that moment.
				return new ItemStack(ItemDieMinewache.block, 1);
			}

			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
