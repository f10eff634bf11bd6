// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagShort: holds one short (type id 2); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
	private short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 2;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeShort(data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		// Unlike the game's version, this reads without charging an NBTSizeTracker, so no size
		// limit can refuse the tag.
		data = input.readShort();
	}

	@Override
	public NBTTagShort func_74737_b() {
		return new NBTTagShort(data);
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
		return data;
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
		return super.equals(other) && ((NBTTagShort) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Short.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "s";
	}
}
