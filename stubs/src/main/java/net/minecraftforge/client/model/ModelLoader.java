// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader: records each item's model (nothing is drawn); not Forge's code.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader {
	private static final Map<String, ModelResourceLocation> MODELS = new LinkedHashMap<>();

	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
		MODELS.put(item.getRegistryName() + "@" + meta, model);
	}

	/** The model recorded for an item's metadata, or null. */
	public static ModelResourceLocation model(Item item, int meta) {
		return MODELS.get(item.getRegistryName() + "@" + meta);
	}
}
