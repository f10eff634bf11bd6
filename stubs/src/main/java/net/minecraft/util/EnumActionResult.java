// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumActionResult (declares only what the mod calls); not the game's code.
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS,
	PASS,
	FAIL;
}
