// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockTrapDoor (declares only what the mod calls); not the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTrapDoor extends Block {
	protected BlockTrapDoor(Material material) {
		super(material);
	}
}
