// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.IProperty (declares only what the mod calls); not the game's code.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
	Class<T> func_177699_b();
}
