// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLong: holds one long (type id 4); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
	private long data;

	public NBTTagLong(long data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 4;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeLong(data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		// Unlike the game's version, this reads without charging an NBTSizeTracker, so no size
		// limit can refuse the tag.
		data = input.readLong();
	}

	@Override
	public NBTTagLong func_74737_b() {
		return new NBTTagLong(data);
	}

	@Override
	long getLongValue() {
		return data;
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
		return (byte) data;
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
		return super.equals(other) && ((NBTTagLong) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Long.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "L";
	}
}
