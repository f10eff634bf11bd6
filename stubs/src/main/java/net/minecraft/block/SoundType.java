// Stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType (declares only what the mod calls); no sound is played.
package net.minecraft.block;

public class SoundType {
	/** WOOD */
	public static SoundType field_185848_a = new SoundType();
}
