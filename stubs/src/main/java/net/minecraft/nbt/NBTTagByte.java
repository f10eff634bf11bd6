// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByte: holds one byte (type id 1); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
	private byte data;

	public NBTTagByte(byte data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 1;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeByte(data);
	}

	/**
	 * Takes a depth but no size tracker, unlike the game, whose read also charges its
	 * NBTSizeTracker for the tag.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		data = input.readByte();
	}

	@Override
	public NBTTagByte func_74737_b() {
		return new NBTTagByte(data);
	}

	@Override
	long getLongValue() {
		return (long) data;
	}

	@Override
	int getIntValue() {
		return (int) data;
	}

	@Override
	short getShortValue() {
		return (short) data;
	}

	@Override
	byte getByteValue() {
		return data;
	}

	@Override
	double getDoubleValue() {
		return (double) data;
	}

	@Override
	float getFloatValue() {
		return (float) data;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && ((NBTTagByte) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Byte.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "b";
	}
}
