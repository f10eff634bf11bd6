// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagFloat: holds one float (type id 5); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
	private float data;

	public NBTTagFloat(float data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 5;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeFloat(data);
	}

	/**
	 * Reads with no size tracker, unlike the game, whose read also charges its NBTSizeTracker for
	 * the tag.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		data = input.readFloat();
	}

	@Override
	public NBTTagFloat func_74737_b() {
		return new NBTTagFloat(data);
	}

	@Override
	long getLongValue() {
		return (long) Math.floor(data);
	}

	@Override
	int getIntValue() {
		return floor(data);
	}

	@Override
	short getShortValue() {
		return (short) (floor(data) & 0xFFFF);
	}

	@Override
	byte getByteValue() {
		return (byte) (floor(data) & 0xFF);
	}

	@Override
	double getDoubleValue() {
		return (double) data;
	}

	@Override
	float getFloatValue() {
		return data;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && ((NBTTagFloat) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Float.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "f";
	}
}
