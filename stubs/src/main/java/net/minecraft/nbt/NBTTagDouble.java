// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble: holds one double (type id 6); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
	private double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 6;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeDouble(data);
	}

	/**
	 * Reads with no size tracker, unlike the game, whose read also charges its NBTSizeTracker for
	 * the tag.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		data = input.readDouble();
	}

	@Override
	public NBTTagDouble func_74737_b() {
		return new NBTTagDouble(data);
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
		return data;
	}

	@Override
	float getFloatValue() {
		return (float) data;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && ((NBTTagDouble) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Double.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "d";
	}
}
