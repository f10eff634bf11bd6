// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes (declares only what the mod calls); not the game's code.
package net.minecraft.util;

public enum EnumParticleTypes {
	END_ROD;
}
