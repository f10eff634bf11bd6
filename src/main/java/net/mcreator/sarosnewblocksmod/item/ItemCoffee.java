/*
 * A drinkable coffee food item. ItemFoodCustom restores 4 hunger points, is not wolf food, stacks
 * to one, takes 50 ticks to consume and plays the drink animation instead of eating.
 * registerModels binds the inventory model to the registered item once the object holder has
 * filled block.
 */
package net.mcreator.sarosnewblocksmod.item;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemCoffee extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:coffee")
	public static final Item block = null;

	public ItemCoffee(ElementsSarosNewBlocksModMod instance) {
		super(instance, 33);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemFoodCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("saros_new_blocks_mod:coffee", "inventory"));
	}

	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// Saturation is hunger times modifier times two, so 4 × 0.3 × 2 gives 2.4 saturation
			// points.
			super(4, 0.3f, false);
			func_77655_b("coffee");
			setRegistryName("coffee");
			// TabSarosNewBlocksMod.tab must already be created or the item ends up with no
			// creative tab.
			func_77637_a(TabSarosNewBlocksMod.tab);
			func_77625_d(1);
		}

		@Override
		public int func_77626_a(ItemStack par1ItemStack) {
			// 50 ticks is 2.5 seconds at 20 ticks per second.
			return 50;
		}

		@Override
		public EnumAction func_77661_b(ItemStack par1ItemStack) {
			return EnumAction.DRINK;
		}
	}
}
