/*
 * Adds the ausweis item to the shared items list and binds its inventory model on the client.
 * ItemCustom only sets properties in its constructor and adds no behaviour of its own.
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
 * An ID card (the men's one); /registerausweis and /registerid store the holder's data in its AusweisData tag.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemAusweis extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Null until Forge fills it after the item registry event. registerModels can use it because
	 * the model event comes after registration.
	 */
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:ausweis")
	public static final Item block = null;

	public ItemAusweis(ElementsSarosNewBlocksModMod instance) {
		super(instance, 120);
	}

	@Override
	public void initElements() {
		// A supplier, so the item object is built only when the item registry event calls it.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:ausweis", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			field_77777_bU = 1;
			func_77655_b("ausweis");
			// The mod id is added as a prefix, giving saros_new_blocks_mod:ausweis, which is the
			// name both the holder and the model location use.
			setRegistryName("ausweis");
			func_77637_a(TabSarosNewBlocksMod.tab);
		}
	}
}
