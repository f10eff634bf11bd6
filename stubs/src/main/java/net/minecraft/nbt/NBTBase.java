// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase: the base of every NBT tag; not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	/** The tag type id (1 byte ... 12 long array), as written in the binary form. */
	abstract byte getId();

	/** Writes the payload (no type id, no name) in the binary form. */
	abstract void write(DataOutput output) throws IOException;

	/** Reads the payload written by {@link #write}; depth counts the nesting of compounds and lists. */
	abstract void read(DataInput input, int depth) throws IOException;

	/** A deep copy (copy). */
	public abstract NBTBase func_74737_b();

	/** Whether the tag holds nothing; only compounds and lists can be empty. */
	boolean isEmptyTag() {
		return false;
	}

	/** The text a string tag holds; every other tag gives its text form, as the game does. */
	String getStringValue() {
		return toString();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTBase && ((NBTBase) other).getId() == getId();
	}

	@Override
	public int hashCode() {
		return getId();
	}

	/** A new, empty tag of the given type id, for reading the binary form. */
	static NBTBase create(byte id) throws IOException {
		// Unlike the game, which gives an end tag for id 0 and null for an unknown id, both throw
		// here.
		switch (id) {
			case 1:
				return new NBTTagByte((byte) 0);
			case 2:
				return new NBTTagShort((short) 0);
			case 3:
				return new NBTTagInt(0);
			case 4:
				return new NBTTagLong(0L);
			case 5:
				return new NBTTagFloat(0.0F);
			case 6:
				return new NBTTagDouble(0.0D);
			case 7:
				return new NBTTagByteArray(new byte[0]);
			case 8:
				return new NBTTagString("");
			case 9:
				return new NBTTagList();
			case 10:
				return new NBTTagCompound();
			case 11:
				return new NBTTagIntArray(new int[0]);
			case 12:
				return new NBTTagLongArray(new long[0]);
			default:
				throw new IOException("Unknown NBT tag type " + id);
		}
	}
}
