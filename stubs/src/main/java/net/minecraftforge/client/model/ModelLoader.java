// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader (declares only what the mod calls); not the game's code.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader {
	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
		throw new UnsupportedOperationException("stand-in: ModelLoader.setCustomModelResourceLocation");
	}
}
