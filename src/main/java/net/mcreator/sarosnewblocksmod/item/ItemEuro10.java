/*
 * Defines the euro_10 currency item as a mod element. initElements queues a factory for the item,
 * and Forge fills the static holder field once that item is registered. On the client,
 * registerModels then binds the filled field to its inventory model, so registration has to finish
 * before the model call.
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
 * A 10 euro note or coin; ProcedureEinzahlen credits 10 per item.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemEuro10 extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Stays null until Forge injects the item registered as euro_10. The path here has to match
	 * setRegistryName in ItemCustom, or the field is never filled and registerModels passes null.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:euro_10")
	public static final Item block = null;

	public ItemEuro10(ElementsSarosNewBlocksModMod instance) {
		super(instance, 43);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than an item, so ItemCustom is built only when the list entry is
		// called.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:euro_10", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("euro_10");
			setRegistryName("euro_10");
			func_77637_a(TabMinewacheModMoney.tab);
		}
	}
}
