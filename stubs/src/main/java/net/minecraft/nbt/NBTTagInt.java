// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagInt: holds one int (type id 3); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 3;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(data);
	}

	/**
	 * Reads with no size tracker, unlike the game, whose read also charges its NBTSizeTracker for
	 * the tag.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		data = input.readInt();
	}

	@Override
	public NBTTagInt func_74737_b() {
		return new NBTTagInt(data);
	}

	@Override
	long getLongValue() {
		return (long) data;
	}

	@Override
	int getIntValue() {
		return data;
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
		return super.equals(other) && ((NBTTagInt) other).data == data;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Integer.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "";
	}
}
