// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive: the base of the number tags; not the game's code.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
	abstract long getLongValue();

	abstract int getIntValue();

	abstract short getShortValue();

	abstract byte getByteValue();

	abstract double getDoubleValue();

	abstract float getFloatValue();

	/** Rounds down as the game does when a fraction is read as a whole number. */
	static int floor(double value) {
		int i = (int) value;
		return value < (double) i ? i - 1 : i;
	}
}
