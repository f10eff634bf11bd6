// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood (declares only what the mod calls); not the game's code.
package net.minecraft.item;

public class ItemFood extends Item {
	private final int healAmount;

	private final float saturationModifier;

	private final boolean isWolfsFavoriteMeat;

	public ItemFood(int amount, float saturation, boolean isWolfFood) {
		this.healAmount = amount;
		this.saturationModifier = saturation;
		this.isWolfsFavoriteMeat = isWolfFood;
	}
}
