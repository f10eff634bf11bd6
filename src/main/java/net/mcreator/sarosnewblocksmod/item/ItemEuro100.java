/*
 * Defines the euro_100 currency item as a mod element. initElements hands over a factory for the
 * item, and Forge later injects the registered instance into the static holder. On the client,
 * registerModels binds that instance to the inventory variant of the euro_100 model, so it depends
 * on the holder being filled first.
 */
package net.mcreator.sarosnewblocksmod.item;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabMinewacheModMoney;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A 100 euro note or coin; ProcedureEinzahlen credits 100 per item.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemEuro100 extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Null until Forge injects the item whose registry name is euro_100. If this path and
	 * setRegistryName below differ, the field stays null.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:euro_100")
	public static final Item block = null;

	public ItemEuro100(ElementsSarosNewBlocksModMod instance) {
		super(instance, 46);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 is the item's only variant, and it maps to the model named euro_100 with the
		// inventory variant.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:euro_100", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("euro_100");
			setRegistryName("euro_100");
			func_77637_a(TabMinewacheModMoney.tab);
		}
	}
}
