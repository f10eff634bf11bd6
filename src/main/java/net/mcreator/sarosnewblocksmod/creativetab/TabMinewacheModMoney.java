/*
 * Registers a creative tab named "tabminewache_mod_money" whose icon is one ItemEuro1 item and
 * which hides the search bar. The static tab stays null until initElements runs, so any item that
 * puts itself in this tab must be built after that.
 */
package net.mcreator.sarosnewblocksmod.creativetab;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemEuro1;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class TabMinewacheModMoney extends ElementsSarosNewBlocksModMod.ModElement {
	public static CreativeTabs tab;

	public TabMinewacheModMoney(ElementsSarosNewBlocksModMod instance) {
		super(instance, 80);
	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("tabminewache_mod_money") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A new one-item stack is built on each call, so the icon reads ItemEuro1.block as
				// it is at that moment.
				return new ItemStack(ItemEuro1.block, 1);
			}

			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
