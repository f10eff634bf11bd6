// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.Constants: holds the NBT tag type ids; not Forge's code.
package net.minecraftforge.common.util;

public class Constants {
	/** The NBT tag type ids, as used by NBTTagCompound.hasKey and getTagList. */
	public static class NBT {
		public static final int TAG_COMPOUND = 10;
	}
}
