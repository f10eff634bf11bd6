// Stand-in for Minecraft 1.12.2's net.minecraft.item.EnumAction (declares only what the mod calls); not the game's code.
package net.minecraft.item;

public enum EnumAction {
	NONE,
	EAT,
	DRINK,
	BLOCK,
	BOW;
}
