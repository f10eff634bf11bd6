/*
 * Defines the euro_5 currency item as a mod element. initElements queues a factory, and Forge
 * injects the registered item into the static holder. registerModels, on the client only, maps
 * that item to the euro_5 inventory model, so the holder must be filled before it runs.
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
 * A 5 euro note or coin; ProcedureEinzahlen credits 5 per item.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemEuro5 extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Holds the item registered as euro_5 once Forge injects it, and null before. The path here
	 * and setRegistryName in ItemCustom have to agree.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:euro_5")
	public static final Item block = null;

	public ItemEuro5(ElementsSarosNewBlocksModMod instance) {
		super(instance, 42);
	}

	@Override
	public void initElements() {
		// A supplier goes into the list, so no item exists until that list entry is called.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:euro_5", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("euro_5");
			setRegistryName("euro_5");
			func_77637_a(TabMinewacheModMoney.tab);
		}
	}
}
