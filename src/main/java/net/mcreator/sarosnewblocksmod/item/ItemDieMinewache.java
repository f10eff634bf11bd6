/*
 * Adds the die_minewache item to the shared items list and binds its inventory model on the
 * client. Its constructor sets only the translation name, registry name and creative tab.
 */
package net.mcreator.sarosnewblocksmod.item;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Minewache badge, the icon of the mod's creative tabs.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemDieMinewache extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Null until the item registry event has registered saros_new_blocks_mod:die_minewache. Code
	 * that reads it, such as registerModels, must run after that.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:die_minewache")
	public static final Item block = null;

	public ItemDieMinewache(ElementsSarosNewBlocksModMod instance) {
		super(instance, 62);
	}

	@Override
	public void initElements() {
		// The supplier is called only during the item registry event, so this item object is
		// created there.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:die_minewache", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("die_minewache");
			// Gets the mod id as a prefix, which gives the name that the holder and the model
			// location refer to.
			setRegistryName("die_minewache");
			func_77637_a(TabSarosNewBlocksMod.tab);
		}
	}
}
